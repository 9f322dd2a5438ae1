// Stand-in for AndEngine's TiledTextureRegion: its tiles, each of the one texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion {
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(final ITexture pTexture, final TextureRegion... pTextureRegions) {
		for (final TextureRegion textureRegion : pTextureRegions) {
			if (textureRegion.getTexture() != pTexture) {
				throw new IllegalArgumentException("All TextureRegions must share the same Texture.");
			}
		}
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}
}
