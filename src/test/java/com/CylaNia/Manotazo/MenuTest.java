/*
 * Drives the menus through GameWorld.update with mocked touches and checks the resulting state,
 * language, saved settings and button labels. The language is saved to preferences and restored on
 * the next start. Button delays are skipped by shifting clicktime. The store buttons are checked
 * through the Net mock, and the music toggle through a mocked Music.
 */
package com.CylaNia.Manotazo;

import com.CylaNia.Manotazo.Game.Harness;
import com.CylaNia.Manotazo.Game.Language;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

class MenuTest extends Harness {

    @Test
    void opens_on_the_language_screen_once_then_on_the_start_menu_in_the_saved_language() {
        // With empty settings the world opens on choose_lang; only the langchosen flag set by
        // started() moves it to start.
        assertEquals(GameState.choose_lang, new GameWorld().state);

        // Stored value 3 is read back as Spanish and 2 as English, as the later assertions on lang
        // show.
        AssetLoader.memory.putInteger("lang", 3);
        GameWorld w = started();
        assertEquals(GameState.start, w.state);
        assertEquals(Language.Spanish, w.language);
        assertEquals("Jugar", label(w.play));
    }

    @Test
    void choosing_a_language_saves_it_and_leads_to_start_after_the_buttons_two_seconds() {
        GameWorld w = new GameWorld();
        // This tap lands on the english button, since its clicktime is shifted below; five frames
        // stay within its two seconds, so the state must not change yet.
        tap(w, 300, 300);
        frames(w, 5);
        assertEquals(GameState.choose_lang, w.state);
        w.english.clicktime -= 2001;
        w.update(0);
        assertEquals(GameState.start, w.state);
        assertTrue(AssetLoader.memory.getBoolean("langchosen"));
        assertEquals(2, AssetLoader.memory.getInteger("lang"));

        // Cleared without a flush, so the second world is built from empty settings.
        AssetLoader.memory.clear();
        w = new GameWorld();
        click(w, w.spanish);
        assertEquals(GameState.start, w.state);
        assertEquals(Language.Spanish, w.language);
        assertEquals(3, AssetLoader.memory.getInteger("lang"));
        assertEquals("Jugar", label(w.play));
    }

    @Test
    void start_menu_leads_to_each_screen_and_the_store_and_a_tap_on_help_returns() {
        GameWorld w = started();
        click(w, w.play);
        assertEquals(GameState.choosing, w.state);
        for (boolean slot : w.players.player_selected) assertFalse(slot);

        w = started();
        click(w, w.settings);
        assertEquals(GameState.settings, w.state);

        w = started();
        click(w, w.help);
        assertEquals(GameState.help, w.state);
        // Any tap on the help screen returns to start; the screen centre is used here.
        tap(w, 640, 360);
        assertEquals(GameState.start, w.state);

        w = started();
        click(w, w.full);
        // Each store button must open its own store page through Gdx.net, and neither may leave
        // the start screen.
        verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.CylaNia.Manotazo.android");
        click(w, w.more);
        verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.CylaNia.Artssassinationfree.android");
        assertEquals(GameState.start, w.state);
    }

    @Test
    void settings_switch_language_and_music_both_ways_and_lead_to_credits_and_back() {
        GameWorld w = started();
        click(w, w.settings);
        click(w, w.ChangeL);
        assertEquals(Language.Spanish, w.language);
        assertEquals(3, AssetLoader.memory.getInteger("lang"));
        assertEquals("Cambiar Lenguaje", label(w.ChangeL));
        click(w, w.ChangeL);
        assertEquals(Language.English, w.language);
        assertEquals(2, AssetLoader.memory.getInteger("lang"));
        assertEquals("Change Language", label(w.ChangeL));

        // A new Music mock before each toggle lets verify see only that toggle's stop or play;
        // each getBoolean default is the opposite of the expected value, so a missing key fails.
        AssetLoader.backgroundm = mock(Music.class);
        click(w, w.music);
        verify(AssetLoader.backgroundm).stop();
        assertFalse(AssetLoader.memory.getBoolean("music", true));
        AssetLoader.backgroundm = mock(Music.class);
        click(w, w.music);
        verify(AssetLoader.backgroundm).play();
        assertTrue(AssetLoader.memory.getBoolean("music", false));

        // Two hundred idle frames separate this click from the previous touch.
        frames(w, 200);
        click(w, w.credits);
        assertEquals(GameState.credits, w.state);
        // A tap leaves credits for settings, not for start.
        tap(w, 640, 360);
        assertEquals(GameState.settings, w.state);

        frames(w, 200);
        click(w, w.backO);
        assertEquals(GameState.start, w.state);
    }
}
