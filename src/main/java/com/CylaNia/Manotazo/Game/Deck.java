/*
 * Runs the card-flipping round: a 52-card deck whose cards fly one at a time from a corner to a
 * fixed spot, while a called rank advances with each card and is announced by sound. When a
 * landing card equals the called rank, a match starts. update then waits six seconds, credits the
 * accumulated points to the score at the given index, and reshuffles. Calls run start_animation or
 * restart first, then update each frame, which drives animation. points, match and end are also
 * read or changed by User.
 */
package com.CylaNia.Manotazo.Game;

import com.CylaNia.Manotazo.AssetLoader;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Random;

public class Deck extends GObject {
    /**
     * Set once a score passes 99; from then on update only picks a winner and returns false.
     */
    boolean end;
    public int points = 0;
    public long match_time = 0;
    public boolean match = false;
    /**
     * The called rank, compared against cards_n[index] to detect a match.
     */
    public cardnumber playingnumber = cardnumber.two;
    public int index = 0;
    /**
     * cards and cards_n are parallel, so the image and the rank at each slot stay paired through
     * shuffle.
     */
    private TextureRegion[] cards = new TextureRegion[52];
    /**
     * Set for a slot when its card lands in animation.
     */
    private boolean[] visc = new boolean[52];
    public cardnumber[] cards_n = new cardnumber[52];
    public Deck() {
        int i = 0;
        //Initiate visibility booleans as false
        for (i = 0; i < 52;i++)
            visc[i] = false;
        //Index for next card
        int in = 0;
        //First group of cards will be A
        playingnumber = cardnumber.A;
        //Initiate all 52 cards, four per value, starting with A
        for (i = 0; i < 13; i++) {
            // Row i of AssetLoader.cards supplies four images for one rank. The first row is
            // tagged A, then two, three and so on, so slots 0-3 are A, 4-7 are two and 48-51 are
            // K.
            for (int u = 0; u < 4; u++) {
                cards[in] = AssetLoader.cards[i][u];
                cards_n[in] = playingnumber;
                in++;
            }
            next_card_is();
        }
        playingnumber = cardnumber.A;
    }
    //Specific function to reuse code
    private void next_card_is(){
        // Advances the called rank one step in cardnumber order, wrapping A back to two.
        switch (playingnumber) {
            case two:
                playingnumber = cardnumber.three;
                break;
            case three:
                playingnumber = cardnumber.four;
                break;
            case four:
                playingnumber = cardnumber.five;
                break;
            case five:
                playingnumber = cardnumber.six;
                break;
            case six:
                playingnumber = cardnumber.seven;
                break;
            case seven:
                playingnumber = cardnumber.eight;
                break;
            case eight:
                playingnumber = cardnumber.nine;
                break;
            case nine:
                playingnumber = cardnumber.ten;
                break;
            case ten:
                playingnumber = cardnumber.J;
                break;
            case J:
                playingnumber = cardnumber.Q;
                break;
            case Q:
                playingnumber = cardnumber.K;
                break;
            case K:
                playingnumber = cardnumber.A;
                break;
            case A:
                playingnumber = cardnumber.two;
                break;
        }
    }
    /**
     * Plays the announcement clip for the current called rank and changes nothing else.
     */
    private void play_sound(){
        switch (playingnumber){
            case two:{
                AssetLoader.twoen.play();
                break;
            }
            case three:{
                AssetLoader.threeen.play();
                break;
            }
            case four:{
                AssetLoader.fouren.play();
                break;
            }
            case five:{
                AssetLoader.fiveen.play();
                break;
            }
            case six:{
                AssetLoader.sixen.play();
                break;
            }
            case seven:{
                AssetLoader.sevenen.play();
                break;
            }
            case eight:{
                AssetLoader.eighten.play();
                break;
            }
            case nine:{
                AssetLoader.nineen.play();
                break;
            }
            case ten:{
                AssetLoader.tenen.play();
                break;
            }
            case J:{
                AssetLoader.jen.play();
                break;
            }
            case Q:{
                AssetLoader.qen.play();
                break;
            }
            case K:{
                AssetLoader.ken.play();
                break;
            }
            case A:{
                AssetLoader.aen.play();
                break;
            }
        }
    }
    /**
     * Draws the previous card resting at 484,180, then the moving card's shadow 50 right and 30
     * up, then the current card on top, all at 312 by 488. During a match the remaining seconds
     * use integer division, so 2500 ms elapsed shows (6000-2500)/1000 = 3.
     */
    public void render(SpriteBatch sp, BitmapFont f) {
        if (index > 0) {
            sp.draw(cards[index - 1], 484, 180, 312, 488);
        }
        //draw the shadow
          sp.draw(AssetLoader.shadow, 50 + get_pos().x, get_pos().y + 30, 312, 488);
          sp.draw(cards[index], get_pos().x, get_pos().y, 312, 488);
        if (match)
            f.draw(sp, (6000 - TimeUtils.timeSinceMillis(match_time))/1000 + "", 600, 30);
    }
    /**
     * Draws the pad sprite picked by choose_winner, so that must run first.
     */
    public void victory_render(SpriteBatch sp, BitmapFont f, User u){
        f.draw(sp,"The Winner is",500,200);
        u.player_touch[u.winner].draw(sp);
    }
    /**
     * Resets the round and skips leading cards whose rank already equals the called rank, so the
     * first card flown is not an instant match. For example, with rank two called and slots 0 and
     * 1 both two, index becomes 2.
     */
    public void start_animation() {
        points = 0;
        end = false;
        set_pos(1280, 720);
        index = 0;
        while(playingnumber == cards_n[index])
            index++;
    }
    /**
     * Replays the announcement and, if the card about to fly already matches, starts the six
     * second match clock now.
     */
    public void restart(){
        end = false;
        points = 0;
        play_sound();
        if(playingnumber == cards_n[index]) {
            match_time = TimeUtils.millis();
        }
    }
    /**
     * Returns true while the game runs and false once end is set. After a match has lasted 6000
     * ms, points go to the score at index l, and a score above 99 ends the game. The deck is then
     * reshuffled, the called rank is reset to two, and the card is sent back to the start corner.
     */
    public boolean update(float delta, User p, int l) {
        if (end) {
            p.choose_winner();
        }else {
            animation(delta);
            if (match && TimeUtils.timeSinceMillis(match_time) > 6000) {
                p.player_score[l] += points;
                points = 0;
                if (p.player_score[l] > 99) {
                    end = true;
                }
                match = false;
                shuffle();
                index = 0;
                playingnumber = cardnumber.two;
                points = 0;
                set_pos(1280,720);
                // The clock is stamped as soon as the top card matches, before it lands, so the
                // six seconds include its flight.
                if(playingnumber == cards_n[index]) {
                    match_time = TimeUtils.millis();
                }
                if(!end) {
                    play_sound();
                }
            }
                return true;
        }
        return false;
    }

