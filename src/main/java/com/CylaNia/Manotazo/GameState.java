/*
 * Screens the game can show; GameRenderer draws each one differently.
 */
package com.CylaNia.Manotazo;

public enum GameState {
	playing,
	choose_lang,
	start,
	choosing,
	settings,
	victory,
	help,
	credits,
}
