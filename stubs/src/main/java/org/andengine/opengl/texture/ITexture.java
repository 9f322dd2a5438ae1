// Stand-in for AndEngine's ITexture: loading reads the picture; nothing goes to a GPU.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
