// Stand-in for AndEngine's VertexBufferObjectManager: with no GPU it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
