/*
 * These Robolectric tests start MainActivity afresh for each test and walk the game as a player
 * would. tap calls a sprite's own onAreaTouched after checking that the scene registered it, so no
 * engine hit testing is involved. Chained helpers go menu, cup picker, flavours, then decorating,
 * so each test starts at the scene it checks. frames idles the main looper so that posted work
 * falls due. SceneManager and SoundClass are static singletons, so each test reads the state that
 * its own setup just wrote into them.
 */
package com.norrerel.frozen.slush.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.norrerel.frozen.slush.maker.MainActivity;
import com.norrerel.frozen.slush.maker.manager.SceneManager;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the game does, driven from MainActivity's start through the scenes' touch areas. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private MainActivity activity;

	@Before
	public void start() {
		// setup() drives the activity through its start. The first test expects the menu on the
		// engine right after it.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Local coordinates are passed as 0, 0. Only the event's action and scene position vary
	 * between calls.
	 */
	private static void touch(Scene scene, Sprite area, int action, float x, float y) {
		// This fails for a sprite that was never registered or has been unregistered. That is how
		// tests see a button being disabled.
		assertTrue("not a touch area", scene.getTouchAreas().contains(area));
		area.onAreaTouched(TouchEvent.obtain(x, y, action, 0, null), 0, 0);
	}

	private static void tap(Scene scene, Sprite area) {
		// A tap is a single ACTION_DOWN at the sprite's own position. The shown handlers act only
		// on isActionDown.
		touch(scene, area, TouchEvent.ACTION_DOWN, area.getX(), area.getY());
	}

	private static void frames(long millis) {
		// Runs the tasks on the main looper that fall due within the given time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Scene current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	private SelectCupScene openCups() {
		MenuScene menu = (MenuScene) current();
		tap(menu, menu.play_btn);
		// Play replaces the current scene synchronously, so the cast works right after the tap.
		return (SelectCupScene) current();
	}

	private SelectFlavour openFlavours(int cup, int lid) {
		SelectCupScene cups = openCups();
		// cup and lid run from 1 to 4 and index the arrays at value - 1. The first arrow tap
		// brings the lids on the same scene; the second opens the flavours.
		tap(cups, new Sprite[] { cups.cup_1_icon, cups.cup_2_icon, cups.cup_3_icon, cups.cup_4_icon }[cup - 1]);
		tap(cups, cups.nextArrow);
		tap(cups, new Sprite[] { cups.cup_1_lid, cups.cup_2_lid, cups.cup_3_lid, cups.cup_4_lid }[lid - 1]);
		tap(cups, cups.nextArrow);
		return (SelectFlavour) current();
	}

	private DecoratingScene decorate(int cup, int lid, int flavour) {
		SelectFlavour flavours = openFlavours(cup, lid);
		tap(flavours, new Sprite[] { flavours.flavor_1_icon, flavours.flavor_2_icon,
				flavours.flavor_3_icon, flavours.flavor_4_icon }[flavour - 1]);
		tap(flavours, flavours.nextArrow);
		return (DecoratingScene) current();
	}

	private static DecoratingScene strawAndSweet(DecoratingScene d) {
		tap(d, d.straw_btn);
		tap(d, d.straw_icon_1);
		tap(d, d.sweet_btn);
		tap(d, d.sweets_icon_1);
		return d;
	}

	/** A decorated cup with a straw and one sweet, after the next arrow. */
	private DecoratingScene secondRow() {
		// A straw is needed before next_arrow becomes a touch area.
		DecoratingScene d = strawAndSweet(decorate(1, 1, 1));
		tap(d, d.next_arrow);
		return d;
	}

	private static File external(String path) {
		// Paths resolve under the external storage directory, where the game writes its pictures.
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	@Test
	public void startLoadsResourcesAndShowsTheMenu() {
		assertTrue(activity.getEngine().getScene() instanceof MenuScene);
		assertEquals(4, ((MenuScene) current()).menuRegion.getTileCount());
		assertNotNull(SoundClass.getInstance().next);
	}

	@Test
	public void menuSoundButtonSwitchesSoundInfoAndPlayOpensTheCupPicker() {
		MenuScene menu = (MenuScene) current();
		tap(menu, menu.sound_btn);
		// The first tap stores 1 and shows frame 3; the second tap restores 0 and frame 2.
		assertEquals(1, activity.getSharedPreferences().getInt("soundInfo", 0));
		assertEquals(3, menu.sound_btn.getCurrentTileIndex());
		tap(menu, menu.sound_btn);
		assertEquals(0, activity.getSharedPreferences().getInt("soundInfo", 0));
		assertEquals(2, menu.sound_btn.getCurrentTileIndex());
		openCups();
		assertSame(current(), activity.getEngine().getScene());
	}

	@Test
	public void soundsPlayRewoundOnlyWhileSoundIsOn() {
		MenuScene menu = (MenuScene) current();
		tap(menu, menu.sound_btn);
		SelectCupScene cups = openCups();
		Music click = SoundClass.getInstance().click_option_sound;
		tap(cups, cups.cup_1_icon);
		assertFalse(click.isPlaying());
		// The menu is no longer shown, but its sound button is still registered, so a direct tap
		// turns the sound back on.
		tap(menu, menu.sound_btn);
		// A position of 700 makes the 0 asserted below prove that the handler rewound the sound
		// before playing.
		click.seekTo(700);
		tap(cups, cups.cup_1_icon);
		assertTrue(click.isPlaying());
		assertEquals(0, click.getCurrentPosition());
	}

	@Test
	public void eachSceneAsksForAnInterstitialWhenBuilt() {
		// A set counts distinct objects. runOnUiThread runs at once on the main thread, so each
		// build has already replaced the field, and four entries mean four separate ads.
		HashSet<InterstitialAd> asked = new HashSet<InterstitialAd>();
		asked.add(activity.interstitial);
		SceneManager.getInstance().createSelectCupScene();
		asked.add(activity.interstitial);
		SceneManager.getInstance().createSelectFlavorScene();
		asked.add(activity.interstitial);
		// 12 is the first flavour's frame. It mirrors what tapping flavour 1 stores before the
		// decorating scene is built.
		SelectFlavour.getInstance().value = 12;
		SceneManager.getInstance().createDecoratingScene();
		asked.add(activity.interstitial);
		assertEquals(4, asked.size());
		for (InterstitialAd ad : asked) {
			assertTrue(ad.isLoading());
		}
	}

	@Test
	public void eachCupIconShowsItsDesignAndTheArrow() {
		SelectCupScene cups = openCups();
		assertEquals(0, cups.nextArrow.getScaleX(), 0);
		Sprite[] icons = { cups.cup_1_icon, cups.cup_2_icon, cups.cup_3_icon, cups.cup_4_icon };
		for (int i = 0; i < 4; i++) {
			tap(cups, icons[i]);
			// Icon i shows cover frame 2 + i, so cup_3_icon shows 4.
			assertEquals(2 + i, cups.selectedCupCover.getCurrentTileIndex());
			assertEquals(1, cups.nextArrow.getScaleX(), 0);
		}
	}

	@Test
	public void theArrowBringsTheLidsAndThenOpensTheFlavours() {
		SelectCupScene cups = openCups();
		tap(cups, cups.cup_2_icon);
		tap(cups, cups.nextArrow);
		assertSame(cups, current());
		assertEquals(0, cups.nextArrow.getScaleX(), 0);
		// The first arrow tap keeps the scene, hides the arrow again and slides the chosen icon
		// off to x -200.
		assertEquals(-200, cups.cup_2_icon.getX(), 0);
		Sprite[] lids = { cups.cup_1_lid, cups.cup_2_lid, cups.cup_3_lid, cups.cup_4_lid };
		for (int i = 0; i < 4; i++) {
			tap(cups, lids[i]);
			assertTrue(cups.selectedCupLid.isVisible());
			// Lid i shows frame 10 + i, so lid 2 shows 11.
			assertEquals(10 + i, cups.selectedCupLid.getCurrentTileIndex());
		}
		tap(cups, cups.nextArrow);
		assertTrue(current() instanceof SelectFlavour);
	}

	@Test
	public void eachFlavourIsShownAndKeptAndTheArrowOpensDecorating() {
		SelectFlavour flavours = openFlavours(1, 1);
		assertEquals(0, flavours.nextArrow.getScaleX(), 0);
		Sprite[] icons = { flavours.flavor_1_icon, flavours.flavor_2_icon, flavours.flavor_3_icon,
				flavours.flavor_4_icon };
		for (int i = 0; i < 4; i++) {
			tap(flavours, icons[i]);
			assertEquals(12 + i, flavours.selectedFlavor.getCurrentTileIndex());
			assertEquals(12 + i, flavours.value);
		}
		tap(flavours, flavours.nextArrow);
		assertTrue(current() instanceof DecoratingScene);
	}

	@Test
	public void decoratingShowsTheChosenDesignLidAndFlavour() {
		// Cup 3 gives cover 2 + 2 = 4, and lid 2 gives 10 + 1 = 11. Flavour 4 is frame 15, shown
		// in the cup as 15 - 12 = 3.
		DecoratingScene d = decorate(3, 2, 4);
		assertEquals(4, d.selectedCupCover.getCurrentTileIndex());
		assertEquals(11, d.selectedLid.getCurrentTileIndex());
		assertEquals(3, d.SelectedFlavorINCup.getCurrentTileIndex());
	}

	@Test
	public void theBackgroundButtonOpensItsHolderAndEachBackgroundShows() throws Exception {
		DecoratingScene d = decorate(1, 1, 1);
		// This sprite is reached by reflection with setAccessible, unlike the sprites read
		// directly.
		java.lang.reflect.Field field = DecoratingScene.class.getDeclaredField("bg_AnimatedSprite");
		field.setAccessible(true);
		AnimatedSprite background = (AnimatedSprite) field.get(d);
		Sprite[] icons = { d.bg_1_icon, d.bg_2_icon, d.bg_3_icon, d.bg_4_icon };
		for (int i = 0; i < 4; i++) {
			tap(d, d.bg_btn);
			// While the holder is open, bg_btn is unregistered. Choosing background i shows frame
			// 1 + i and registers the button again.
			assertFalse(d.getTouchAreas().contains(d.bg_btn));
			tap(d, icons[i]);
			assertEquals(1 + i, background.getCurrentTileIndex());
			assertTrue(d.getTouchAreas().contains(d.bg_btn));
		}
	}

	@Test
	public void eachStrawShowsOnTheCupAndBringsTheNextArrow() {
		DecoratingScene d = decorate(1, 1, 1);
		assertFalse(d.getTouchAreas().contains(d.next_arrow));
		Sprite[] icons = { d.straw_icon_1, d.straw_icon_2, d.straw_icon_3, d.straw_icon_4 };
		for (int i = 0; i < 4; i++) {
			tap(d, d.straw_btn);
			tap(d, icons[i]);
			// Straw i shows frame 17 + i.
			assertEquals(17 + i, d.selected_straw.getCurrentTileIndex());
			assertTrue(d.next_arrow.isVisible());
		}
		assertTrue(d.getTouchAreas().contains(d.next_arrow));
	}

	/** Dragged elsewhere the item stays; dragged onto the basket it is hidden. */
	private static void assertDragsToTheBasket(DecoratingScene d, AnimatedSprite item) {
		touch(d, item, TouchEvent.ACTION_MOVE, 300, 300);
		// A move centres the item on the touch, so its x becomes 300 - width / 2.
		assertEquals(300 - item.getWidth() / 2, item.getX(), 0);
		assertTrue(item.isVisible());
		// A point near the lower left corner lies on the basket.
		touch(d, item, TouchEvent.ACTION_MOVE, 40, 760);
		assertFalse(item.isVisible());
	}

	@Test
	public void eachSweetAddsADraggableSweet() {
		DecoratingScene d = decorate(1, 1, 1);
		Sprite[] icons = { d.sweets_icon_1, d.sweets_icon_2, d.sweets_icon_3, d.sweets_icon_4 };
		for (int i = 0; i < 4; i++) {
			tap(d, d.sweet_btn);
			tap(d, icons[i]);
			// Sweets start at index 1 of the list, so sweet i sits at 1 + i and shows frame 28 +
			// i.
			AnimatedSprite sweet = (AnimatedSprite) d.Eating_Element_ArrayList.get(1 + i);
			assertSame(d, sweet.getParent());
			assertEquals(28 + i, sweet.getCurrentTileIndex());
			assertDragsToTheBasket(d, sweet);
		}
		assertTrue(d.next_arrow.isVisible());
	}

	@Test
	public void eachSideOrderAddsADraggableSideOrder() {
		DecoratingScene d = decorate(1, 1, 1);
		Sprite[] icons = { d.sideOrder_1_icon, d.sideOrder_2_icon, d.sideOrder_3_icon, d.sideOrder_4_icon };
		for (int i = 0; i < 4; i++) {
			tap(d, d.sideOrder_btn);
			tap(d, icons[i]);
			// Side order i sits at index i and shows frame 23 + i.
			AnimatedSprite sideOrder = (AnimatedSprite) d.SideOrder_ArrayList.get(i);
			assertSame(d, sideOrder.getParent());
			assertEquals(23 + i, sideOrder.getCurrentTileIndex());
			assertDragsToTheBasket(d, sideOrder);
		}
	}

	@Test
	public void theNextArrowClearsTheFirstRowAndBringsTheSecond() {
		DecoratingScene d = strawAndSweet(decorate(1, 1, 1));
		tap(d, d.sideOrder_btn);
		tap(d, d.sideOrder_1_icon);
		tap(d, d.next_arrow);
		assertFalse(d.next_arrow.isVisible());
		for (Sprite moved : Arrays.asList(d.bg_itemHolder, d.straw_itemHolder, d.bg_btn, d.sideOrder_btn)) {
			// y 810 is past the camera's 800-pixel height, off screen.
			assertEquals(810, moved.getY(), 0);
		}
		// The first row's items lose their touch areas, and the four second-row buttons gain
		// theirs.
		assertFalse(d.getTouchAreas().contains(d.Eating_Element_ArrayList.get(1)));
		assertFalse(d.getTouchAreas().contains(d.SideOrder_ArrayList.get(0)));
		for (Sprite button : Arrays.asList(d.save_btn, d.mail_btn, d.eating_btn, d.more_btn)) {
			assertTrue(d.getTouchAreas().contains(button));
		}
	}

	@Test
	public void saveWritesThePictureOrToastsTheFailure() throws Exception {
		DecoratingScene d = secondRow();
		tap(d, d.save_btn);
		// 600 ms lets the posted work run, so the file and toast exist.
		frames(600);
		assertTrue(external("ExampleStudio/ExampleStudio.png").isFile());
		assertEquals("Image Save in SD Card in Example Studio Directory", ShadowToast.getTextOfLatestToast());

		external("ExampleStudio/ExampleStudio.png").delete();
		external("ExampleStudio").delete();
		// A plain file in the folder's place makes the next save fail, and the failure toast shows
		// instead.
		assertTrue(external("ExampleStudio").createNewFile());
		tap(d, d.save_btn);
		frames(600);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsThePictureThroughAChooser() {
		DecoratingScene d = secondRow();
		tap(d, d.mail_btn);
		frames(600);
		// The chooser wraps an ACTION_SEND of image/png that points at the saved picture.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Picture Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(external("ExampleStudio/ExampleStudio.png")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void eatShowsThePictureAndHidesTheCupsItems() {
		DecoratingScene d = secondRow();
		tap(d, d.eating_btn);
		frames(600);
		// Eating writes its own picture, hides the cup's contents, shows the image over the game
		// and disables its button.
		assertTrue(external("EatingFolder/image_to_eat.png").isFile());
		assertFalse(d.SelectedFlavorINCup.isVisible());
		assertFalse(d.Eating_Element_ArrayList.get(1).isVisible());
		assertEquals(View.VISIBLE, activity.img.getVisibility());
		assertNotNull(((BitmapDrawable) activity.img.getDrawable()).getBitmap());
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		assertFalse(d.getTouchAreas().contains(d.eating_btn));
	}

	@Test
	public void moreOpensTheStoreOrElseTheWebPage() {
		DecoratingScene d = secondRow();
		tap(d, d.more_btn);
		frames(600);
		// With no activity check, the store intent starts directly.
		assertEquals(Uri.parse("market://developer?id=Example+Studio"),
				shadowOf(activity).getNextStartedActivity().getData());

		Uri web = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		// With checkActivities on, only the intent registered for the browser resolves. The store
		// intent then fails and the web page is opened instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(d, d.more_btn);
		frames(600);
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
	}

	private boolean back() {
		// onKeyDown is called directly, as the system would call it.
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backInTheCupPickerShowsTheDialogAndNoClosesIt() {
		SelectCupScene cups = openCups();
		tap(cups, cups.cup_1_icon);
		assertTrue(back());
		// The dialog is open when its overlay sits at scale 1.
		assertEquals(1, cups.transImg.getScaleX(), 0);
		TouchEvent onArrow = TouchEvent.obtain(400, 700, TouchEvent.ACTION_DOWN, 0, null);
		// The overlay takes a tap at the arrow's spot, so the arrow stays at scale 1.
		assertTrue(cups.onSceneTouchEvent(onArrow));
		assertEquals("the dialog's overlay takes the tap", 1, cups.nextArrow.getScaleX(), 0);
		tap(cups, cups.noButton);
		assertEquals(0, cups.transImg.getScaleX(), 0);
		assertSame(cups, current());
		assertTrue(cups.onSceneTouchEvent(onArrow));
		// Once the dialog is closed, the same tap reaches the arrow. Its first tap hides the
		// arrow, to scale 0.
		assertEquals(0, cups.nextArrow.getScaleX(), 0);
	}

	@Test
	public void backInDecoratingShowsTheDialogAndYesReturnsToTheMenu() {
		DecoratingScene d = secondRow();
		tap(d, d.eating_btn);
		frames(600);
		assertTrue(back());
		assertEquals(1, d.transImg.getScaleX(), 0);
		tap(d, d.yesButton);
		// Yes clears the HUD, hides the picture through a posted task, and returns to the menu. 50
		// ms lets that task run.
		frames(50);
		assertEquals(0, activity.hud.getChildCount());
		assertEquals(View.INVISIBLE, activity.img.getVisibility());
		assertTrue(activity.getEngine().getScene() instanceof MenuScene);
	}
}
