package com.norrerel.frozen.slush.maker.manager;

import com.norrerel.frozen.slush.maker.MainActivity;

import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the activity, engine and vertex buffer manager that every scene uses, and loads the
 * TexturePacker atlases.
 */
public class ResourceManager {
	private static final ResourceManager INSTANCE = new ResourceManager();

	public MainActivity activity;
	public Engine engine;
	public VertexBufferObjectManager vbom;

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Called by MainActivity before any scene is built.
	 */
	public static void prepareManager(Engine engine, MainActivity activity,
			VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().vbom = vbom;
	}

	/**
	 * Loads folder + xml, with folder as the asset base path of its picture, and returns its regions
	 * firstId[0] to firstId[0] + tiles - 1 as the tiles of one region, in that order.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xml,
			int[] firstId, int tiles) {
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), folder).loadFromAsset(
					activity.getAssets(), xml);
			texturePack.loadTexture();
			TexturePackTextureRegionLibrary library = texturePack
					.getTexturePackTextureRegionLibrary();

			TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[tiles];
			for (int i = 0; i < tiles; i++) {
				regions[i] = library.get(firstId[0] + i);
			}
			return new TiledTextureRegion(texturePack.getTexture(), regions);
		} catch (TexturePackParseException e) {
			throw new IllegalStateException(folder + xml, e);
		}
	}
}
