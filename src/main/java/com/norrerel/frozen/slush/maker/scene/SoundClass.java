/*
 * The three sounds are loaded as Music through the activity's music manager, which
 * ResourceManager.prepareManager must already have set. Scenes rewind these public fields with
 * seekTo(0) and play them.
 */
package com.norrerel.frozen.slush.maker.scene;

import com.norrerel.frozen.slush.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

/**
 * The game's three sounds, loaded from assets/mfx/ once at start.
 */
public class SoundClass {
	private static final SoundClass INSTANCE = new SoundClass();

	public Music next, click_option_sound, camera_sound;

	public static SoundClass getInstance() {
		return INSTANCE;
	}

	public void loadSounds() throws IOException {
		// The asset base path is static and must be set before the three loads, so that each bare
		// file name resolves under it.
		MusicFactory.setAssetBasePath("mfx/");
		next = MusicFactory.createMusicFromAsset(ResourceManager.getInstance().activity
				.getMusicManager(), ResourceManager.getInstance().activity, "next.wav");
		click_option_sound = MusicFactory.createMusicFromAsset(ResourceManager.getInstance().activity
				.getMusicManager(), ResourceManager.getInstance().activity, "click_option.wav");
		camera_sound = MusicFactory.createMusicFromAsset(ResourceManager.getInstance().activity
				.getMusicManager(), ResourceManager.getInstance().activity, "camera.wav");
	}
}
