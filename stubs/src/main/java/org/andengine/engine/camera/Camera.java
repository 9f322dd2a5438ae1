// Stand-in for AndEngine's Camera: holds the HUD and updates it; nothing is drawn.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
