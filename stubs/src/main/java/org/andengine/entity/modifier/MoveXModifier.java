// Stand-in for AndEngine's MoveXModifier: kept on its entity, never run.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier implements IEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
	}

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX,
			final IEaseFunction pEaseFunction) {
	}
}
