/*
 * Shared base for the game tests. It starts libGDX once on the headless backend and swaps in
 * mocked GL, graphics and input. Before each test it gives Net a new mock and wipes the saved
 * settings. The helpers then drive a GameWorld one update at a time: a screen point becomes a
 * mocked touch for one frame, a ShowButton is clicked past its delay, and labels, scores and the
 * winner are read back.
 */
package com.CylaNia.Manotazo.Game;

import com.CylaNia.Manotazo.AssetLoader;
import com.CylaNia.Manotazo.GameWorld;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.ArgumentCaptor;

import java.io.File;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

// The game as GameScreen drives it: libGDX's headless backend with a mocked GL,
// a 1280x720 screen, a test touch and a test Net; settings kept under target/.
public abstract class Harness {
    /**
     * A single Input mock shared by every test; touch and release re-stub it rather than replace
     * it, so the overridden getInput keeps returning the same object.
     */
    protected static final Input input = mock(Input.class);

    @BeforeAll
    static void start_gdx() {
        // Gdx.app stays set after the first test class, so later classes reuse the same
        // application and mocks.
        if (Gdx.app != null) return;
        // Set before the application is built, so headless preferences are stored below target.
        System.setProperty("user.home", new File("target").getAbsolutePath());
        new HeadlessApplication(new ApplicationAdapter() {}) {
            @Override
            public Input getInput() { return Harness.input; }
        };
        // Assigned after the application is built, so these mocks replace whatever it installed;
        // GL calls do nothing and the screen reports 1280x720.
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(1280);
        when(Gdx.graphics.getHeight()).thenReturn(720);
        Gdx.input = input;
    }

    @BeforeEach
    void empty_settings() {
        // A new Net mock for each test means a verify on openURI counts only that test's calls.
        Gdx.net = mock(Net.class);
        AssetLoader.load();
        // Clear then flush wipes the stored preferences, so language, langchosen and music start
        // unset.
        AssetLoader.memory.clear();
        AssetLoader.memory.flush();
        // Leaves the pointer up in case the previous test ended during a touch.
        release();
    }

    protected static GameWorld started() {
        // With langchosen set, a new GameWorld skips the language screen and opens on start, as
        // MenuTest checks.
        AssetLoader.memory.putBoolean("langchosen", true);
        return new GameWorld();
    }

    protected static void touch(float x, float y) {
        when(input.isTouched()).thenReturn(true);
        when(input.isTouched(0)).thenReturn(true);
        // Coordinates are cast to int, so fractional button centres are truncated; both the
        // default getters and the pointer-0 getters are stubbed, since either may be read.
        when(input.getX()).thenReturn((int) x);
        when(input.getX(0)).thenReturn((int) x);
        when(input.getY()).thenReturn((int) y);
        when(input.getY(0)).thenReturn((int) y);
    }

    protected static void release() {
        when(input.isTouched()).thenReturn(false);
        when(input.isTouched(0)).thenReturn(false);
    }

    // one frame with a finger down at x, y
    protected static void tap(GameWorld w, float x, float y) {
        touch(x, y);
        w.update(0);
        release();
    }

    protected static void frames(GameWorld w, int n) {
        for (int i = 0; i < n; i++) w.update(0);
    }

    // a click, then the button's two seconds
    protected static void click(GameWorld w, ShowButton b) {
        tap(w, b.get_pos().x + b.get_width() / 2f, b.get_pos().y + b.get_height() / 2f);
        // Moves clicktime back by just over the two seconds, so the next update treats the
        // button's delay as passed; a clicktime of zero is left as is.
        if (b.clicktime != 0) b.clicktime -= 2001;
        w.update(0);
    }

    // a tap on player i's pad, a moment after the last one
    protected static void pad(GameWorld w, int i) {
        // Eleven idle frames first, so this tap is counted as a new touch rather than part of the
        // last one.
        frames(w, 11);
        Rectangle r = w.players.player_touch[i].getBoundingRectangle();
        tap(w, r.x + r.width / 2, r.y + r.height / 2);
    }

    protected static String label(ShowButton b) {
        // Renders with a mock font and captures the text given to its draw; verify expects exactly
        // one draw call, so a button that draws twice would fail here.
        BitmapFont font = mock(BitmapFont.class);
        b.render(mock(SpriteBatch.class), font, 0);
        ArgumentCaptor<CharSequence> text = ArgumentCaptor.forClass(CharSequence.class);
        verify(font).draw(any(Batch.class), text.capture(), anyFloat(), anyFloat());
        return text.getValue().toString();
    }

    protected static int score(User u, int i) {
        return u.player_score[i];
    }

    protected static int winner(User u) {
        return u.winner;
    }
}
