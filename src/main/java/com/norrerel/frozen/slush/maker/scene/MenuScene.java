/*
 * The menu scene is drawn from one four-tile atlas. Its sound button reads and writes "soundInfo"
 * through the activity's preferences, and its Play button asks SceneManager for the cup picker.
 * The button's frame is derived from the stored value each time, both when the scene is built and
 * after every toggle, so it always matches what other scenes read.
 */
package com.norrerel.frozen.slush.maker.scene;

import com.norrerel.frozen.slush.maker.manager.ResourceManager;
import com.norrerel.frozen.slush.maker.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * First scene: a Play button that opens the cup picker, and a sound button that switches
 * "soundInfo" between 0 (sound on) and 1 (off). Frames of menuRegion: 0 background, 1 play, 2 sound
 * on, 3 sound off.
 */
public class MenuScene extends Scene {
	TiledTextureRegion menuRegion;
	AnimatedSprite Bg, play_btn, sound_btn;

	public void createMenu() {
		ResourceManager.getInstance().activity.admobInterstial();

		// Regions 0 to 3 of menu_tp.xml become tiles 0 to 3 of menuRegion.
		menuRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_Menu/", "menu_tp.xml", new int[] { 0 }, 4);
		Bg();
		play_btn();
		sound_btn();
	}

	private void Bg() {
		Bg = new AnimatedSprite(0, 0, 480f, 800f, menuRegion,
				ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
		// An animation of one frame index acts as a fixed picture.
		Bg.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void play_btn() {
		play_btn = new AnimatedSprite(115, 420, 250, 120, menuRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only ACTION_DOWN acts, but returning true still consumes every touch on the
				// button.
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.getInstance().createSelectCupScene();
				}
				return true;
			}
		};
		this.attachChild(play_btn);
		play_btn.animate(new long[] { 1 }, new int[] { 1 });
		registerTouchArea(play_btn);
	}

	private void sound_btn() {
		sound_btn = new AnimatedSprite(380, 20, 80, 80, menuRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// This stores the opposite of the current state. With no key yet, the default
					// 0 (on) becomes 1 (off), and the button then shows frame 3.
					int soundInfo = isSoundOff() ? 0 : 1;
					ResourceManager.getInstance().activity.getSharedPreferences()
							.edit().putInt("soundInfo", soundInfo).commit();
					showSoundInfo();
				}
				return true;
			}
		};
		this.attachChild(sound_btn);
		// The frame comes from the stored value, so a menu built again shows a toggle made
		// earlier.
		showSoundInfo();
		registerTouchArea(sound_btn);
	}

	private boolean isSoundOff() {
		return ResourceManager.getInstance().activity.getSharedPreferences()
				.getInt("soundInfo", 0) == 1;
	}

	private void showSoundInfo() {
		sound_btn.animate(new long[] { 1 }, new int[] { isSoundOff() ? 3 : 2 });
	}
}
