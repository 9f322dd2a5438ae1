// Stand-in for AndEngine's Debug: writes to Android's log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final String pMessage) {
		Log.e("AndEngine", pMessage);
	}
}
