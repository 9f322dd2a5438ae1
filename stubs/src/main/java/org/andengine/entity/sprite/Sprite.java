// Stand-in for AndEngine's Sprite: a rectangle that can be touched; nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Sprite extends Entity implements ITouchArea {
	private final float mWidth, mHeight;

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	/** Whether the point lies in the rectangle; a sprite or parent scaled to 0 holds none. */
	public boolean contains(final float pX, final float pY) {
		for (Entity entity = this; entity != null; entity = entity.getParent()) {
			if (entity.getScaleX() == 0) {
				return false;
			}
		}
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < mWidth && local[1] >= 0 && local[1] < mHeight;
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] scene = getSceneXY();
		return new float[] { pX - scene[0], pY - scene[1] };
	}

	/** Whether the two rectangles overlap in scene coordinates (scale left out). */
	public boolean collidesWith(final Sprite pOtherShape) {
		final float[] a = getSceneXY(), b = pOtherShape.getSceneXY();
		return a[0] < b[0] + pOtherShape.mWidth && b[0] < a[0] + mWidth
				&& a[1] < b[1] + pOtherShape.mHeight && b[1] < a[1] + mHeight;
	}

	private float[] getSceneXY() {
		float x = 0, y = 0;
		for (Entity entity = this; entity != null; entity = entity.getParent()) {
			x += entity.getX();
			y += entity.getY();
		}
		return new float[] { x, y };
	}
}
