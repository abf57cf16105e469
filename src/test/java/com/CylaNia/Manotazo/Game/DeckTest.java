package com.CylaNia.Manotazo.Game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class DeckTest extends Harness {

    @Test
    void shuffle_keeps_four_of_each_number() {
        Deck d = new Deck();
        d.shuffle();
        int[] count = new int[13];
        for (cardnumber n : d.cards_n) count[n.ordinal()]++;
        for (int c : count) assertEquals(4, c);
    }

    @Test
    void start_animation_never_begins_on_a_match() {
        Deck d = new Deck();
        assertEquals(d.playingnumber, d.cards_n[0]);
        d.start_animation();
        assertNotEquals(d.playingnumber, d.cards_n[d.index]);
    }
}
