/*
 * Two language choices for the game.
 */
package com.CylaNia.Manotazo.Game;

public enum Language {
	Spanish,
	English
}
