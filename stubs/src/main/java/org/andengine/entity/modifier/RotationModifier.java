// Stand-in for AndEngine's RotationModifier: kept on its entity, never run.
package org.andengine.entity.modifier;

public class RotationModifier implements IEntityModifier {
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
	}
}
