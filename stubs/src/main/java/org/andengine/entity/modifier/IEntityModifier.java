// Stand-in for AndEngine's IEntityModifier: modifiers are kept on their entity and never run.
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