    /**
     * Moves the current card toward 484,200 and resolves it on arrival; it does nothing while a
     * match is running.
     */
    public void animation(float delta) {
        if (!match) {
            // Slot 51 is never flown. Once index passes 50 the deck reshuffles and restarts at
            // slot 0 but keeps the called rank, which restore inside shuffle would otherwise reset
            // to A.
            if (index > 50) {
                index = 0;
                cardnumber called = playingnumber;
                shuffle();
                playingnumber = called;
                if(playingnumber == cards_n[index]) {
                    match_time = TimeUtils.millis();
                }
            }
            //484,200 is the target position for the card, set_pos(1280,720); is the start position
            float diffx = 484 - get_pos().x;
            float diffy = 200 - get_pos().y;
            // Arrival needs both axes within 1 px of the target or past it. From 1280,720, x needs
            // about 796/1200 = 0.66 s and y about 520/900 = 0.58 s, so y keeps sinking below 200
            // until x arrives.
            if (diffx > -1f && diffy > -1f) {
                visc[index] = true;
                //Checking for Match
                if (playingnumber == cards_n[index]) {
                    // A match earns one more point on top of those from the cards already passed.
                    points++;
                    match = true;
                }
                // Each passed card adds a point, advances the index and the called rank, and
                // restarts the flight from the corner.
                if (!match) {
                    index++;
                    points++;
                    set_pos(1280, 720);
                    next_card_is();
                    play_sound();
                    if(playingnumber == cards_n[index]) {
                        match_time = TimeUtils.millis();
                    }
                }

            } else {
                //Speed on both axis -1200 px/sec on X,-900 px/sec on Y
                set_vel(-1200, -900);
                // cpy keeps the scaling from altering the stored velocity, which get_vel returns
                // by reference.
                position.add(get_vel().cpy().scl(delta));
            }
        }
    }
    //shuffle deck
    public void shuffle() {
        // restore rebuilds the sorted order first, so each shuffle starts from the same
        // arrangement and leaves the called rank at A.
        AssetLoader.sorting.play();
        restore();
        //cards
        TextureRegion[] copies = new TextureRegion[52];
        cardnumber[] numbers = new cardnumber[52];
        int i = 0;
        for (i = 0; i < 52; i++) {
            copies[i] = cards[i];
            numbers[i] = cards_n[i];
        }
        Random r = new Random();
        for (i = 0; i < 52; i++) {
            // Picks a slot from the unplaced range i..51 and swaps it into position i, a
            // Fisher-Yates pass over the copies.
            int number = i + r.nextInt(52 - i);
            cards[i] = copies[number];
            cards_n[i] = numbers[number];
            copies[number] = copies[i];
            numbers[number] = numbers[i];
        }
    }
    /**
     * Same fill as the constructor: four images per rank row, with ranks tagged from A onward.
     */
    private void restore(){
        //Index for next card
        int i = 0;
        int in = 0;
        playingnumber = cardnumber.A;
        //Reload cards
        for (i = 0; i < 13; i++) {
            for (int u = 0; u < 4; u++) {
                cards[in] = AssetLoader.cards[i][u];
                cards_n[in] = playingnumber;
                in++;
            }
            next_card_is();
        }
        playingnumber = cardnumber.A;
    }
}
