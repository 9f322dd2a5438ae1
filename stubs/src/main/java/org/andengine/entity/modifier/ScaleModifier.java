// Stand-in for AndEngine's ScaleModifier: kept on its entity, never run.
package org.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
	}
}
