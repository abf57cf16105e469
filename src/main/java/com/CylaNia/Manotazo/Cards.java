/*
 * Entry point: loads all assets before showing the first screen, and disposes them on exit.
 */
package com.CylaNia.Manotazo;

import com.badlogic.gdx.Game;

public class Cards extends Game {
	@Override
	public void create() {
		AssetLoader.load();
		this.setScreen(new GameScreen());
	}
	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}
}
