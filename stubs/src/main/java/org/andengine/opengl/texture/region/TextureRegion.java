// Stand-in for AndEngine's TextureRegion: a rectangle of a texture; only its texture is kept.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion {
	private final ITexture mTexture;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY,
			final float pTextureWidth, final float pTextureHeight) {
		mTexture = pTexture;
	}

	public ITexture getTexture() {
		return mTexture;
	}
}
