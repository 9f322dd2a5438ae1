// Stand-in for AndEngine's IResolutionPolicy: with no render view it measures nothing.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
