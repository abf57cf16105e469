/*
 * Slide-in button with a text label that tests the pointer against its bounds. Raw input
 * coordinates are multiplied by the given x and y factors before the check.
 */
package com.CylaNia.Manotazo.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ShowButton extends Show{
   private String message;
   public boolean touched;
    public ShowButton(TextureRegion t, float x, float y, int w, int h, int l,String m){
        super(t,x,y,w,h,l);
        message = m;
        touched = false;
    }
    /**
     * Fires once: the touched latch stays set until restart, and a hidden button never reports a
     * click. Bounds are exclusive on every side.
     */
    public boolean check_click(float x, float y){
            if((show) && (Gdx.input.isTouched() && !touched) && ((Gdx.input.getX() * x) > get_pos().x) && ((Gdx.input.getY() * y) > get_pos().y) && ((Gdx.input.getX() * x) < get_pos().x + get_width()) && ((Gdx.input.getY() * y) < get_pos().y + get_height()))
            {
                touched = true;
                return true;
            }
            return false;
    }
    /**
     * Same bounds test without the latch or the visibility check, so it is true on every frame the
     * pointer is held inside.
     */
    public boolean check_click_Simple(float x, float y){
        return (Gdx.input.isTouched()) && ((Gdx.input.getX() * x) > get_pos().x) && ((Gdx.input.getY() * y) > get_pos().y) && ((Gdx.input.getX() * x) < get_pos().x + get_width()) && ((Gdx.input.getY() * y) < get_pos().y + get_height());
    }
    /**
     * The label sits a fifth of the width in, plus move, and an eighth of the height up.
     */
    public void render(SpriteBatch s, BitmapFont f,int move){
        super.render(s);
        f.draw(s,message,get_pos().x + (get_width() / 5) + move, get_pos().y + (get_height() / 8));
    }
    public void set_message(String s){
        message = s;
    }
    public void restart(){
        touched = false;
        set_show(true);
        clicktime = 0;
    }
    public boolean get_show(){
        return show;
    }
}
