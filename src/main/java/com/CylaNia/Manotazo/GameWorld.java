/*
 * Drives a touch card game's screens as a state machine. Each frame, update(delta) keeps
 * background music running on every screen except the playing one, then dispatches on state to one
 * per-screen handler. Menu handlers poll their ShowButtons in two steps: a click stamps clicktime
 * and hides sibling buttons, then once time_passed() holds, the handler restarts the buttons and
 * switches state. The language choice and the music toggle are saved in AssetLoader.memory and
 * read back on construction. Touch positions are scaled by conX and conY, which the button and
 * player checks receive.
 */
package com.CylaNia.Manotazo;

import com.CylaNia.Manotazo.Game.Deck;
import com.CylaNia.Manotazo.Game.Language;
import com.CylaNia.Manotazo.Game.ShowButton;
import com.CylaNia.Manotazo.Game.User;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;

public class GameWorld {

    /**
     * Defaults to on when no "music" key has been stored yet; options_update flips it, and update
     * reads it to decide whether to restart background music.
     */
    private boolean musicon = AssetLoader.memory.getBoolean("music",true);
    /**
     * When true, the ready button accepts only exactly two selected players, and the upgrade and
     * more-games buttons register clicks.
     */
    public boolean free=true;
    /**
     * Set by the pause button; while true, playingupdate skips deck and player updates and only
     * listens for the out button.
     */
    public boolean paused=false;
    int frames=0;
    Deck deck=new Deck();
    public User players;


    float conX;
    float conY;
    public Language language;
    /**
     * Current screen. update(delta) switches on it each frame, and only the constructor and the
     * handlers write it.
     */
    public GameState state;


    ShowButton english;
    ShowButton spanish;
    ShowButton play;
    ShowButton settings;
    ShowButton ready;
    ShowButton back;
    ShowButton ChangeL;
    ShowButton backO;
    ShowButton playagain;
    ShowButton backV;
    ShowButton help;
    ShowButton credits;
    ShowButton music;
    ShowButton full;
    ShowButton more;
    ShowButton pause;
    ShowButton out;


    /**
     * Shuffles and animates the deck, sets the scale factors, restores the saved language and
     * picks the first screen, then builds the buttons and labels them in that language.
     */
    public GameWorld() {
        deck.shuffle();
        deck.start_animation();
        players=new User();

        // scale factors from screen pixels to the 1280x720 virtual resolution
        conX=1280f/Gdx.graphics.getWidth();
        // On a 1920x1080 screen both factors are 2/3, so a touch at pixel 960 maps to virtual 640.
        conY=720f/Gdx.graphics.getHeight();


        language= Language.English;

        // Applies English first so assets have a language even with no stored code; libGDX
        // Preferences return 0 for a missing integer, which matches neither 2 nor 3 and leaves
        // English in place.
        AssetLoader.change_lang(language);

        // A missing "langchosen" key reads as false, so a first launch shows the language picker.
        if(AssetLoader.memory.getBoolean("langchosen") == false) {
            state=GameState.choose_lang;
        } else {
            state=GameState.start;
        }

        // stored language code: 2 = English, 3 = Spanish
        if(AssetLoader.memory.getInteger("lang")==2){language= Language.English;}
        if(AssetLoader.memory.getInteger("lang")==3){language=Language.Spanish;}

        // Applied again so the assets follow the stored code read just above.
        AssetLoader.change_lang(language);

        english =new ShowButton(AssetLoader.cardback,100,200,400,200,1680,"English");
        spanish =new ShowButton(AssetLoader.cardback,780,200,400,200,1680,"Spanish");
        play =new ShowButton(AssetLoader.cardback,420,360,400,225,1680,"Play");
        settings=new ShowButton(AssetLoader.cardback,0,360,400,225,1680,"Settings");
        ready =new ShowButton(AssetLoader.cardback,200,300,400,200,1680,"Ready");
        back =new ShowButton(AssetLoader.cardback,640,300,400,200,1680,"Back");
        ChangeL =new ShowButton(AssetLoader.cardback,440,100,400,200,1680,"Change Language");
        backO =new ShowButton(AssetLoader.cardback,440,400,400,200,1680,"Back");
        playagain =new ShowButton(AssetLoader.cardback,200,300,400,200,1680,"Repeat");
        backV =new ShowButton(AssetLoader.cardback,640,300,400,200,1680,"Back");
        help=new ShowButton(AssetLoader.cardback,840,360,400,225,1680,"Help");
        credits=new ShowButton(AssetLoader.cardback,0,400,400,200,1680,"Credits");
        music=new ShowButton(AssetLoader.cardback,840,400,400,200,1680,"Music");
        full=new ShowButton(AssetLoader.cardback,400,0,200,100,1680,"Upgrade");
        more=new ShowButton(AssetLoader.cardback,600,0,300,100,1680,"More games!");
        // The pause button starts visible with clicktime set to now, so the one-second check in
        // playingupdate ignores it during the first second.
        pause=new ShowButton(AssetLoader.cardback,230,360,240,150,360,"Pause");
        pause.set_show(true);
        pause.clicktime= TimeUtils.millis();
        out=new ShowButton(AssetLoader.cardback,230,200,240,150,200,"Back");



        // Relabels the buttons, which were built with English text, in case the restored language
        // is Spanish.
        change_lang(language);
    }

