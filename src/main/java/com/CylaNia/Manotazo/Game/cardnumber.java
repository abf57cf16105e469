/*
 * Thirteen card ranks in play order; next_card_is steps through them and wraps A back to two.
 */
package com.CylaNia.Manotazo.Game;

public enum cardnumber {
	two,three,four,five,six,seven,eight,nine,ten,J,Q,K,A
}
