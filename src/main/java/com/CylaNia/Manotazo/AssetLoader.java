/*
 * Loads and holds, in public static fields, the game's textures, sounds, music and preference
 * store, so any class can draw or play them without passing references. load() must run first,
 * because change_lang and dispose dereference the fields it fills. At shutdown, dispose releases
 * the sounds, music and card sheet. change_lang swaps the thirteen spoken rank sounds for another
 * language's clips, freeing the old ones before replacing them. Most texture regions are cut from
 * a few sheets and flipped vertically so they appear upright under a y-down camera.
 */
package com.CylaNia.Manotazo;

import com.CylaNia.Manotazo.Game.Language;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
	public static Sound twoen;
	public static Sound threeen;
	public static Sound fouren;
	public static Sound fiveen;
	public static Sound sixen;
	public static Sound sevenen;
	public static Sound eighten;
	public static Sound nineen;
	public static Sound tenen;
	public static Sound jen;
	public static Sound ken;
	public static Sound qen;
	public static Sound aen;
	public static Music backgroundm;
	public static Sound slide;
	public static Sound sorting;
	public static TextureRegion shadow;
	public static Texture titletex;
	public static Texture cardbacktex;
	public static Texture background;
	public static Texture textures;
	public static TextureRegion title;
	public static TextureRegion red;
	public static TextureRegion deck;
	public static Texture decktex;
	public static TextureRegion[][] cards;
	public static TextureRegion cardback;
	public static TextureRegion touch;
	public static Preferences memory;
	/**
	 * Disposes all thirteen rank sounds and reloads them from the English or Spanish files. The
	 * fields keep their "en" names even when they hold Spanish clips, so callers play the same
	 * field whatever the language.
	 */
	public static void change_lang(Language lang){
		twoen.dispose();
		threeen.dispose();
		fouren.dispose();
		fiveen.dispose();
		sixen.dispose();
		sevenen.dispose();
		eighten.dispose();
		nineen.dispose();
		tenen.dispose();
		jen.dispose();
		ken.dispose();
		qen.dispose();
		aen.dispose();
		if(lang==Language.English){
			 aen=Gdx.audio.newSound(Gdx.files.internal("A-en.mp3"));
			 ken=Gdx.audio.newSound(Gdx.files.internal("K-en.mp3"));
			 qen=Gdx.audio.newSound(Gdx.files.internal("Q-en.mp3"));
			 jen=Gdx.audio.newSound(Gdx.files.internal("J-en.mp3"));
			 tenen=Gdx.audio.newSound(Gdx.files.internal("ten-en.mp3"));
			 nineen=Gdx.audio.newSound(Gdx.files.internal("nine-en.mp3"));
			 eighten=Gdx.audio.newSound(Gdx.files.internal("eight-en.mp3"));
			 sevenen=Gdx.audio.newSound(Gdx.files.internal("seven-en.mp3"));
			 sixen=Gdx.audio.newSound(Gdx.files.internal("six-en.mp3"));
			 fiveen=Gdx.audio.newSound(Gdx.files.internal("five-en.mp3"));
			 fouren=Gdx.audio.newSound(Gdx.files.internal("four-en.mp3"));
			 threeen=Gdx.audio.newSound(Gdx.files.internal("three-en.mp3"));
			 twoen=Gdx.audio.newSound(Gdx.files.internal("two-en.mp3"));
		}
		else if(lang==Language.Spanish){
			 aen=Gdx.audio.newSound(Gdx.files.internal("A-es.mp3"));
			 ken=Gdx.audio.newSound(Gdx.files.internal("K-es.mp3"));
			 qen=Gdx.audio.newSound(Gdx.files.internal("Q-es.mp3"));
			 jen=Gdx.audio.newSound(Gdx.files.internal("J-es.mp3"));
			 tenen=Gdx.audio.newSound(Gdx.files.internal("diez.mp3"));
			 nineen=Gdx.audio.newSound(Gdx.files.internal("nueve.mp3"));
			 eighten=Gdx.audio.newSound(Gdx.files.internal("ocho.mp3"));
			 sevenen=Gdx.audio.newSound(Gdx.files.internal("siete.mp3"));
			 sixen=Gdx.audio.newSound(Gdx.files.internal("seis.mp3"));
			 fiveen=Gdx.audio.newSound(Gdx.files.internal("cinco.mp3"));
			 fouren=Gdx.audio.newSound(Gdx.files.internal("cuatro.mp3"));
			 threeen=Gdx.audio.newSound(Gdx.files.internal("tres.mp3"));
			 twoen=Gdx.audio.newSound(Gdx.files.internal("dos.mp3"));
		}
	}
	/**
	 * Must be called once before any other use of this class. It always starts with the English
	 * rank sounds, so switching to another language goes through change_lang afterwards.
	 */
	public static void load(){
		slide=Gdx.audio.newSound(Gdx.files.internal("sliding.wav"));
		sorting=Gdx.audio.newSound(Gdx.files.internal("sorting.mp3"));
		backgroundm=Gdx.audio.newMusic(Gdx.files.internal("JewelBeat - Fun With Friends.wav"));
		titletex= new Texture(Gdx.files.internal("title.png"));
		// Regions are given as x, y, width, height in pixels of the sheet. Red and shadow stay
		// unflipped, while title is flipped for the y-down view.
		red=new TextureRegion(titletex,1274,354,4,4);
		shadow=new TextureRegion(titletex,68,226,90,131);
		title=new TextureRegion(titletex,213,0,867,260);
		title.flip(false,true);
		// Opens the named preference store, which persists between runs of the app.
		memory=Gdx.app.getPreferences("Manotazomemories999");
		cardbacktex=new Texture(Gdx.files.internal("back.png"));
		cardback=new TextureRegion(cardbacktex,0,0,1075,700);
		aen=Gdx.audio.newSound(Gdx.files.internal("A-en.mp3"));
		ken=Gdx.audio.newSound(Gdx.files.internal("K-en.mp3"));
		qen=Gdx.audio.newSound(Gdx.files.internal("Q-en.mp3"));
		jen=Gdx.audio.newSound(Gdx.files.internal("J-en.mp3"));
		tenen=Gdx.audio.newSound(Gdx.files.internal("ten-en.mp3"));
		nineen=Gdx.audio.newSound(Gdx.files.internal("nine-en.mp3"));
		eighten=Gdx.audio.newSound(Gdx.files.internal("eight-en.mp3"));
		sevenen=Gdx.audio.newSound(Gdx.files.internal("seven-en.mp3"));
		sixen=Gdx.audio.newSound(Gdx.files.internal("six-en.mp3"));
		fiveen=Gdx.audio.newSound(Gdx.files.internal("five-en.mp3"));
		fouren=Gdx.audio.newSound(Gdx.files.internal("four-en.mp3"));
		threeen=Gdx.audio.newSound(Gdx.files.internal("three-en.mp3"));
		twoen=Gdx.audio.newSound(Gdx.files.internal("two-en.mp3"));
		background=new Texture(Gdx.files.internal("background.jpg"));
		decktex=new Texture(Gdx.files.internal("cards.png"));
		deck=new TextureRegion(decktex,0,0,1027,492);
		cards=new TextureRegion[13][4];
		// Slices the card sheet into a 13 by 4 grid indexed [column][row]. It steps 79 pixels
		// across and 123 down but takes only 78 by 122, skipping a 1-pixel gutter; for example,
		// cards[2][1] starts at x=158, y=123.
		for(int i=0;i<13;i++){
			for(int j=0;j<4;j++){
				cards[i][j]=new TextureRegion(decktex,i*79,j*123,78,122);
				cards[i][j].flip(false,true);
			}
		}
		deck.flip(false,true);
		textures=new Texture(Gdx.files.internal("textures.png"));
		touch=new TextureRegion(textures,0,0,344,204);
		touch.flip(false,true);
	}
	/**
	 * Releases the card sheet, every sound and the music. Sound and Music hold native resources,
	 * so none of these may be played after this runs.
	 */
	public static void dispose(){
		decktex.dispose();
		twoen.dispose();
		threeen.dispose();
		fouren.dispose();
		fiveen.dispose();
		sixen.dispose();
		sevenen.dispose();
		eighten.dispose();
		nineen.dispose();
		tenen.dispose();
		jen.dispose();
		ken.dispose();
		qen.dispose();
		aen.dispose();
		backgroundm.dispose();
		slide.dispose();
		sorting.dispose();
	}
}
