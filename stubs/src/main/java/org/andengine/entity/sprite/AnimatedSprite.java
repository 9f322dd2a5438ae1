// Stand-in for AndEngine's AnimatedSprite: animate keeps the first frame it is given as the one
// shown, and refuses a frame outside the region. Nothing is animated or drawn.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		for (final int frame : pFrames) {
			if (frame < 0 || frame >= mTiledTextureRegion.getTileCount()) {
				throw new IllegalArgumentException("No tile " + frame + " in a region of "
						+ mTiledTextureRegion.getTileCount());
			}
		}
		mCurrentTileIndex = pFrames[0];
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}
}
