/*
 * Plays games through GameWorld with pads 0 and 3 chosen. Choosing needs exactly two players. A
 * slap on the called card scores for the later slapper once the match window ends, and a slap with
 * no match scores at once. Pause freezes the deck, and a score above 99 ends in victory. The tests
 * steer the deck by writing the next card into cards_n and shortening match_time, rather than
 * waiting in real time.
 */
package com.CylaNia.Manotazo;

import com.CylaNia.Manotazo.Game.Deck;
import com.CylaNia.Manotazo.Game.Harness;
import com.CylaNia.Manotazo.Game.cardnumber;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayTest extends Harness {

    /**
     * From start, picks pads 0 and 3 and presses ready, leaving a game in the playing state.
     */
    private static GameWorld playing() {
        GameWorld w = started();
        click(w, w.play);
        pad(w, 0);
        pad(w, 3);
        click(w, w.ready);
        assertEquals(GameState.playing, w.state);
        return w;
    }

    private static cardnumber after(cardnumber n) {
        // Wraps past the thirteenth constant back to the first, so ordinal 12 gives ordinal 0.
        return cardnumber.values()[(n.ordinal() + 1) % 13];
    }

    // a large delta brings the card in; the next update deals it
    private static void deal(GameWorld w) {
        w.update(1);
        w.update(1);
    }

    @Test
    void choosing_takes_exactly_two_players_and_back_leads_to_start() {
        GameWorld w = started();
        click(w, w.play);
        pad(w, 0);
        assertTrue(w.players.player_selected[0]);
        click(w, w.ready);
        assertEquals(GameState.choosing, w.state);
        pad(w, 3);
        // A third pad makes three players and ready must refuse; tapping pad 5 again deselects it,
        // leaving two.
        pad(w, 5);
        click(w, w.ready);
        assertEquals(GameState.choosing, w.state);
        pad(w, 5);
        click(w, w.ready);
        assertEquals(GameState.playing, w.state);
        assertEquals(0, score(w.players, 0));
        assertEquals(0, score(w.players, 3));

        w = started();
        click(w, w.play);
        click(w, w.back);
        assertEquals(GameState.start, w.state);
    }

    @Test
    void the_last_to_slap_on_the_called_card_takes_the_pile() throws InterruptedException {
        GameWorld w = playing();
        Deck d = w.deck;
        int index = d.index;
        cardnumber called = d.playingnumber;
        // Plants the number after the called one as the next card; after the deal the called
        // number must have advanced to it too, with no match yet.
        d.cards_n[index + 1] = after(called);
        deal(w);
        assertEquals(index + 1, d.index);
        assertEquals(after(called), d.playingnumber);
        assertFalse(d.match);

        pad(w, 0);
        // The sleep puts player 3's slap at a later millisecond than player 0's, so the last
        // slapper is clear.
        Thread.sleep(5);
        pad(w, 3);
        deal(w);
        assertTrue(d.match);
        deal(w);
        assertEquals(index + 1, d.index);

        // Ages the match window by just over five seconds and then by one more, so it closes
        // without waiting; the later slapper must end with 2 points and the earlier with none.
        d.match_time -= 5001;
        w.update(0);
        d.match_time -= 1000;
        w.update(0);
        assertFalse(d.match);
        assertEquals(2, score(w.players, 3));
        assertEquals(0, score(w.players, 0));
    }

    @Test
    void a_slap_with_no_match_takes_the_pile_at_once() {
        GameWorld w = playing();
        Deck d = w.deck;
        // The planted card is the called number from before the deal, and the slap that follows
        // must score 1 for player 3 at once and reset the deck's points to 0.
        d.cards_n[d.index + 1] = d.playingnumber;
        deal(w);
        pad(w, 3);
        assertEquals(1, score(w.players, 3));
        assertEquals(0, d.points);
    }

    @Test
    void pause_stops_the_deck_and_back_leads_to_choosing() {
        GameWorld w = playing();
        // Moves the pause button's clicktime back by just over a second before the tap at 350,
        // 435, which must leave the game paused.
        w.pause.clicktime -= 1001;
        tap(w, 350, 435);
        assertTrue(w.paused);
        int index = w.deck.index;
        float x = w.deck.get_pos().x;
        // While paused, two large-delta updates must move neither the deck's index nor its x
        // position.
        deal(w);
        assertEquals(index, w.deck.index);
        assertEquals(x, w.deck.get_pos().x);

        // A tap at 350, 275 on the pause screen must unpause and return to choosing with every
        // slot cleared.
        tap(w, 350, 275);
        assertEquals(GameState.choosing, w.state);
        assertFalse(w.paused);
        for (boolean slot : w.players.player_selected) assertFalse(slot);
    }

    private static GameWorld won_by_3() {
        GameWorld w = playing();
        // With points above 99, the next slap, by pad 0, ends the game, and the other player, 3,
        // must be the winner.
        w.deck.points = 100;
        pad(w, 0);
        w.update(0);
        assertEquals(GameState.victory, w.state);
        assertEquals(3, winner(w.players));
        return w;
    }

    @Test
    void a_score_over_99_ends_on_victory_then_repeat_or_back() {
        GameWorld w = won_by_3();
        click(w, w.playagain);
        assertEquals(GameState.playing, w.state);
        assertEquals(0, score(w.players, 0));
        // Replays until a new game starts with the called number already on the current card, so
        // the next deal can be checked for a match.
        while (w.deck.playingnumber != w.deck.cards_n[w.deck.index]) {
            w.deck.points = 100;
            pad(w, 0);
            w.update(0);
            click(w, w.playagain);
        }
        deal(w);
        assertTrue(w.deck.match);

        w = won_by_3();
        // backV leads from victory to choosing, not to start.
        click(w, w.backV);
        assertEquals(GameState.choosing, w.state);
    }
}
