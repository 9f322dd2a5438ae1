// Stand-in for the AndEngine TexturePacker extension's TexturePackLoader: parses the atlas XML
// (<texture file=..>, <textureregion id x y width height>) with SAX. Its texture, when loaded,
// decodes the PNG from the assets; nothing goes to a GPU.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class TexturePackLoader {
	private final String mAssetBasePath;

	/**
	 * The TextureManager is ignored, while AndEngine's loader hands its textures to it.
	 */
	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath)
			throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final ITexture[] texture = new ITexture[1];
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName,
						final String pQualifiedName, final Attributes pAttributes) {
					if (pQualifiedName.equals("texture")) {
						texture[0] = new AssetTexture(pAssetManager, mAssetBasePath + pAttributes.getValue("file"));
					} else if (pQualifiedName.equals("textureregion")) {
						// Only id, x, y, width and height are read, so the rotated and trimmed
						// data that AndEngine's parser keeps are dropped.
						library.put(new TexturePackerTextureRegion(texture[0], getInt(pAttributes, "x"),
								getInt(pAttributes, "y"), getInt(pAttributes, "width"),
								getInt(pAttributes, "height"), getInt(pAttributes, "id")));
					}
				}
			});
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
		return new TexturePack(texture[0], library);
	}

	private static int getInt(final Attributes pAttributes, final String pName) {
		return Integer.parseInt(pAttributes.getValue(pName));
	}

	private static class AssetTexture implements ITexture {
		private final AssetManager mAssetManager;
		private final String mAssetPath;

		AssetTexture(final AssetManager pAssetManager, final String pAssetPath) {
			mAssetManager = pAssetManager;
			mAssetPath = pAssetPath;
		}

		/**
		 * Decodes the bitmap only to check that it is a picture and then drops it, while
		 * AndEngine's load sends the texture to the GPU.
		 */
		public void load() {
			try (InputStream in = mAssetManager.open(mAssetPath)) {
				if (BitmapFactory.decodeStream(in) == null) {
					throw new IOException("Not a picture: " + mAssetPath);
				}
			} catch (final IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