    /**
     * Sets the text of every menu button except the two language-picker buttons, which keep their
     * labels. The pause label set here is the unpaused one, and any other language value leaves
     * the labels untouched.
     */
    private void change_lang(Language lang) {
        if(lang==Language.English) {
            play.set_message("Play");
            ready.set_message("Ready");
            back.set_message("Back");
            settings.set_message("Settings");
            ChangeL.set_message("Change Language");
            backO.set_message("Back");
            playagain.set_message("Repeat");
            backV.set_message("Back");
            help.set_message("Help");
            credits.set_message("Credits");
            music.set_message("Music");
            full.set_message("Upgrade");
            more.set_message("More games!");
            pause.set_message("Pause");
            out.set_message("Back");
        }
        if(lang==Language.Spanish){
            play.set_message("Jugar");
            ready.set_message("Listo");
            back.set_message("Atras");
            settings.set_message("Opciones");
            ChangeL.set_message("Cambiar Lenguaje");
            backO.set_message("Atras");
            playagain.set_message("Repetir");
            backV.set_message("Atras");
            help.set_message("Ayuda");
            credits.set_message("Creditos");
            music.set_message("Musica");
            full.set_message("Mejorar");
            more.set_message("Mas juegos!");
            pause.set_message("Pausar");
            out.set_message("Salir");
        }
    }

    /**
     * Per-frame logic of a running round. It toggles pause through a debounced button; otherwise
     * it advances the deck and players, and moves to victory when deck.update returns false.
     */
    public void playingupdate(float delta){
        boolean match=true;
        System.out.println(TimeUtils.timeSinceMillis(pause.clicktime));
        if(pause.check_click_Simple(conX, conY)){
            // Toggles at most once per 1000 ms and never while deck.match is set. For example, a
            // touch 400 ms after the last toggle is ignored, while one at 1200 ms toggles and
            // restamps clicktime.
            if(TimeUtils.timeSinceMillis(pause.clicktime)>1000 && !deck.match){
                pause.clicktime= TimeUtils.millis();
                if(paused){
                    paused=false;
                    if(language==Language.English) {
                        pause.set_message("Pause");
                    } else {
                        pause.set_message("Pausar");
                    }
                } else {
                    // The label names the action the next press will take, so a paused game shows
                    // Play or Jugar.
                    paused=true;
                    if(language==Language.Spanish) {
                        pause.set_message("Jugar");
                    } else {
                        pause.set_message("Play");
                    }
                }
                pause.touched =false;
            }
        }
        if(!paused) {
            if (deck.update(delta, players, players.wholost) == false) {
                state = GameState.victory;
            }
            // Tells players.update whether the number being played equals the deck's current card
            // at deck.index.
            if(deck.playingnumber!=deck.cards_n[deck.index]) {match=false;}
            players.update(conX, conY, match, deck.match_time, deck.points, deck);
            // frames only advances once it is already positive, and wraps to 0 after passing 50.
            if (frames > 0) {frames+=1;}
            if (frames > 50) {frames = 0;}
        } else {
            // Leaving a paused round clears every player slot up to MAX_PLAYERS, returns to player
            // selection and unpauses. It restamps pause.clicktime, so the button waits another
            // second before it can toggle.
            if(out.check_click_Simple(conX, conY)){
                for (int i = 0; i < players.MAX_PLAYERS; i++) {
                    players.player_selected[i] =false;
                }
                state=GameState.choosing;
                pause.clicktime= TimeUtils.millis();
                paused=false;
                if(language==Language.English) {
                    pause.set_message("Pause");
                } else {
                    pause.set_message("Pausar");
                }
            }
        }
    }


