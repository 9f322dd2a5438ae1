// Stand-in for AndEngine's MoveYModifier: kept on its entity, never run.
package org.andengine.entity.modifier;

public class MoveYModifier implements IEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
	}
}
