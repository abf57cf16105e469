/*
 * Draws each frame into a fixed 1280 by 720 view whose y axis points down, picking one drawing
 * routine by the world's current state. The renderer only reads the GameWorld given to its
 * constructor and the static assets in AssetLoader; buttons, players and the deck draw themselves
 * through the shared batch and font. render wraps every routine in a single begin/end pair, so the
 * routines only issue draw calls. The font's scale is shared state: render resets it to 3 each
 * frame, routines change it before drawing, and later draws inherit whichever scale was set last.
 */
package com.CylaNia.Manotazo;

import com.CylaNia.Manotazo.Game.Language;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameRenderer {
	private OrthographicCamera cam=new OrthographicCamera();
	private SpriteBatch batcher;
	private GameWorld gameworld;
	private BitmapFont font;
	public GameRenderer(GameWorld gw){
		// With y pointing down, (0,0) is the top-left corner. The camera's projection is copied
		// into the batch once, here.
		cam.setToOrtho(true,1280,720);
		batcher=new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		gameworld=gw;
		font=new BitmapFont(Gdx.files.internal("font.fnt"),Gdx.files.internal("font.png"),false);
		
	}
	public void play_render(){
		batcher.draw(AssetLoader.background,0,0,1280,720);
		// Drawing order decides overlap. The deck normally goes under the players, but once a
		// match is flagged it is drawn last, so its card lies on top of the players' area.
		if(!gameworld.deck.match){       //Renders deck (without confirm card)
		gameworld.deck.render(batcher,font);
		}
		gameworld.players.render(batcher,font);
		if(gameworld.deck.match){//Renders deck (only confirm card when matched)
			gameworld.deck.render(batcher,font);
		}
		// The shadow overshoots the view by 200 on each side so the darkening covers the whole
		// screen. The pause button is drawn after it so it stays undimmed, and the exit button
		// appears only while paused.
		if(gameworld.paused){ 
			batcher.draw(AssetLoader.shadow,-200,-200,1680,1220);
		}
		gameworld.pause.render(batcher,font,-25);
		if(gameworld.paused){
			gameworld.out.render(batcher,font,-25);
		}
	}
	public void choose_lang_render(){
		batcher.draw(AssetLoader.background,0,0,1280,720);
		font.draw(batcher,"Choose your language",0,0);
		font.draw(batcher,"Elige tu lenguaje",0,74);
		font.draw(batcher,"You will only have to do this once",0,526);
		font.draw(batcher,"Solo tendras que hacer esto una vez",0,600);
		gameworld.english.render(batcher,font,0);
		gameworld.spanish.render(batcher,font,0);
	}
	public void start_render(){
		batcher.draw(AssetLoader.background,0,0,1280,720);
		
		batcher.draw(AssetLoader.title,0,0,1280,360);
		// Scale steps down as the menu is drawn: title text and play at 5, settings and help at 4,
		// and the free-only buttons at 2. The negative y keeps glyphs upright in the y-down view.
		font.getData().setScale(5, -5);
		if(gameworld.free){
			font.draw(batcher,"Free!",1000,0);
		}
		// The last argument passed to a button's render changes with the language: here -25 for
		// Spanish and 0 otherwise, and for settings -40 for English or -60 otherwise.
		if(gameworld.language==Language.Spanish){
			gameworld.play.render(batcher,font,-25);
		}
		else{
			gameworld.play.render(batcher, font, 0);
		}
		
		font.getData().setScale(4, -4);
		if(gameworld.language==Language.English){
			gameworld.settings.render(batcher,font,-40);
		}
		else{
		gameworld.settings.render(batcher,font,-60);
		}
		gameworld.help.render(batcher,font,0);
		if(gameworld.free){
			font.getData().setScale(2,-2);
			gameworld.full.render(batcher,font,-20);
			gameworld.more.render(batcher,font,-30);
		}
		
	}
	/**
	 * Text is drawn at the scale of 3 set by render; the scale rises to 4 only for the ready and
	 * back buttons.
	 */
	public void choosing_render(){
		batcher.draw(AssetLoader.background,0,0,1280,720);
		gameworld.players.choose_render(batcher,gameworld.deck); //Renders the choose screen stuff
		if(gameworld.language==Language.English){
			font.draw(batcher,"Choose your players!", 300,200);
		}
		else{
			font.draw(batcher,"Elige tus jugadores!", 300,200);
		}
		if(gameworld.free){
			font.draw(batcher,"(2 max)",950,200);
		}
		font.getData().setScale(4,-4);
		gameworld.ready.render(batcher,font,0);
		gameworld.back.render(batcher,font,0);
		
	
	}
	private void options_render(){
		batcher.draw(AssetLoader.background,0,0,1280,720);
		
		font.getData().setScale(4,-4);
		gameworld.backO.render(batcher,font,0);
		gameworld.music.render(batcher,font,0);
		gameworld.credits.render(batcher,font,-45);
		
		font.getData().setScale(2,-2);
		gameworld.ChangeL.render(batcher,font,-45);
		
		
		
	}
	/**
	 * The play-again button is drawn at the frame's default scale of 3, before the back button is
	 * enlarged to 4.
	 */
	private void victory_render(){
		batcher.draw(AssetLoader.background,0,0,1280,720);
		gameworld.deck.victory_render(batcher,font,gameworld.players);
		gameworld.playagain.render(batcher,font,0);
		font.getData().setScale(4,-4);
		gameworld.backV.render(batcher,font,0);
	}
	private void help_render(){
		batcher.draw(AssetLoader.background,0,0,1280,720);
		font.getData().setScale(2,-2);
		if(gameworld.language==Language.English){//English instructions:
		font.draw(batcher,"How to play:",0,0);
		font.draw(batcher,"To start playing first tap on Start and then choose the playing",0,64);
		font.draw(batcher,"slots you need. You do so by tapping on them and the ones you have chosen",0,128);
		font.draw(batcher,"have chosen will look solid in contrast to slots that are not ",0,192);
		font.draw(batcher,"selected. Tap on ready and the fun will begin!",0,256);
		font.draw(batcher,"Cards will start coming your way and a voice will start",0,320);
		font.draw(batcher,"counting from 2 to A. When the card that is coming and the ",0,384);
		font.draw(batcher,"card that was mentioned are the same every player must tap ",0,448);
		font.draw(batcher,"on their spot. The player who is last will lose and get all the",0,512);
		// In the free version, the last English sentence fits on one line at y=544; otherwise it
		// wraps to a second line at 640. The Spanish text has no such variant.
		if(!gameworld.free){
		font.draw(batcher,"cards. When a player stacks 100 cards or more the game will",0,576);
		font.draw(batcher,"end.",0,640);
		}
		else{
			font.draw(batcher,"cards. When a player stacks 100 cards or more the game will end.",0,544);
		}
		}
		if(gameworld.language==Language.Spanish){//Spanish instructions
			font.draw(batcher,"Como jugar:",0,0);
			font.draw(batcher,"Para empezar debes tocar Jugar y luego seleccionar los",0,64);
			font.draw(batcher,"espacios que necesitas. Para hacer esto toca los espacios.",0,128);
			font.draw(batcher,"Los espacios seleccionados se veran mas solidos.",0,192);
			font.draw(batcher,"Toca en listo y la diversion empezara.",0,256);
			font.draw(batcher,"Las cartas iniciaran a caer y una voz contara cartas",0,320);
			font.draw(batcher,"desde 2 hasta A. Cuando la carta que viene y la",0,384);
			font.draw(batcher,"la carta que es mencionada son iguales los jugadores deben",0,448);
			font.draw(batcher,"tocar su espacio. El jugador que se tarde mas se quedara con",0,512);
			font.draw(batcher,"todas las cartas y cuando un jugador tenga 100 o mas cartas",0,576);
			font.draw(batcher,"el juego terminara.",0,640);
		}
		
	}
	/**
	 * Lines are spaced 150 units apart at scale 4, with the closing hint at scale 2.
	 */
	private void credits_render(){
		batcher.draw(AssetLoader.background,0,0,1280,720);
		font.getData().setScale(4,-4);
		if(gameworld.language==Language.English){
		font.draw(batcher,"Game developed, designed and",0,0);
		font.draw(batcher,"illustrated by Sample Studio.",0,150);
		font.draw(batcher,"Music from jewelbeat.",0,300);
		font.draw(batcher,"Voices from fromtexttospeech.",0,450);
		font.getData().setScale(2,-2);
		font.draw(batcher,"Tap on screen go to go back.",0,600);
		}
		else{
			font.draw(batcher,"Juego desarrollado, creado e",0,0);
			font.draw(batcher,"ilustrado por Sample Studio.",0,150);
			font.draw(batcher,"Musica de jewelbeat.",0,300);
			font.draw(batcher,"Voces de fromtexttospeech.",0,450);
			font.getData().setScale(2,-2);
			font.draw(batcher,"Toca la pantalla para ir atras.",0,600);
		}
	}
	public void render(){
		// The clear uses the colour already set, so the black set on the next line takes effect
		// from the following frame on.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 0);
        
        
    	// This is the default scale for every routine; resetting it here undoes whatever scale the
    	// previous frame's routine left behind.
    	font.getData().setScale(3,-3);
        batcher.begin();
       
        switch(gameworld.state){
	       case playing: 
	            play_render();
	            break;     
	       case choose_lang:
	    	   choose_lang_render();
	    	   break;
	       case start:
	    	   start_render();
	    	   break;
	       case choosing:
	    	   choosing_render();
	    	   break;
	       case settings:
	    	   options_render();
	    	   break;
	       case victory:
	    	   victory_render();
	    	   break;
	       case help:
	    	   help_render();
	    	   break;
	       case credits:
	    	   credits_render();
	    	   break;
       }
       
       
      
       batcher.end();
	}
}
