// Stand-in for AndEngine's IEaseFunction: modifiers never run, so nothing is eased.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
}
