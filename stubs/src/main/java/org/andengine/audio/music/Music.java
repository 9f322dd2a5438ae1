// Stand-in for AndEngine's Music: play and seekTo keep their state; no sound is made.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private int mPosition;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(final int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public int getCurrentPosition() {
		return mPosition;
	}
}