    /**
     * On the language picker, a click on one button plays the slide sound and hides the other.
     * Once time_passed() holds, the choice is applied to assets and labels, saved as langchosen
     * plus code 2 or 3, flushed, and the start screen is shown.
     */
    private void chooselangupdate(){

        english.update();
        spanish.update();

        if(english.check_click(conX, conY)){
            AssetLoader.slide.play();
            english.clicktime= TimeUtils.millis();
            spanish.set_show(false);
        }
        if(english.time_passed()){
            english.restart();
            english.clicktime=0;
            language=Language.English;
            AssetLoader.change_lang(language);
            change_lang(language);
            state=GameState.start;
            AssetLoader.memory.putBoolean("langchosen",true);
            AssetLoader.memory.putInteger("lang",2);
            AssetLoader.memory.flush();
        }

        if(spanish.check_click(conX, conY)){
            AssetLoader.slide.play();
            spanish.clicktime=TimeUtils.millis();
            english.set_show(false);

        }
        if(spanish.time_passed()){
            spanish.restart();
            spanish.clicktime=0;
            language=Language.Spanish;
            AssetLoader.change_lang(language);
            change_lang(language);
            state=GameState.start;
            AssetLoader.memory.putBoolean("langchosen",true);
            AssetLoader.memory.putInteger("lang",3);
            AssetLoader.memory.flush();
        }
    }

    /**
     * On the main menu, play, settings and help each hide the other two on click and switch to
     * their screen once time_passed() holds. The upgrade and more-games buttons open a fixed link
     * and register clicks only while free is true.
     */
    private void start_update(){

        play.update();
        settings.update();
        help.update();

        if(full.check_click(conX, conY) && free){
            full.clicktime=TimeUtils.millis();
        }
        if(full.time_passed()){
            full.restart();
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.CylaNia.Manotazo.android");
        }

        if(more.check_click(conX, conY) && free){
            more.clicktime=TimeUtils.millis();
        }
        if(more.time_passed()){
            more.restart();
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.CylaNia.Artssassinationfree.android");
        }

        if(play.check_click(conX, conY)){
            AssetLoader.slide.play();
            play.clicktime=TimeUtils.millis();
            settings.set_show(false);
            help.set_show(false);
        }
        // Before entering player selection, settings is shown again explicitly and
        // players.start_choosing() is called.
        if(play.time_passed()){
            play.restart();
            settings.restart();
            play.clicktime=0;
            settings.clicktime=0;
            settings.set_show(true);
            players.start_choosing();
            help.restart();
            state=GameState.choosing;
        }

        if(settings.check_click(conX, conY)){
            AssetLoader.slide.play();
            settings.clicktime=TimeUtils.millis();
            play.set_show(false);
            help.set_show(false);
        }
        if(settings.time_passed()){
            play.restart();
            settings.restart();
            play.clicktime=0;
            help.restart();
            settings.clicktime=0;
            play.set_show(true);
            state=GameState.settings;
        }

        if(help.check_click(conX, conY)){
            AssetLoader.slide.play();
            help.clicktime=TimeUtils.millis();
            play.set_show(false);
            settings.set_show(false);
        }
        if(help.time_passed()){
            play.restart();
            settings.restart();
            help.restart();
            state=GameState.help;
        }


    }

    /**
     * On player selection, players.choose_update handles the slot touches; ready starts a round
     * and back returns to the start screen.
     */
    private void choosing_update(){
        players.choose_update(conX, conY);
        back.update();
        ready.update();

        if(ready.check_click(conX, conY)){
            AssetLoader.slide.play();
            // A click plays the sound and restarts ready even when the count check below fails, in
            // which case no clicktime is stamped and back stays visible.
            ready.restart();
            if(free == false) {
                if (players.get_selected() > 1) {
                    ready.clicktime = TimeUtils.millis();
                    back.set_show(false);
                }
            }
            else {
                // In free mode only exactly two selected players pass, so counts of 1 and 3 are
                // rejected; otherwise any count above one is accepted.
                if (players.get_selected() > 1 && players.get_selected()<3) {
                    ready.clicktime = TimeUtils.millis();
                    back.set_show(false);
                }
            }
        }
        // Resets the menu buttons, players and deck, then shuffles again after deck.restart() so
        // the round's order is drawn after the reset, and starts the deck animation before
        // entering play.
        if(ready.time_passed()){
            play.restart();
            back.restart();
            ready.restart();
            play.clicktime=0;
            back.clicktime=0;
            ready.clicktime=0;
            deck.shuffle();
            players.restart();
            deck.restart();
            deck.shuffle();
            deck.start_animation();
            state=GameState.playing;
            back.set_show(true);
        }
        if(back.check_click(conX, conY)){
            AssetLoader.slide.play();
            back.clicktime=TimeUtils.millis();
            ready.set_show(false);
        }
        if(back.time_passed()){
            play.restart();
            back.restart();
            ready.restart();
            play.clicktime=0;
            back.clicktime=0;
            ready.clicktime=0;
            state=GameState.start;
            ready.set_show(true);
        }

    }

