/*
 * Builds an AndEngine scene where the player first picks one of four cups and then one of four
 * lids, and then moves on to the flavor scene. Tapping a cup icon sets the frame of the cover
 * drawn over the large cup. The first tap on the arrow swaps the icons for four lids. Picking a
 * lid sets count to 1, so the next tap on the arrow opens the flavor scene. createSelectCup must
 * run first, because it loads the texture regions that every builder reads. A quit dialog sits on
 * the activity's HUD and stays hidden until appearDialog is called.
 */
package com.norrerel.frozen.slush.maker.scene;

import com.norrerel.frozen.slush.maker.manager.ResourceManager;
import com.norrerel.frozen.slush.maker.manager.SceneManager;

import java.util.ArrayList;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SelectCupScene extends Scene {
	/**
	 * Set in createSelectCup, so getInstance returns null until that has run and afterwards
	 * returns the most recently built scene.
	 */
	public static SelectCupScene instance;
	TiledTextureRegion selectCupRegion;
	AnimatedSprite Bg;
	AnimatedSprite nextArrow;

	/**
	 * cup is the large preview; selectedCupCover and selectedCupLid are its children, so they move
	 * with it and are placed relative to it.
	 */
	AnimatedSprite cup, selectedCupCover, selectedCupLid;
	AnimatedSprite cup_1_icon, cup_2_icon, cup_3_icon, cup_4_icon;
	AnimatedSprite cup_1_lid, cup_2_lid, cup_3_lid, cup_4_lid;

	ArrayList<Sprite> allCups_ArrayList = new ArrayList<Sprite>();
	ArrayList<Sprite> allCups_Icon_ArrayList = new ArrayList<Sprite>();
	ArrayList<Sprite> allCups_Lids_ArrayList = new ArrayList<Sprite>();

	AnimatedSprite transImg, dialog, yesButton, noButton;
	TiledTextureRegion dialogueRegion;

	/**
	 * count_cup and count_cup_lid hold the frame index last shown on the cover or the lid, for
	 * example 3 after tapping the second cup and 12 after tapping the third lid.
	 */
	int count_cup, count_cup_lid;
	/**
	 * Step flag read by the arrow: 0 while cups are being chosen, 1 once any lid has been tapped.
	 */
	int count = 0;

	/**
	 * The regions must be loaded before the builders run, because every sprite they create takes
	 * selectCupRegion or dialogueRegion. The build order sets draw order: each later child is
	 * drawn above the earlier ones.
	 */
	public void createSelectCup() {
		ResourceManager.getInstance().activity.admobInterstial();

		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

		selectCupRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_SelectCup/", "select_cup_tp.xml", new int[] { 0 },
				15);
		instance = this;
		Bg();
		nextArrow();

		all_Cups_Icon();
		all_Cups_Lids();

		dialog();

	}

	public static SelectCupScene getInstance() {
		return instance;
	}

	/**
	 * Full 480x800 backdrop using frame 0, attached first so it is drawn beneath everything else.
	 */
	private void Bg() {

		Bg = new AnimatedSprite(0, 0, 480f, 800f, selectCupRegion,
				ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
		Bg.animate(new long[] { 1 }, new int[] { 0 });

	}

	private void nextArrow() {

		// The x of 380 given here is overridden at once by the looping MoveXModifier below, which
		// sweeps x between 290 and 320. Only the y of 686 lasts.
		nextArrow = new AnimatedSprite(380, 686, 101, 112, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// First tap, still on the cup step: hide the arrow again, park the icons at
					// (-200,-200) off screen, and slide the lids in along the same x slots 40 to
					// 340 with the same 0.3 s stagger the icons used.
					if (count == 0) {
						// Hidden until a lid tap sets the scale back to 1, so the second step
						// needs a lid choice before the arrow appears.
						nextArrow.setScale(0);
						for (int i = 0; i < allCups_Icon_ArrayList.size(); i++) {
							allCups_Icon_ArrayList.get(i).setPosition(-200,
									-200);
						}
						cup_1_lid
								.registerEntityModifier(new SequenceEntityModifier(
										new DelayModifier(1.0f),
										new MoveXModifier(0.5f, -200, 40,
												EaseBounceOut.getInstance())));
						cup_2_lid
								.registerEntityModifier(new SequenceEntityModifier(
										new DelayModifier(1.3f),
										new MoveXModifier(0.5f, -200, 140,
												EaseBounceOut.getInstance())));
						cup_3_lid
								.registerEntityModifier(new SequenceEntityModifier(
										new DelayModifier(1.6f),
										new MoveXModifier(0.5f, -200, 240,
												EaseBounceOut.getInstance())));
						cup_4_lid
								.registerEntityModifier(new SequenceEntityModifier(
										new DelayModifier(1.9f),
										new MoveXModifier(0.5f, -200, 340,
												EaseBounceOut.getInstance())));
					}

					// Separate from the count == 0 branch, which never changes count, so a single
					// tap runs at most one of the two branches.
					if (count == 1) {
						SceneManager.getInstance().createSelectFlavorScene();
					}

					// Sound plays unless the stored soundInfo is exactly 1. A missing key reads as
					// 0, so sound is on by default.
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
		// Starts at scale 0, so the arrow is not seen until a cup icon is tapped.
		nextArrow.setScale(0);
		registerTouchArea(nextArrow);
		nextArrow.animate(new long[] { 1 }, new int[] { 14 });
		// Endless nudge: 0.2 s from x 290 to 320, then 0.3 s back, repeated.
		nextArrow
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(new MoveXModifier(0.2f,
								290f, 320f), new MoveXModifier(0.3f, 320f,
								290f))));

	}

	/**
	 * Each icon starts at x -200 and bounces in after a delay of 1.0, 1.3, 1.6 or 1.9 s to x 40,
	 * 140, 240 or 340. Its touch handler sets the cover frame to its own index, 2 to 5, and shows
	 * the arrow.
	 */
	private void all_Cups_Icon() {

		cup = new AnimatedSprite(118, 381, 252, 315, selectCupRegion,
				ResourceManager.getInstance().vbom);
		this.attachChild(cup);
		cup.animate(new long[] { 100 }, new int[] { 1 });

		// Starts on frame 2, the same frame the first icon selects, so the preview already matches
		// cup 1 before any tap.
		selectedCupCover = new AnimatedSprite(0, -2, 252, 315,
				selectCupRegion, ResourceManager.getInstance().vbom);
		cup.attachChild(selectedCupCover);
		selectedCupCover.animate(new long[] { 100 }, new int[] { 2 });

		cup_1_icon = new AnimatedSprite(-200, 175, 80, 110, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Frame 2 matches this first icon. The other icons use frames 3, 4 and 5, and
					// count_cup always equals the frame chosen.
					selectedCupCover.animate(new long[] { 100 },
							new int[] { 2 });
					nextArrow.setScale(1);

					count_cup = 2;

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
		this.attachChild(cup_1_icon);
		cup_1_icon.animate(new long[] { 100 }, new int[] { 6 });
		registerTouchArea(cup_1_icon);
		// The arrow's first tap walks this list to move every icon off screen.
		allCups_Icon_ArrayList.add(cup_1_icon);

		cup_1_icon
				.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(1.0f), new MoveXModifier(0.5f, -200,
								40, EaseBounceOut.getInstance())));

		cup_2_icon = new AnimatedSprite(-200, 175, 80, 110, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					selectedCupCover.animate(new long[] { 100 },
							new int[] { 3 });
					nextArrow.setScale(1);
					count_cup = 3;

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
		this.attachChild(cup_2_icon);
		cup_2_icon.animate(new long[] { 100 }, new int[] { 7 });
		registerTouchArea(cup_2_icon);
		allCups_Icon_ArrayList.add(cup_2_icon);
		cup_2_icon
				.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(1.3f), new MoveXModifier(0.5f, -200,
								140, EaseBounceOut.getInstance())));

		cup_3_icon = new AnimatedSprite(-200, 175, 80, 110, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					selectedCupCover.animate(new long[] { 100 },
							new int[] { 4 });
					nextArrow.setScale(1);
					count_cup = 4;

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
		this.attachChild(cup_3_icon);
		cup_3_icon.animate(new long[] { 100 }, new int[] { 8 });
		registerTouchArea(cup_3_icon);
		allCups_Icon_ArrayList.add(cup_3_icon);
		cup_3_icon
				.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(1.6f), new MoveXModifier(0.5f, -200,
								240, EaseBounceOut.getInstance())));

		cup_4_icon = new AnimatedSprite(-200, 175, 80, 110, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					selectedCupCover.animate(new long[] { 100 },
							new int[] { 5 });
					nextArrow.setScale(1);
					count_cup = 5;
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
		this.attachChild(cup_4_icon);
		cup_4_icon.animate(new long[] { 100 }, new int[] { 9 });
		registerTouchArea(cup_4_icon);
		allCups_Icon_ArrayList.add(cup_4_icon);
		cup_4_icon
				.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(1.9f), new MoveXModifier(0.5f, -200,
								340, EaseBounceOut.getInstance())));
	}

	/**
	 * The lids are built at x -200 and given no movement here. They come on screen only when the
	 * arrow's first tap gives them their slide. Lid frames 10 to 13 are also the frames shown on
	 * selectedCupLid.
	 */
	private void all_Cups_Lids() {

		// Placed 100 units above the cup's top edge, so the lid sits on the cup.
		selectedCupLid = new AnimatedSprite(-3, -100, 252, 158,
				selectCupRegion, ResourceManager.getInstance().vbom);
		cup.attachChild(selectedCupLid);
		// Stays hidden until a lid is picked, then shows the frame of the lid tapped.
		selectedCupLid.setVisible(false);

		cup_1_lid = new AnimatedSprite(-200, 215, 80, 70, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					selectedCupLid.setVisible(true);
					selectedCupLid.animate(new long[] { 100 },
							new int[] { 10 });
					nextArrow.setScale(1);

					// Moves the arrow to its second meaning, going on to the flavor scene.
					count = 1;
					count_cup_lid = 10;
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
		this.attachChild(cup_1_lid);
		cup_1_lid.animate(new long[] { 100 }, new int[] { 10 });
		registerTouchArea(cup_1_lid);

		cup_2_lid = new AnimatedSprite(-200, 215, 80, 70, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					selectedCupLid.setVisible(true);
					selectedCupLid.animate(new long[] { 100 },
							new int[] { 11 });
					nextArrow.setScale(1);
					count = 1;
					count_cup_lid = 11;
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
		this.attachChild(cup_2_lid);
		cup_2_lid.animate(new long[] { 100 }, new int[] { 11 });
		registerTouchArea(cup_2_lid);

		cup_3_lid = new AnimatedSprite(-200, 215, 80, 70, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					selectedCupLid.setVisible(true);
					selectedCupLid.animate(new long[] { 100 },
							new int[] { 12 });
					nextArrow.setScale(1);
					count = 1;
					count_cup_lid = 12;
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
		this.attachChild(cup_3_lid);
		cup_3_lid.animate(new long[] { 100 }, new int[] { 12 });
		registerTouchArea(cup_3_lid);

		cup_4_lid = new AnimatedSprite(-200, 215, 80, 70, selectCupRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					selectedCupLid.setVisible(true);
					selectedCupLid.animate(new long[] { 100 },
							new int[] { 13 });
					nextArrow.setScale(1);
					count = 1;
					count_cup_lid = 13;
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
		this.attachChild(cup_4_lid);
		cup_4_lid.animate(new long[] { 100 }, new int[] { 13 });
		registerTouchArea(cup_4_lid);
	}

	/**
	 * The overlay and the yes and no buttons get touch areas only here, so they cannot be hit while
	 * the dialog is hidden.
	 */
	public void appearDialog() {
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		// Front to back, the buttons registered last come first, then the overlay, which takes
		// every other touch before the cups, lids and arrow registered earlier.
		setOnAreaTouchTraversalFrontToBack();
		transImg.setScale(1);
		// Clears any close animation still running from the no button, so it cannot fight the
		// opening scale and spin.
		dialog.clearEntityModifiers();
		// Over 0.4 s the dialog grows from 0 to full size while turning two full circles (720
		// degrees).
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1f), new RotationModifier(0.4f, 0,
						720)));
	}

	/**
	 * The overlay and the dialog are built at scale 0 and registered for touch only in
	 * appearDialog, so they stay invisible and inert until then.
	 */
	private void dialog() {
		// full-screen overlay that swallows touches while the dialog is shown
		transImg = new AnimatedSprite(0, 0, 480f, 800f, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// This handler returns true for any touch, which stops touches that fall outside
				// the buttons from reaching anything behind the overlay.
				if (pSceneTouchEvent.isActionDown()) {

				}
				return true;
			}
		};
		// Attached to the activity's HUD and not to this scene, so it is drawn over the scene's
		// content.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);

		dialog = new AnimatedSprite(10, 300, 460f, 317f, dialogueRegion,
				ResMgr().vbom);
		// As the overlay's child, the dialog takes the overlay's scale too, so the dialog only
		// shows while transImg is at scale 1.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process at once; no other cleanup runs here.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Runs the opening animation in reverse, scale 1 to 0 and rotation 720 to 0,
					// over 0.4 s.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1f, 0), new RotationModifier(
									0.4f, 720, 0)));
					// Hides the overlay at once. Because the dialog is its child, the dialog
					// disappears with it.
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Short form of ResourceManager.getInstance(), used by the dialog builder.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}


}
