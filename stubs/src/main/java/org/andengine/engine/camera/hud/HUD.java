// Stand-in for AndEngine's HUD: a Scene that the camera holds over the game scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
