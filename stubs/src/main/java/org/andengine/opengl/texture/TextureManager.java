// Stand-in for AndEngine's TextureManager: with no GPU it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
