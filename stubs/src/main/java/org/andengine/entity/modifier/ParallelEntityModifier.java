// Stand-in for AndEngine's ParallelEntityModifier: kept on its entity, never run.
package org.andengine.entity.modifier;

public class ParallelEntityModifier implements IEntityModifier {
	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
	}
}
