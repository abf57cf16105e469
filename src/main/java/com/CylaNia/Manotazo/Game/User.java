/*
 * Tracks up to eight touch pads around the screen: which are in play, their scores, touch
 * highlights and touch times during a match. After start_choosing, choose_update toggles pads in
 * the selection phase. During play, update reads touches each frame, gives Deck points to whoever
 * touches outside a match, and picks wholost after five seconds of a match. Deck.update calls
 * choose_winner once a score passes 99, and Deck.victory_render reads the winner.
 */
package com.CylaNia.Manotazo.Game;

import com.CylaNia.Manotazo.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

public class User {
    public final int MAX_PLAYERS = 8;
    final float dimensions = 64;
    int winner = 0;
    int[] player_score = new int[MAX_PLAYERS];
    boolean[] draw_red = new boolean[MAX_PLAYERS];
    /**
     * Frame counter that debounces selection toggles, capped at 40.
     */
    int canclick = 0;
    //allow the player to touch once
    boolean[] player_touched = new boolean[MAX_PLAYERS];
    /**
     * Set by update to the index of the losing player; stays 99 until one is chosen.
     */
    public int wholost = 99;
    //timers
    long[] player_touch_time = new long[MAX_PLAYERS];
    //start with 1
    int current_players = 1;
    //postions for rendering
    Vector2[] player_positions = new Vector2[MAX_PLAYERS];
    Sprite[] player_touch = new Sprite[MAX_PLAYERS];
    public boolean[] player_selected = new boolean[MAX_PLAYERS];
    float[] player_time = new float[MAX_PLAYERS];
    /**
     * Every pad starts selected and placed at 10000,10000 until align sets the real positions.
     */
    public User() {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            player_score[i] = 0;
            player_positions[i] = new Vector2();
            player_positions[i].set(10000, 10000);
            player_touch[i] = new Sprite(AssetLoader.touch);
            player_selected[i] = true;
            player_touch_time[i] = 0;
            player_touched[i] = false;
            draw_red[i] = false;
        }
        align();
    }

    public void start_choosing() {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            player_selected[i] = false;
        }
        canclick = 0;
    }

    /**
     * Pads 0-3 are rotated 90 degrees, so their hit box swaps width and height; pads 4-7 use the
     * sprite size as is. Any of the first 20 pointers inside a pad counts.
     */
    private boolean check_touch(int i, float cX, float cY) {
        //Check every touch pointer, up to 20 fingers
        for (int u = 0; u < 20; u++) {
            if (!Gdx.app.getInput().isTouched(u))
                continue;
            float X = Gdx.input.getX(u) * cX;
            float Y = Gdx.input.getY(u) * cY;
            float mpx = player_touch[i].getBoundingRectangle().x;
            float mpy = player_touch[i].getBoundingRectangle().y;
            float w = player_touch[i].getWidth();
            float h = player_touch[i].getHeight();
            if ((i < 4 && X > mpx && X < mpx + h && Y > mpy && Y < mpy + w) ||
                    (i > 3 && X > mpx && X < mpx + w && Y > mpy && Y < mpy + h)) {
                return true;
            }
        }
        return false;
    }

    public void choose_update(float cX, float cY) {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if (check_touch(i, cX, cY))
            {
                // A toggle needs more than 10 calls since the last one, so a held finger flips a
                // pad every 11 calls rather than every frame. The counter is shared, so toggling
                // one pad also delays the others.
                if(canclick > 10) {
                    player_selected[i] = !player_selected[i];
                    canclick = 0;
                }
            }
        }
        if(canclick < 40)
            canclick++;
    }

    /**
     * win says a match is running and wintime is when it started.
     */
    public void update(float cX, float cY, boolean win, long wintime, int amount, Deck deck) {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if (player_selected[i]) {
                if (check_touch(i, cX, cY)) {
                    player_touch[i].setAlpha(100f);
                    // Red shows for a touch only outside a match.
                    draw_red[i] = !deck.match;
                    //Record the first touch time during a match
                    if (win && !player_touched[i]) {
                        player_touch_time[i] = TimeUtils.millis();
                        player_touched[i] = true;
                    }
                    //Update player score
                    if (!win) {
                        // Outside a match, a touch takes every point the deck has gathered, and a
                        // total above 99 ends the game through deck.end.
                        player_score[i] += deck.points;
                        deck.points = 0;
                        if (player_score[i] > 99)
                            deck.end = true;
                    }
                } else {
                    player_touch[i].setAlpha(1f);
                    draw_red[i] = false;
                }
            }
        }
        //reset touches once the match time is over
        if (TimeUtils.timeSinceMillis(wintime) > 6000 && TimeUtils.timeSinceMillis(wintime) < 6100) {
            // Touch records clear only when a call lands 6000-6100 ms after wintime, so update
            // must run at least once in that 100 ms window.
            for (int ii = 0; ii < MAX_PLAYERS; ii++) {
                if (player_selected[ii]) {
                    player_touched[ii] = false;
                    player_touch_time[ii] = 0;
                }
            }
        }
        //choose the looser if win time is > 5sec
        if (win && TimeUtils.timeSinceMillis(wintime) > 5000) {
            // A selected player with no touch, or whose touch is older than 5 s, loses. If several
            // qualify, the highest index ends up in wholost because later ones overwrite it.
            boolean someoneforgot = false;
            for (int i = 0; i < MAX_PLAYERS; i++) {
                if (player_selected[i] && ((TimeUtils.timeSinceMillis(player_touch_time[i]) > 5000 || player_touch_time[i] == 0))) {
                    someoneforgot = true;
                    wholost = i;
                }
            }
            if (!someoneforgot) {
                // Otherwise the latest touch loses. Starting one below player 0's time lets the
                // first selected pad be picked; times 100, 250 and 180 choose pad 1.
                long latest = player_touch_time[0] - 1;
                for (int ii = 0; ii < MAX_PLAYERS; ii++) {
                    if (player_selected[ii] && player_touch_time[ii] > latest) {
                        latest = player_touch_time[ii];
                        wholost = ii;
                    }
                }
            }
        }
        // Prints each selected pad's touch time on every call.
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if (player_selected[i]) {
                System.out.println(i + "  " + player_touch_time[i]);
            }
        }
    }

    /**
     * Pads 0-1 sit on the left and 2-3 on the right, rotated 90 degrees with the left pair
     * flipped; pads 4-5 sit at y 520 and 6-7 at y 0. Each sprite is 344 by 204 before rotation.
     */
    private void align() {
        //left and right players
        player_positions[0].set(-80, 70);
        player_positions[1].set(-80, 430);
        player_positions[2].set(1000, 70);
        player_positions[3].set(1000, 430);
        //top and bottom players
        player_positions[4].set(200, 520);
        player_positions[5].set(720, 520);
        player_positions[6].set(200, 0);
        player_positions[7].set(720, 0);
        for (int i = 0; i < MAX_PLAYERS; i++) {
            player_touch[i].setBounds(player_positions[i].x, player_positions[i].y, 344, 204);
        }
        player_touch[0].setRotation(90);
        player_touch[0].setFlip(true, false);
        player_touch[0].setColor(6, 21, 222, 1);
        player_touch[1].setRotation(90);
        player_touch[1].setFlip(true, false);
        player_touch[1].setColor(255, 248, 7, 1);
        player_touch[2].setRotation(90);
        player_touch[2].setColor(255, 26, 0, 1);
        player_touch[3].setRotation(90);
        player_touch[3].setColor(38, 192, 100, 1);
        player_touch[4].setColor(116,121,255,1);
        player_touch[5].setColor(00, 200, 00, 1);
        player_touch[6].setColor(255, 0, 100, 1);
        player_touch[7].setColor(10, 100, 200, 1);
    }

    public void choose_render(SpriteBatch batcher, Deck deck) {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if (player_selected[i]) {
                player_touch[i].setAlpha(1f);
            } else {
                player_touch[i].setAlpha(100f);
            }
            player_touch[i].draw(batcher);
        }
    }

    /**
     * Counts the pads currently selected.
     */
    public int get_selected() {
        int ret = 0;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if (player_selected[i])
                ret++;
        }
        return ret;
    }

    /**
     * Draws selected pads with their scores. The red overlay swaps width and height for the
     * rotated pads 0-3, matching check_touch.
     */
    public void render(SpriteBatch batcher, BitmapFont f) {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if (player_selected[i]) {
                player_touch[i].draw(batcher);
                f.draw(batcher, player_score[i] + "", player_touch[i].getBoundingRectangle().x + 80, player_touch[i].getBoundingRectangle().y + 75);
                if (draw_red[i]) {
                    if (i > 3)
                        batcher.draw(AssetLoader.red, player_touch[i].getBoundingRectangle().x, player_touch[i].getBoundingRectangle().y, player_touch[i].getWidth(), player_touch[i].getHeight());
                    else
                        batcher.draw(AssetLoader.red, player_touch[i].getBoundingRectangle().x, player_touch[i].getBoundingRectangle().y, player_touch[i].getHeight(), player_touch[i].getWidth());
                }
            }
        }
    }

    /**
     * Zeros the scores of selected pads only.
     */
    public void restart() {
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if (player_selected[i]) {
                player_score[i] = 0;
            }
        }
    }

    /**
     * The lowest score among selected pads wins, and ties keep the lower index because the test is
     * strict. If no pad is selected, winner stays 200.
     */
    public void choose_winner() {
        int winnerscore = 200;
        winner = 200;
        for (int i = 0; i < MAX_PLAYERS; i++) {
            if (player_selected[i] && player_score[i] < winnerscore) {
                winner = i;
                winnerscore = player_score[i];
            }
        }
    }
}
