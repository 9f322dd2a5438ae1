// Stand-in for AndEngine's DelayModifier: kept on its entity, never run.
package org.andengine.entity.modifier;

public class DelayModifier implements IEntityModifier {
	public DelayModifier(final float pDuration) {
	}
}
