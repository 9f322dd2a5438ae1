/*
 * Runs the decorating step of a drink-building game on AndEngine: it rebuilds the chosen cup, lid
 * and flavor from the selection scenes, lets the player pick a background, straw, sweets and side
 * orders from slide-up trays, and then switches to a save, share, eat or more-apps stage.
 * createDecorating builds everything once. Touch handlers then move control through the trays, the
 * next arrow and eating_sprites. The trays, the next arrow and the quit dialog live on the
 * activity's HUD, while the cup, draggable items and action buttons are children of this scene.
 * Whether a sound plays depends on the shared "soundInfo" preference.
 */
package com.norrerel.frozen.slush.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.norrerel.frozen.slush.maker.manager.ResourceManager;
import com.norrerel.frozen.slush.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Nothing is built in a constructor. createDecorating must run once before the scene is shown,
 * because every field below stays null until then.
 */
public class DecoratingScene extends Scene{
	/**
	 * The four item holders are trays parked at y=810, just below the 800-pixel-tall background. A
	 * main button slides one of them up. sideOrder_AnimatedSprite always points at the most
	 * recently created side-order sprite.
	 */
	AnimatedSprite bg_itemHolder,basket,straw_itemHolder,sweets_itemHolder,sideOrder_itemHolder,sideOrder_AnimatedSprite;
	TiledTextureRegion decorationRegion;
	AnimatedSprite  next_arrow,cup,selectedCup,selectedCupCover,selectedFlavor,selectedLid,selected_straw;
	private AnimatedSprite bg_AnimatedSprite;
	AnimatedSprite   sweet_btn,bg_btn,straw_btn,sideOrder_btn;
	AnimatedSprite save_btn,mail_btn,eating_btn,more_btn;
	

	AnimatedSprite bg_1_icon, 	 bg_2_icon,bg_3_icon,bg_4_icon;
	AnimatedSprite straw_icon_1,straw_icon_2,straw_icon_3,straw_icon_4;
	AnimatedSprite sweets_icon_1,sweets_icon_2,sweets_icon_3,sweets_icon_4;
	AnimatedSprite sideOrder_1_icon,sideOrder_2_icon,sideOrder_3_icon,sideOrder_4_icon ;
	/**
	 * Holds "t1" to "t4" and is set by the sweet icon that was tapped. sweets_on_screen reads it
	 * to decide which of its four sprites to attach, so it has to be set before that call.
	 */
	public String selected;
	
	
	SelectCupScene cupSelectionScene;
	SelectFlavour flavorSelectionScene;
	/**
	 * Filled with the four trays in the order they are built. Loops park every tray at (30, 810)
	 * so that only one is ever raised at a time.
	 */
	ArrayList<Sprite> item_Holder_ArrayList = new ArrayList<Sprite>();
	/**
	 * Filled by Main_btns with the four category buttons. The next arrow uses it to move all of
	 * them to (30, 810) when the eating stage starts.
	 */
	ArrayList<Sprite> Main_btn_ArrayList = new ArrayList<Sprite>();
	
	/**
	 * Starts with the flavor inside the cup and gains every sweet that is dropped on the scene.
	 * Entering the eating stage unregisters these so they can no longer be dragged, and a finished
	 * eating capture hides all of them.
	 */
	ArrayList<Sprite> Eating_Element_ArrayList = new ArrayList<Sprite>();
	/**
	 * Every side-order sprite ever created is added here, even though the field keeps only the
	 * last one. The next arrow can therefore unregister every one of them, not just the newest.
	 */
	ArrayList<Sprite> SideOrder_ArrayList = new ArrayList<Sprite>();
	
	/**
	 * Set to 1 when the eat button's timer fires. No other code here reads it.
	 */
	int eatCount;
	
	AnimatedSprite dialog,transImg,noButton,yesButton,stick,SelectedFlavorINCup;
	TiledTextureRegion dialogueRegion;
	/**
	 * Order matters. The background is attached first so it draws beneath the cup. Basket must run
	 * before the icon builders, because the straw holder and basket it creates are used by their
	 * handlers. The HUD trays are attached before the next arrow and the dialog, so the dialog
	 * overlay draws on top of the HUD.
	 */
	public void createDecorating(){
		ResourceManager.getInstance().activity.admobInterstial();
		
		// Binding a touch area on ACTION_DOWN and ACTION_MOVE keeps sending move events to the
		// sprite that received the down, even when the finger leaves its bounds. The drag handlers
		// depend on this so they don't lose the item during a fast drag.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		decorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/", "Decorating_tp.xml",
				new int[1], 32);
		
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml",
						new int[1], 5);
				
		
		cupSelectionScene = SelectCupScene.getInstance();
	
		flavorSelectionScene = SelectFlavour.getInstance();
		
		// The only name Animation accepts; any other string builds nothing, and bg_AnimatedSprite
		// would stay null.
		Animation("bgAnim");
		Basket();
		Main_btns();
		straw_icons();
		bg_icons();
		sweets_icon();
		sideOrder_icons();
		NextArrow();
		dialog();
	}
	
