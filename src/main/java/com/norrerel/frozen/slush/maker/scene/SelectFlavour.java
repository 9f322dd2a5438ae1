package com.norrerel.frozen.slush.maker.scene;

import com.norrerel.frozen.slush.maker.manager.ResourceManager;
import com.norrerel.frozen.slush.maker.manager.SceneManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Flavour picker: four flavour icons, and the chosen flavour kept in value as its frame, 12 to 15.
 * Frames of selectFlavorRegion: 0 to 3 the flavours as they stand in the decorating cup (value - 12),
 * 4 background, 5 next arrow, 6 empty glass, 7 spare, 8 to 11 icons, 12 to 15 the flavours shown.
 */
public class SelectFlavour extends Scene {
	public static SelectFlavour instance;
	TiledTextureRegion selectFlavorRegion;
	AnimatedSprite Bg, nextArrow, selectedFlavor;
	AnimatedSprite flavor_1_icon, flavor_2_icon, flavor_3_icon, flavor_4_icon;

	int value;

	public void createSelectFlavour() {
		ResourceManager.getInstance().activity.admobInterstial();

		selectFlavorRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_SelectFlavor/", "select_flavor_tp.xml",
				new int[] { 0 }, 16);
		// getInstance returns null until this line has run.
		instance = this;
		Bg();
		nextArrow();
		all_Flavor_Icon();
	}

	/**
	 * Returns the scene most recently built by createSelectFlavour, or null if none has been built.
	 */
	public static SelectFlavour getInstance() {
		return instance;
	}

	private void Bg() {
		Bg = new AnimatedSprite(0, 0, 480f, 800f, selectFlavorRegion,
				ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
		Bg.animate(new long[] { 1 }, new int[] { 4 });

		selectedFlavor = new AnimatedSprite(114, 300, 252, 404,
				selectFlavorRegion, ResourceManager.getInstance().vbom);
		this.attachChild(selectedFlavor);
		selectedFlavor.animate(new long[] { 100 }, new int[] { 6 });
	}

	private void nextArrow() {
		nextArrow = new AnimatedSprite(380, 686, 101, 112, selectFlavorRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.getInstance().createDecoratingScene();

					if (ResourceManager
							.getInstance()
							.activity
							.getSharedPreferences()
							.getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		this.attachChild(nextArrow);
		// Hidden until a flavour is chosen.
		nextArrow.setScale(0);
		registerTouchArea(nextArrow);
		nextArrow.animate(new long[] { 1 }, new int[] { 5 });
		nextArrow
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(new MoveXModifier(0.2f,
								290f, 320f), new MoveXModifier(0.3f, 320f,
								290f))));
	}

	private void all_Flavor_Icon() {
		flavor_1_icon = flavor_Icon(40, 12);
		flavor_2_icon = flavor_Icon(140, 13);
		flavor_3_icon = flavor_Icon(240, 14);
		flavor_4_icon = flavor_Icon(340, 15);
	}

	/**
	 * An icon, showing frame flavor - 4, that shows the flavour's frame and keeps it in value.
	 */
	private AnimatedSprite flavor_Icon(float pX, final int flavor) {
		AnimatedSprite flavor_icon = new AnimatedSprite(pX, 120, 80, 110,
				selectFlavorRegion, ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					selectedFlavor.animate(new long[] { 100 },
							new int[] { flavor });
					nextArrow.setScale(1);
					value = flavor;

					if (ResourceManager
							.getInstance()
							.activity
							.getSharedPreferences()
							.getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_option_sound.seekTo(0);
						SoundClass.getInstance().click_option_sound.play();
					}

				}
				return true;
			}
		};
		this.attachChild(flavor_icon);
		flavor_icon.animate(new long[] { 100 }, new int[] { flavor - 4 });
		registerTouchArea(flavor_icon);
		return flavor_icon;
	}
}
