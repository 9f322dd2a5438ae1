// Stand-in for AndEngine's MusicManager: with no sound it holds nothing.
package org.andengine.audio.music;

public class MusicManager {
}