private void Basket(){
	// The basket is an 89x89 drop target at (0, 720) in the bottom-left corner. Dragged sweets and
	// side orders that collide with it are hidden.
	basket = new AnimatedSprite(0, 720, 89,89, decorationRegion, ResMgr().vbom);
	attachChild(basket);
	basket.animate(new long[]{1}, new int[]{0});
	
	// The cup and its children rebuild the earlier selections. Children draw in attach order, so
	// the straw sits behind the flavor, which sits behind the cup cover and then the lid.
	cup = new AnimatedSprite(118, 301, 252,315, cupSelectionScene.selectCupRegion, ResourceManager.getInstance().vbom);
	attachChild(cup);
	cup.animate(new long[]{100}, new int[]{1});
	
	// Coordinates are relative to the cup, so y=-200 puts the straw above the cup's top edge. It
	// starts on frame 20, which is the same frame straw_icon_4 shows, and a straw icon replaces
	// that frame later.
	selected_straw = new AnimatedSprite(55, -200,160,230, decorationRegion, ResMgr().vbom);
	cup.attachChild(selected_straw);
	selected_straw.animate(new long[]{1}, new int[]{20});
	
	SelectedFlavorINCup = new AnimatedSprite(0, -100,252,404, flavorSelectionScene.selectFlavorRegion, ResMgr().vbom);
	cup.attachChild(SelectedFlavorINCup);
	// The flavor frame is flavorSelectionScene.value minus 12. For example, a value of 14 shows
	// frame 2. The value therefore has to be at least 12 for the frame index to stay non-negative.
	SelectedFlavorINCup.animate(new long[]{100}, new int[]{flavorSelectionScene.value-12});
	
	Eating_Element_ArrayList.add(SelectedFlavorINCup);
	
	// Cover and lid take their frames straight from the cup scene's count_cup and count_cup_lid,
	// so those have to be set before createDecorating runs.
	selectedCupCover = new AnimatedSprite(0, 0, 252,315,  cupSelectionScene.selectCupRegion, ResourceManager.getInstance().vbom);
	cup.attachChild(selectedCupCover);
	selectedCupCover.animate(new long[]{100}, new int[]{cupSelectionScene.count_cup});
	
	selectedLid = new AnimatedSprite(0, -100, 252,158,  cupSelectionScene.selectCupRegion, ResourceManager.getInstance().vbom);
	cup.attachChild(selectedLid);
	selectedLid.animate(new long[]{100}, new int[]{cupSelectionScene.count_cup_lid});
	
}

/**
 * Builds the arrow that ends decorating. It stays hidden and untouchable until a straw or sweet
 * icon shows it and registers it, so a background or side-order choice alone never unlocks the
 * next stage.
 */
private void NextArrow(){
	next_arrow = new AnimatedSprite(380, 660, 101,112, decorationRegion, ResMgr().vbom) {

		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {
				
				// Unregistering, hiding and moving the arrow to (1000, 1000) together make sure a
				// second tap cannot build another set of eating buttons.
				unregisterTouchArea(next_arrow);
				next_arrow.setVisible(false);
				
				next_arrow.setPosition(1000, 1000);
				// The trays and the category buttons are parked below the screen rather than
				// detached, so the objects still exist but are out of view.
				for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
					item_Holder_ArrayList.get(i).setPosition(30, 810);
				}
				for (int i = 0; i < Main_btn_ArrayList.size(); i++) {
					Main_btn_ArrayList.get(i).setPosition(30, 810);
				}
				
				
		// Dropped sweets, the cup flavor and all side orders stop taking touches. They remain
		// visible for the capture in capture_image_Eating.
		for (int i = 0; i < Eating_Element_ArrayList.size(); i++) {
					
					unregisterTouchArea(Eating_Element_ArrayList.get(i));
				}
		for (int i = 0; i < SideOrder_ArrayList.size(); i++) {
			
			unregisterTouchArea(SideOrder_ArrayList.get(i));
		}
		
				
		// Only from here do the save, share, eat and more buttons exist, so capture_image_Eating
		// and the button handlers can rely on them.
		eating_sprites();
				
		basket.setVisible(false);
			
		// A missing "soundInfo" defaults to 0 and plays the sound; only a stored 1 silences it.
		// Every sound check in this scene follows the same rule.
		if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
			SoundClass.getInstance().next.play();
			}
			return true;
		}
	};
	
	// The arrow lives on the HUD, but it is registered as a touch area of this scene.
	ResourceManager.getInstance().activity.hud.attachChild(next_arrow);
	next_arrow.setVisible(false);
	next_arrow.animate(new long[]{1}, new int[]{22});
	// Bounces the arrow in an endless loop: out from x=350 to 370 in 0.2 s, then back in 0.4 s.
	// This overrides the x=380 it was built with.
	next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 350, 370),
							new MoveXModifier(0.4f, 370, 350))));
	
	
}

