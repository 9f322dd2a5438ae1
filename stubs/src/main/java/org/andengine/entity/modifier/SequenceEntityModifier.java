// Stand-in for AndEngine's SequenceEntityModifier: kept on its entity, never run.
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
	}
}
