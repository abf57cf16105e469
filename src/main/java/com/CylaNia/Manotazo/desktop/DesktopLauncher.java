/*
 * Starts the desktop build with a 1280 by 720 window titled Manotazo running Cards.
 */
package com.CylaNia.Manotazo.desktop;

import com.CylaNia.Manotazo.Cards;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config=new Lwjgl3ApplicationConfiguration();
		config.setTitle("Manotazo");
		config.setWindowedMode(1280,720);
		// Config must be complete beforehand, since constructing the application starts its loop.
		new Lwjgl3Application(new Cards(),config);
	}
}