/**
 * Runs when a category button opens a tray. It makes the four category buttons stop taking touches
 * until an item is picked, switches area traversal to back-to-front, and rewinds and plays the
 * next sound.
 */
private void unregister_all_btn(){
	unregisterTouchArea(bg_btn);
	unregisterTouchArea(straw_btn);
	unregisterTouchArea(sweet_btn);
	unregisterTouchArea(sideOrder_btn);
	setOnAreaTouchTraversalBackToFront();
	if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
	{
		SoundClass.getInstance().next.seekTo(0);
		SoundClass.getInstance().next.play();
	}
}
/**
 * Undoes unregister_all_btn after an item is picked. It re-registers the four category buttons,
 * restores front-to-back traversal and plays the option click from the start.
 */
private void register_all_btn(){
	registerTouchArea(bg_btn);
	registerTouchArea(straw_btn);
	registerTouchArea(sweet_btn);
	registerTouchArea(sideOrder_btn);
	setOnAreaTouchTraversalFrontToBack();
	if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
	{
		SoundClass.getInstance().click_option_sound.seekTo(0);
		SoundClass.getInstance().click_option_sound.play();
	}
}
	
	int click;
	private void Main_btns(){
		// Each category button starts at x=-200, off the left edge, and later slides in. Tapping
		// it raises its own tray.
		bg_btn = new AnimatedSprite(-200, 65, 125,86, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					// Slides the background tray from y=810 up to y=250 over 0.5 s.
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810,250));
					
					unregister_all_btn();
					
					// Parks every tray at y=810 right after the new modifier is registered. The
					// raising tray is snapped back to its start point as well, and its running
					// MoveYModifier lifts it again on the next update.
					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					
				}
				return true;
			}
		};
		attachChild(bg_btn);
		registerTouchArea(bg_btn);
		Main_btn_ArrayList.add(bg_btn);
		
		bg_btn.animate(new long[] { 1 }, new int[]{5});
		// After a 1 s delay it bounces in to x=1. The other buttons use 1.3 s to x=120, 1.6 s to
		// x=240 and 1.9 s to x=360, so they land one by one about 120 px apart.
		bg_btn.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1), new MoveXModifier(0.5f,
						bg_btn.getX(), 1.0f, EaseBounceOut
								.getInstance())));
		// Pulses the scale 1 → 0.9 → 1 once per second, forever; every action button here uses the
		// same pulse.
		bg_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), 
						new ScaleModifier(0.5f, 0.9f, 1))));	
			
		
		// Same pattern as bg_btn, but it raises the straw tray. Here unregister_all_btn runs
		// before the modifier is registered, which is the reverse of bg_btn's order.
		straw_btn = new AnimatedSprite(-200, 65, 125,86, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					unregister_all_btn();
					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810,250));
					
					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
				}
				return true;
			}
		};
		attachChild(straw_btn);
		registerTouchArea(straw_btn);
		Main_btn_ArrayList.add(straw_btn);
	
		straw_btn.animate(new long[] { 1 }, new int[]{6});
		straw_btn.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.3f), new MoveXModifier(0.5f,
						straw_btn.getX(), 120.0f, EaseBounceOut
								.getInstance())));
		straw_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), 
						new ScaleModifier(0.5f, 0.9f, 1))));
		
		
		// Raises the sweets tray and arrives third, at x=240.
		sweet_btn = new AnimatedSprite(-200, 65, 125,86, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					unregister_all_btn();
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810,250));
					
				
					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
				}
				return true;
			}
		};
		attachChild(sweet_btn);
		registerTouchArea(sweet_btn);
		Main_btn_ArrayList.add(sweet_btn);
		
		sweet_btn.animate(new long[] { 1 }, new int[]{8});
		sweet_btn.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.6f), new MoveXModifier(0.5f,
						sweet_btn.getX(), 240.0f, EaseBounceOut
								.getInstance())));
		sweet_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), 
						new ScaleModifier(0.5f, 0.9f, 1))));
		
		
		// Raises the side-order tray and arrives last, at x=360.
		sideOrder_btn = new AnimatedSprite(-200, 65, 125,86, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					unregister_all_btn();
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810,250));
					
				
					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
				}
				return true;
			}
		};
		attachChild(sideOrder_btn);
		registerTouchArea(sideOrder_btn);
		Main_btn_ArrayList.add(sideOrder_btn);
		
		sideOrder_btn.animate(new long[] { 1 }, new int[]{7});
		sideOrder_btn.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.9f), new MoveXModifier(0.5f,
						sideOrder_btn.getX(), 360.0f, EaseBounceOut
								.getInstance())));
		sideOrder_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), 
						new ScaleModifier(0.5f, 0.9f, 1))));
		
		
	}
	
	/**
	 * Builds the background tray and its four icons. Icon n shows frame n and switches
	 * bg_AnimatedSprite to the same frame n, so picking an icon swaps the full-screen background.
	 */
	private void bg_icons(){
		 bg_itemHolder	 =  new AnimatedSprite(30, 810, 430,344, decorationRegion, ResMgr().vbom);
		 ResourceManager.getInstance().activity.hud.attachChild(bg_itemHolder);
		 bg_itemHolder.animate(new long []{1},new int[]{21});
		 
		 item_Holder_ArrayList.add(bg_itemHolder);
		 
		 
		 // Icon positions are relative to the tray, laid out in a 2x2 grid at x 90 or 260 and y 26
		 // or 176.
		 bg_1_icon = new AnimatedSprite(90, 26, 100,130, decorationRegion, ResMgr().vbom) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
					
						register_all_btn();
						bg_AnimatedSprite.setVisible(true);
						bg_AnimatedSprite.animate(new long[]{200},new int[]{1});
						// The closing slide starts at y=150, not at the raised y=250, so the tray
						// jumps up 100 px before it drops back to 810.
						bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					
						
					}
					return true;
				}
			};
			bg_itemHolder.attachChild(bg_1_icon);
			registerTouchArea(bg_1_icon);
			bg_1_icon.animate(new long[]{1},new int[]{1});
		
		
			 bg_2_icon = new AnimatedSprite(260, 26, 100,130, decorationRegion, ResMgr().vbom) {
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionDown()) {
						
							register_all_btn();
							bg_AnimatedSprite.setVisible(true);
							bg_AnimatedSprite.animate(new long[]{200},new int[]{2});
							bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
						}
						return true;
					}
				};
				bg_itemHolder.attachChild(bg_2_icon);
				registerTouchArea(bg_2_icon);
				bg_2_icon.animate(new long[]{1},new int[]{2});
		
				bg_3_icon = new AnimatedSprite(90, 176, 100,130, decorationRegion, ResMgr().vbom) {
							public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown()) {
							
									register_all_btn();
									bg_AnimatedSprite.setVisible(true);
									bg_AnimatedSprite.animate(new long[]{200},new int[]{3});
									bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
								}
								return true;
					}
				};
				bg_itemHolder.attachChild(bg_3_icon);
				registerTouchArea(bg_3_icon);
				bg_3_icon.animate(new long[]{1},new int[]{3});
						
				bg_4_icon = new AnimatedSprite(260, 176, 100,130, decorationRegion, ResMgr().vbom) {
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionDown()) {
												
							register_all_btn();
							bg_AnimatedSprite.setVisible(true);
							bg_AnimatedSprite.animate(new long[]{200},new int[]{4});
							bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
						}
						return true;
					}
				};
				bg_itemHolder.attachChild(bg_4_icon);
				registerTouchArea(bg_4_icon);
				bg_4_icon.animate(new long[]{1},new int[]{4});
	}
	
	/**
	 * Builds the straw tray. Icons 1 to 4 show frames 17 to 20 and give selected_straw the same
	 * frame, so the straw in the cup matches the icon tapped.
	 */
	private void straw_icons(){
		straw_itemHolder = new AnimatedSprite(30, 810, 430,344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(straw_itemHolder);
		straw_itemHolder.animate(new long []{1},new int[]{21});
		
		item_Holder_ArrayList.add(straw_itemHolder);
		
		
		
		straw_icon_1 = new AnimatedSprite(75, 66, 100,100, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				
					register_all_btn();
					selected_straw.animate(new long[]{1}, new int[]{17});
					// Picking a straw is one of the two actions that reveal and arm the next
					// arrow; the other is picking a sweet.
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
				return true;
			}
		};
		straw_itemHolder.attachChild(straw_icon_1);
		registerTouchArea(straw_icon_1);
		straw_icon_1.animate(new long[]{1},new int[]{17});
		
		straw_icon_2 = new AnimatedSprite(250, 66, 100,100, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				
					register_all_btn();
					selected_straw.animate(new long[]{1}, new int[]{18});
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
				return true;
			}
		};
		straw_itemHolder.attachChild(straw_icon_2);
		registerTouchArea(straw_icon_2);
		straw_icon_2.animate(new long[]{1},new int[]{18});
		
		straw_icon_3 = new AnimatedSprite(75, 200, 100,100, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				
					register_all_btn();
					selected_straw.animate(new long[]{1}, new int[]{19});
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
				return true;
			}
		};
		straw_itemHolder.attachChild(straw_icon_3);
		registerTouchArea(straw_icon_3);
		straw_icon_3.animate(new long[]{1},new int[]{19});
		
		straw_icon_4 = new AnimatedSprite(250, 200, 100,100, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				
					register_all_btn();
					selected_straw.animate(new long[]{1}, new int[]{20});
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
				return true;
			}
		};
		straw_itemHolder.attachChild(straw_icon_4);
		registerTouchArea(straw_icon_4);
		straw_icon_4.animate(new long[]{1},new int[]{20});
		
	}
	
	/**
	 * Builds the sweets tray. Icons 1 to 4 show frames 28 to 31 and set selected to "t1" to "t4",
	 * which sweets_on_screen turns into a draggable sweet with the same frame.
	 */
	private void sweets_icon(){
		sweets_itemHolder =  new AnimatedSprite(30, 810, 430,344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sweets_itemHolder);
		sweets_itemHolder.animate(new long []{1},new int[]{21});
		
		item_Holder_ArrayList.add(sweets_itemHolder);
		
		
		sweets_icon_1 = new AnimatedSprite(90, 56, 74,79, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					
					// selected must be assigned before sweets_on_screen runs, because that method
					// picks which sprite to attach by this value.
					selected = "t1";
					sweets_on_screen();
					
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(
							0.5f, 150, 810));
					
					
					
				}
				return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_1);
		registerTouchArea(sweets_icon_1);
		sweets_icon_1.animate(new long[]{1},new int[]{28});
		
		
		
		sweets_icon_2 = new AnimatedSprite(255, 56, 74,79, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					register_all_btn();
					
					selected = "t2";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(
							0.5f, 150, 810));
					

				}
				return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_2);
		registerTouchArea(sweets_icon_2);
		sweets_icon_2.animate(new long[]{1},new int[]{29});
		
		
		
		sweets_icon_3 = new AnimatedSprite(90, 200, 74,79, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					register_all_btn();
					
					selected = "t3";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(
							0.5f, 150, 810));
				
				
				}
				return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_3);
		registerTouchArea(sweets_icon_3);
		sweets_icon_3.animate(new long[]{1},new int[]{30});
		
		
		
		sweets_icon_4 = new AnimatedSprite(255, 200, 74,79, decorationRegion,ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					register_all_btn();
					selected = "t4";
					
					sweets_on_screen();
					
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);	
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,  150,810));
					
					// Only the fourth sweet icon plays the next sound here, on top of the click
					// that register_all_btn already played.
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					SoundClass.getInstance().next.play();
					
					
					
				}
				return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_4);
		registerTouchArea(sweets_icon_4);
		sweets_icon_4.animate(new long[]{1},new int[]{31});
		
	}
	
	/**
	 * Builds all four candidate sweets, but attaches, registers and records only the one whose tag
	 * matches selected, at (16, 510). Each call adds a new sweet, so tapping icons again leaves
	 * several sweets on the scene.
	 */
	private void sweets_on_screen(){
		
		AnimatedSprite sweet_1 = new AnimatedSprite(16, 510,  120,120, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					// Centres the sweet under the finger. With a 120x120 sprite and a touch at
					// (200, 600), the sweet moves to (140, 540).
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
				
					// Dropping onto the basket only hides the sweet. It stays attached, registered
					// and in Eating_Element_ArrayList.
					if(collidesWith(basket))
					setVisible(false);
					
				}
				return true;
			}
		};if(selected.equals("t1")){
		
		// Frame 28 matches sweets_icon_1. The sweet joins the eating list so the eating capture
		// will hide it.
		attachChild(sweet_1);
		registerTouchArea(sweet_1);
		sweet_1.animate(new long[]{1},new int[]{28});
		Eating_Element_ArrayList.add(sweet_1);}
		
		
		AnimatedSprite sweet_2 = new AnimatedSprite(16, 510,  120,120, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					if(collidesWith(basket))
						
					setVisible(false);
					
				}
				return true;
			}
		};if(selected.equals("t2")){
			
			attachChild(sweet_2);
			registerTouchArea(sweet_2);
			sweet_2.animate(new long[]{1},new int[]{29});
			Eating_Element_ArrayList.add(sweet_2);}
		
		
		AnimatedSprite sweet_3 = new AnimatedSprite(16, 510,  120,120, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					if(collidesWith(basket))
						
					setVisible(false);
					}
				return true;
			}
		};if(selected.equals("t3")){
			
			attachChild(sweet_3);
			registerTouchArea(sweet_3);
			sweet_3.animate(new long[]{1},new int[]{30});
			Eating_Element_ArrayList.add(sweet_3);}
		
		
		AnimatedSprite sweet_4 = new AnimatedSprite(16, 510,  120,120, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					if(collidesWith(basket))
						
					setVisible(false);
				}
				return true;
			}
		};if(selected.equals("t4")){
			
			attachChild(sweet_4);
			registerTouchArea(sweet_4);	
			sweet_4.animate(new long[]{1},new int[]{31});
			Eating_Element_ArrayList.add(sweet_4);
		}
		
	}

	/**
	 * Builds the side-order tray. Icons 1 to 4 show frames 23 to 26, and each tap creates a new
	 * draggable side-order sprite on that frame.
	 */
	private void sideOrder_icons(){
		sideOrder_itemHolder = new AnimatedSprite(30, 810, 430,344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sideOrder_itemHolder);
		sideOrder_itemHolder.animate(new long []{1},new int[]{21});
		
		item_Holder_ArrayList.add(sideOrder_itemHolder);
		
		
		sideOrder_1_icon = new AnimatedSprite(90, 46, 100,90, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					register_all_btn();
					// SelectedSideOrder must run before animate, because it is what assigns a new
					// sprite to sideOrder_AnimatedSprite.
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[]{200},new int[]{23});
					// Recorded so that the next arrow can later unregister every side order ever
					// placed.
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);
					
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					
					
					
					
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_1_icon);
		registerTouchArea(sideOrder_1_icon);
		sideOrder_1_icon.animate(new long[]{1},new int[]{23});
		
		
		
		sideOrder_2_icon = new AnimatedSprite(260, 60, 100,80, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[]{200},new int[]{24});
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_2_icon);
		registerTouchArea(sideOrder_2_icon);
		sideOrder_2_icon.animate(new long[]{1},new int[]{24});
		
		
		sideOrder_3_icon = new AnimatedSprite(90, 186, 100,85, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[]{200},new int[]{25});
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_3_icon);
		registerTouchArea(sideOrder_3_icon);
		sideOrder_3_icon.animate(new long[]{1},new int[]{25});
		
		
		sideOrder_4_icon = new AnimatedSprite(280, 186, 100,85, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[]{200},new int[]{26});
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_4_icon);
		registerTouchArea(sideOrder_4_icon);
		sideOrder_4_icon.animate(new long[]{1},new int[]{26});
		
		
	}
	
    /**
     * Creates a new 160x100 side-order sprite at (330, 510) on each call. It can be dragged,
     * centred on the finger, and is hidden when it collides with the basket. The previous sprite
     * stays on the scene; only the field reference moves on.
     */
    private void SelectedSideOrder(){
    	sideOrder_AnimatedSprite = new AnimatedSprite(330, 510,  160,100, decorationRegion, ResMgr().vbom) {
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.isActionMove()) {
    				setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
    				if(collidesWith(basket))
    					
    				setVisible(false);
    			}
    			return true;
    		}
    	};
    	attachChild(sideOrder_AnimatedSprite);
    	registerTouchArea(sideOrder_AnimatedSprite);
    }
	
	/**
	 * Builds the four end-stage buttons. They use the same bounce-in from x=-200 to x=1, 120, 240
	 * and 360, taking 1, 1.3, 1.6 and 1.9 s. Each tap shows a pressed frame, and a one-shot 0.5 s
	 * timer restores the normal frame and then runs the action.
	 */
	private void eating_sprites(){
		
		save_btn = new AnimatedSprite(-200, 65, 125,86, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				
					save_btn.animate(new long[] { 1 }, new int[]{16});
					// The callback unregisters its own handler, so the timer fires only once per
					// tap. Each tap registers a fresh timer.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							
							save_btn.animate(new long[] { 1 }, new int[]{15});
						
							capture_image();
							
						}
					}));
					
							
					
				
					
					
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().camera_sound.seekTo(0);	
					SoundClass.getInstance().camera_sound.play();}
					
				
				}
				return true;
			}
		};
		
		
		
		attachChild(save_btn);
		save_btn.animate(new long[] { 1 }, new int[]{15});
		registerTouchArea(save_btn);
		// Without a leading DelayModifier, the different durations alone stagger the arrivals of
		// these buttons.
		save_btn.registerEntityModifier(new MoveXModifier(1,-200, 1, EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), 
				new ScaleModifier(0.5f, 0.9f, 1))));

		
		
		mail_btn = new AnimatedSprite(-200, 65, 125,86, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
							
					mail_btn.animate(new long[] { 1 }, new int[]{12});
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {

						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							mail_btn.animate(new long[] { 1 }, new int[]{11});
						
					
							// Reads the same external-storage path that capture_image writes to,
							// so it shares the most recent saved capture as an image/png stream
							// through the system chooser.
							File sharedImage = new File(
									Environment.getExternalStorageDirectory()
											+ "/ExampleStudio/ExampleStudio.png");
							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_STREAM,
									Uri.fromFile(sharedImage));
							sendIntent.setType("image/png");
							ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));

						}
					}));
				
				}
				return true;
			}
		};
			attachChild(mail_btn);
			registerTouchArea(mail_btn);
			mail_btn.animate(new long[] { 1 }, new int[]{11});
			mail_btn.registerEntityModifier(new MoveXModifier(1.3f,-200, 120, EaseBounceInOut.getInstance()));
			mail_btn.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), 
							new ScaleModifier(0.5f, 0.9f, 1))));
			
			
			eating_btn = new AnimatedSprite(-200, 65, 125,86, decorationRegion, ResMgr().vbom) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						
						eating_btn.animate(new long[] { 1 }, new int[]{10});
							registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
								
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									eating_btn.animate(new long[] { 1 }, new int[]{9});
									
									
									// Turning the eat button's touch off before the capture keeps
									// it from starting a second eating capture.
									eatCount=1;
									unregisterTouchArea(eating_btn);
									capture_image_Eating();
									
									ResourceManager.getInstance().activity.toastOnUIThread("Start Eating"); 
									
									// All four end-stage buttons move to (-1000, -1000), far off
									// screen, once eating starts.
									save_btn.setPosition(-1000, -1000);
									mail_btn.setPosition(-1000, -1000);
									eating_btn.setPosition(-1000, -1000);
									more_btn.setPosition(-1000, -1000);
									
				
								}
							}));
						
					}
					return true;
				}
			};
			
			attachChild(eating_btn);
			registerTouchArea(eating_btn);	
			eating_btn.animate(new long[] { 1 }, new int[]{9});
			eating_btn.registerEntityModifier(new MoveXModifier(1.6f,-200, 240, EaseBounceInOut.getInstance()));
			eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.5f, 1, 0.9f), 
					new ScaleModifier(0.5f, 0.9f, 1))));
			
			
			
			more_btn = new AnimatedSprite(-200, 65, 125,86, decorationRegion, ResMgr().vbom) 
			{
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						
						
						more_btn.animate(new long[] { 1 }, new int[]{14});
						registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
							
							public void onTimePassed(TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								
								
								more_btn.animate(new long[] { 1 }, new int[]{13});
								// Tries the store app's developer page first. If no activity can
								// handle that URI, the ActivityNotFoundException is caught and the
								// same page opens through a web URL.
								try{ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
										"market://developer?id=Example+Studio")));}
								catch(ActivityNotFoundException anfe){
									ResMgr().activity.startActivity(
									       new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
								       }
								
								
						
							
							}}));
					
					}
					return true;
				};	
                   
			};
		
			 attachChild(more_btn);
		
			 more_btn.animate(new long[]{1},new int[]{13});
			 registerTouchArea(more_btn);
			
			 more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 360, EaseBounceInOut.getInstance()));
			 more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), 
							new ScaleModifier(0.5f, 0.9f, 1))));
				
			
			
	}
	
	/**
	 * Saves a full-screen capture as image_to_eat.png in a folder on external storage. Only after
	 * the save succeeds does it hide every eating element and call show_eating_xml. If it fails, a
	 * toast is shown and the scene stays as it is.
	 */
	public void capture_image_Eating() {

		// The capture size comes from the display's pixel metrics, not from the 480x800 layout
		// size, so the whole physical screen is grabbed.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager()
				.getDefaultDisplay().getMetrics(dm);
		final int screenHeight = dm.heightPixels;
		final int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);

		final ScreenCapture snapShot = new ScreenCapture();
		// mkdir creates only the last folder and its result is not checked. If creation fails, the
		// error surfaces through onScreenCaptureFailed.
		File eatingFolder = new File(Environment.getExternalStorageDirectory()
				+ "/EatingFolder");
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}

		// ScreenCapture is an entity that reads pixels while it is being drawn, so it must be
		// attached to something that is drawn, here the HUD, for the capture to run.
		ResourceManager.getInstance().activity.hud.attachChild(snapShot);

		snapShot.capture(0, 0, screenWidth, screenHeight, eatingFolder.getAbsolutePath()
				+ "/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {

					public void onScreenCaptureFailed(
							final String pFilePath, final Exception pException) {

					ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");

					}
					public void onScreenCaptured(
							final String pFilePath) {
					
						// Runs after the file is written, so the saved image still shows the
						// sweets and flavor that are now hidden.
						for (int i = 0; i < Eating_Element_ArrayList.size(); i++) {
							
							Eating_Element_ArrayList.get(i).setVisible(false);
						
						}
					
						ResourceManager.getInstance().activity.show_eating_xml();
						
						
						

					}
				});

	}

	/**
	 * Same capture flow as capture_image_Eating, but it writes the fixed file that the share
	 * button sends. Each save overwrites the previous image, and success is reported with a toast.
	 */
	public void capture_image() {

		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager()
				.getDefaultDisplay().getMetrics(dm);
		final int screenHeight = dm.heightPixels;
		final int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);

		final ScreenCapture snapShot = new ScreenCapture();
		File savedImageFolder = new File(Environment.getExternalStorageDirectory()
				+ "/ExampleStudio");
		if (!savedImageFolder.exists()) {
			savedImageFolder.mkdir();
		}

		ResourceManager.getInstance().activity.hud.attachChild(snapShot);

		// The callbacks may arrive off the UI thread, which is why the toasts go through
		// toastOnUIThread.
		snapShot.capture(0, 0, screenWidth, screenHeight, savedImageFolder
				.getAbsolutePath() + "/ExampleStudio.png",
				new ScreenCapture.IScreenCaptureCallback() {

					public void onScreenCaptureFailed(
							final String pFilePath, final Exception pException) {

						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					}

					public void onScreenCaptured(
							final String pFilePath) {

						ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in Example Studio Directory");
						
					}
				});

	}
	
	/**
	 * Only "bgAnim" builds anything. It creates the 480x800 full-screen background on frame 1,
	 * which the background icons later switch between frames 1 and 4.
	 */
	private void Animation(String name) {

		if (name.equals("bgAnim")) {
			bg_AnimatedSprite = new AnimatedSprite(0, 0, 480, 800, decorationRegion, ResourceManager.getInstance().vbom);
			attachChild(bg_AnimatedSprite);
			bg_AnimatedSprite.animate(new long[] { 100 }, new int[] { 1 });
		}
		
	}

	/**
	 * Shows the quit dialog. It registers the overlay and its buttons, shows the overlay at full
	 * scale and spins the dialog in from scale 0 to 1 through 720° over 0.4 s, then hides the
	 * activity's image view.
	 */
	public void appearDialog() {

		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);

		transImg.setScale(1);
		// Clearing old modifiers first keeps repeated calls from stacking several scale and
		// rotation animations on the dialog.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0,
						720)));
		setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);

	}

	/**
	 * Builds the quit dialog, hidden at scale 0 and attached to the HUD. It has no touch areas
	 * until appearDialog registers them.
	 */
	private void dialog() {
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// The overlay's handler does nothing on its own but returns true for every event,
				// so while it is registered it consumes touches meant for what lies under it.
				if (pSceneTouchEvent.isActionDown()) {

				}
				return true;
			}
		};
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale 0 hides the overlay and its dialog child without detaching them, so appearDialog
		// only has to scale them back up.
		transImg.setScale(0);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Detaching the HUD children is queued on the update thread, so the engine is
					// not changed in the middle of a frame. The menu scene is created right after
					// this is queued, without waiting for it to run.
					ResMgr().engine.runOnUpdateThread(new Runnable() {
						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});
					if (ResMgr().activity.img != null) {
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);

					}
					SceneManager.getInstance().createMenuScene();				
				} 

			return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process immediately, with no scene cleanup first.
					System.exit(0);
				}

				return true;

			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}
	
	/**
	 * Shortcut to the ResourceManager singleton, used only inside this class.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
