// Stand-in for AndEngine's LoopEntityModifier: kept on its entity, never run.
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
	}
}
