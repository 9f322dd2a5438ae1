// Stand-in for AndEngine's AudioOptions: whether the engine offers music.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic;

	public boolean needsMusic() {
		return mNeedsMusic;
	}

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}
}
