// Stand-in for AndEngine's EaseBounceInOut: modifiers never run, so nothing is eased.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}
}
