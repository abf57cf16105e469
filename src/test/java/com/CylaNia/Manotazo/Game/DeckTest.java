/*
 * Tests Deck on its own, without a GameWorld. It checks that a shuffle keeps four of each of the
 * 13 card numbers and that the start animation never opens on the called number. It also checks
 * that, after a reshuffle, the first card still gets the whole match window.
 */
package com.CylaNia.Manotazo.Game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DeckTest extends Harness {

    @Test
    void shuffle_keeps_four_of_each_number() {
        Deck d = new Deck();
        d.shuffle();
        // One slot per cardnumber constant, indexed by ordinal, so 13 slots of 4 make the 52
        // cards.
        int[] count = new int[13];
        for (cardnumber n : d.cards_n) count[n.ordinal()]++;
        for (int c : count) assertEquals(4, c);
    }

    @Test
    void start_animation_never_begins_on_a_match() {
        Deck d = new Deck();
        // Before start_animation the first card equals the called number, so the second assertion
        // only passes if the animation moves off it.
        assertEquals(d.playingnumber, d.cards_n[0]);
        d.start_animation();
        assertNotEquals(d.playingnumber, d.cards_n[d.index]);
    }

    // the card in flight arrives and, being the one called, stays for the match window
    private static void assert_match_holds(Deck d, User u) {
        d.update(1, u, 0);
        d.update(1, u, 0);
        assertTrue(d.match);
    }

    @Test
    void the_first_card_after_a_shuffle_gets_the_whole_match_window() {
        Deck d = new Deck();
        User u = new User();
        // Each pass forces an already expired match and runs one update; the loop repeats until a
        // pass leaves a two as the first card.
        do {
            d.match = true;
            d.match_time = 0;
            d.update(0, u, 0);
        } while (d.cards_n[0] != cardnumber.two);
        assert_match_holds(d, u);

        d.match = false;
        do {
            // Index 51 is the last of the 52 cards, so each pass runs past the end of the deck;
            // the called number must stay seven, and the loop waits for a deck that starts with
            // seven.
            d.index = 51;
            d.match_time = 0;
            d.playingnumber = cardnumber.seven;
            d.set_pos(1280, 720);
            d.update(0, u, 0);
            assertEquals(cardnumber.seven, d.playingnumber);
        } while (d.cards_n[0] != cardnumber.seven);
        assert_match_holds(d, u);
    }
}
