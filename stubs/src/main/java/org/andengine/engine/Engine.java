// Stand-in for AndEngine's Engine: no renderer. While started it runs a frame every 1/60 s on the
// main looper: the queued update-thread runnables, then the update of the scene and the camera's HUD.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	/**
	 * Each frame reports a fixed 0.016 s (1000 / 60 truncates to 16 ms in integer maths), unlike
	 * AndEngine, which passes the time measured since the last frame.
	 */
	private static final long FRAME_MILLISECONDS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	/**
	 * Frames and queued runnables run on the main looper here, while AndEngine runs them on its
	 * own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private Scene mScene;
	private boolean mRunning;

	private final Runnable mFrame = new Runnable() {
		public void run() {
			onUpdate(FRAME_MILLISECONDS / 1000f);
			mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mFrame, FRAME_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.removeAll(runnables);
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		getCamera().onUpdate(pSecondsElapsed);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public MusicManager getMusicManager() {
		if (!mEngineOptions.getAudioOptions().needsMusic()) {
			throw new IllegalStateException("Music is not enabled in the EngineOptions.");
		}
		return mMusicManager;
	}
}
