/*
 * The activity runs the game on AndEngine. It sets a fixed portrait camera with a HUD, gives
 * ResourceManager the engine, the activity and the buffer manager before the sounds load, and
 * hands the engine the menu that SceneManager builds first. Scenes call back into it for the ad
 * request, the eating picture and that picture's visibility. It posts each of these through
 * runOnUiThread, because they create or change Android views. The back key is routed by the type
 * of SceneManager's current scene.
 */
package com.norrerel.frozen.slush.maker;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norrerel.frozen.slush.maker.manager.ResourceManager;
import com.norrerel.frozen.slush.maker.manager.SceneManager;
import com.norrerel.frozen.slush.maker.scene.DecoratingScene;
import com.norrerel.frozen.slush.maker.scene.SelectCupScene;
import com.norrerel.frozen.slush.maker.scene.SoundClass;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * The game's activity: a 480 x 800 camera with a HUD, the menu first, and the eating picture shown
 * over the game view.
 */
public class MainActivity extends SimpleBaseGameActivity {
	/**
	 * The same 480 by 800 size serves as both the camera and the RatioResolutionPolicy. The view
	 * therefore keeps a 3:5 aspect on any screen.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	public HUD hud;
	public ImageView img;
	public InterstitialAd interstitial;

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The HUD has to exist before setHUD, and it stays in a public field so that other code
		// can attach to it or clear it.
		hud = new HUD();
		camera.setHUD(hud);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// SoundClass loads its sounds as Music objects, and those need the music manager that this
		// option turns on.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// This must run before loadSounds and before any scene is built, because both read the
		// activity, engine and vbom from ResourceManager.
		ResourceManager.prepareManager(mEngine, this, getVertexBufferObjectManager());
		try {
			SoundClass.getInstance().loadSounds();
		} catch (IOException e) {
			// The exception is only logged. The sound that failed, and those meant to load after
			// it, stay null.
			Debug.e("Sounds not loaded: " + e);
		}
	}

	@Override
	protected Scene onCreateScene() {
		// createMenuScene records the menu as the current scene and sets it on the engine. The
		// same object is returned here.
		SceneManager.getInstance().createMenuScene();
		return SceneManager.getInstance().getCurrentScene();
	}

	/**
	 * The game's private preferences, where "soundInfo" is 1 while the sound is off.
	 */
	public SharedPreferences getSharedPreferences() {
		// getPreferences gives this activity's own preference file, which is the one MenuScene
		// writes "soundInfo" into.
		return getPreferences(MODE_PRIVATE);
	}

	/**
	 * Asks for an interstitial ad; each scene calls it when it is built.
	 */
	public void admobInterstial() {
		// Each call replaces the interstitial field with a new ad, so the field only ever holds
		// the latest request.
		runOnUiThread(new Runnable() {
			public void run() {
				interstitial = new InterstitialAd(MainActivity.this);
				interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	/**
	 * Shows the picture that the eating capture wrote, over the game view.
	 */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The layout is inflated and added only on the first call; later calls reuse the
				// same ImageView.
				if (img == null) {
					addContentView(getLayoutInflater().inflate(R.layout.eating, null),
							new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					img = findViewById(R.id.img);
				}
				// decodeFile returns null when the file is missing or unreadable, and the view
				// then shows no image.
				img.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png"));
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * This does nothing until show_eating_xml has created img. The null check runs on the UI
	 * thread, after any earlier posted show.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (img != null) {
					img.setVisibility(visibility);
				}
			}
		});
	}

	/**
	 * The back key opens the exit dialog of the cup picker or the decorating scene.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Scene scene = SceneManager.getInstance().getCurrentScene();
		// Returning true consumes the back key so the activity stays open. Other keys, and back in
		// other scenes, go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && scene instanceof SelectCupScene) {
			((SelectCupScene) scene).appearDialog();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && scene instanceof DecoratingScene) {
			((DecoratingScene) scene).appearDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