    /**
     * On the settings screen, music toggles on time_passed() without hiding other buttons, and
     * change-language flips between English and Spanish while staying on this screen. Back returns
     * to start, and credits opens the credits screen.
     */
    private void options_update(){
        ChangeL.update();
        backO.update();
        credits.update();
        if(music.check_click(conX, conY)){
            music.clicktime=TimeUtils.millis();
        }
        // Each toggle writes the new state under "music" and flushes, so the default of true read
        // by the field only applies before the first toggle.
        if(music.time_passed()){
            if(musicon==false) {
                musicon = true;
                AssetLoader.backgroundm.play();
                AssetLoader.memory.putBoolean("music",true);
                AssetLoader.memory.flush();
            } else if(musicon) {
                musicon = false;
                AssetLoader.backgroundm.stop();
                AssetLoader.memory.putBoolean("music",false);
                AssetLoader.memory.flush();
            }
            music.restart();
        }
        if(ChangeL.check_click(conX, conY)){
            AssetLoader.slide.play();
            ChangeL.clicktime=TimeUtils.millis();
            backO.set_show(false);
            credits.set_show(false);
        }
        if(ChangeL.time_passed()){
            ChangeL.restart();
            backO.restart();
            credits.restart();
            // Any language other than English switches to English; the stored code uses the same
            // 2/3 mapping the constructor reads.
            if(language==Language.English) {
                language=Language.Spanish;
                AssetLoader.memory.putInteger("lang",3);
                AssetLoader.memory.flush();
            } else {
                language=Language.English;
                AssetLoader.memory.putInteger("lang",2);
                AssetLoader.memory.flush();
            }
            // Both the button labels and the asset language follow the new choice.
            change_lang(language);
            AssetLoader.change_lang(language);
        }
        if(backO.check_click(conX, conY)){
            AssetLoader.slide.play();
            backO.clicktime=TimeUtils.millis();
            ChangeL.set_show(false);
            credits.set_show(false);
        }
        if(backO.time_passed()){
            backO.restart();
            ChangeL.restart();
            credits.restart();
            state=GameState.start;
        }
        if(credits.check_click(conX, conY)){
            AssetLoader.slide.play();
            credits.clicktime=TimeUtils.millis();
            ChangeL.set_show(false);
            backO.set_show(false);
        }
        if(credits.time_passed()){
            backO.restart();
            ChangeL.restart();
            credits.restart();
            state=GameState.credits;
        }
    }

    /**
     * On the victory screen, repeat starts a new round directly, while back returns to player
     * selection without clearing player_selected.
     */
    private void victory_update(){
        playagain.update();
        backV.update();

        if(playagain.check_click(conX, conY)){
            AssetLoader.slide.play();
            playagain.clicktime=TimeUtils.millis();
            backV.restart();
            backV.set_show(false);
        }

        // Unlike the ready path in choosing_update, this path shuffles only before restarting the
        // deck and does not call deck.start_animation().
        if(playagain.time_passed()){
            playagain.restart();
            state=GameState.playing;
            deck.shuffle();
            players.restart();
            backV.restart();
            deck.restart();
        }

        if(backV.check_click(conX, conY)){
            AssetLoader.slide.play();
            backV.clicktime=TimeUtils.millis();
            playagain.restart();
            playagain.set_show(false);
        }
        if(backV.time_passed()){
            playagain.restart();
            backV.restart();
            state=GameState.choosing;
        }


    }

    /**
     * Any screen touch returns to the start screen.
     */
    private void help_update(){
        if(Gdx.input.isTouched())
            state=GameState.start;
    }

    /**
     * Any screen touch returns to the settings screen, where credits is opened from.
     */
    private void credits_update(){
        if(Gdx.input.isTouched())
            state=GameState.settings;
    }

    /**
     * Called once per frame; only the playing handler uses delta.
     */
    public void update(float delta) {
            // When music is enabled, it is restarted on every screen except playing and stopped
            // while a round runs, so entering play silences it and leaving play brings it back.
            if(!AssetLoader.backgroundm.isPlaying() && state!=GameState.playing && musicon) {
                AssetLoader.backgroundm.play();
            }

            if(state==GameState.playing && AssetLoader.backgroundm.isPlaying()) {
                AssetLoader.backgroundm.stop();
            }

            switch (state) {

                case playing:
                    playingupdate(delta);
                    break;
                case choose_lang:
                    chooselangupdate();
                    break;
                case start:
                    start_update();
                    break;
                case choosing:
                    choosing_update();
                    break;
                case settings:
                    options_update();
                    break;
                case victory:
                    victory_update();
                    break;
                case help:
                    help_update();
                    break;
                case credits:
                    credits_update();
                    break;
            }
    }


}
