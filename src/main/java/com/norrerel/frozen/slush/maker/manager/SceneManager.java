/*
 * Each create method builds a fresh scene, lets it make its sprites, and only then records it as
 * current and sets it on the engine held by ResourceManager. The previous scene is simply
 * replaced. Nothing returns to it.
 */
package com.norrerel.frozen.slush.maker.manager;

import com.norrerel.frozen.slush.maker.scene.DecoratingScene;
import com.norrerel.frozen.slush.maker.scene.MenuScene;
import com.norrerel.frozen.slush.maker.scene.SelectCupScene;
import com.norrerel.frozen.slush.maker.scene.SelectFlavour;

import org.andengine.entity.scene.Scene;

/**
 * Builds each scene of the game and shows it on the engine.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private Scene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void createMenuScene() {
		MenuScene menuScene = new MenuScene();
		menuScene.createMenu();
		setScene(menuScene);
	}

	public void createSelectCupScene() {
		SelectCupScene selectCupScene = new SelectCupScene();
		selectCupScene.createSelectCup();
		setScene(selectCupScene);
	}

	public void createSelectFlavorScene() {
		SelectFlavour selectFlavour = new SelectFlavour();
		selectFlavour.createSelectFlavour();
		setScene(selectFlavour);
	}

	public void createDecoratingScene() {
		DecoratingScene decoratingScene = new DecoratingScene();
		decoratingScene.createDecorating();
		setScene(decoratingScene);
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	/**
	 * currentScene is assigned only here, together with the engine's scene. This keeps them equal,
	 * which is what MainActivity's back-key routing relies on.
	 */
	private void setScene(Scene scene) {
		currentScene = scene;
		ResourceManager.getInstance().engine.setScene(scene);
	}
}
