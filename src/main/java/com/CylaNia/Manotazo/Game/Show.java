/*
 * Slides a region horizontally 10 px per update: left toward its starting x while shown, right
 * toward a limit while hidden. It also reports when two seconds have passed since a recorded click
 * while it is still shown.
 */
package com.CylaNia.Manotazo.Game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.TimeUtils;

public class Show extends GObject{
    private int spos;
    private int limit;
    protected boolean show;
    public long clicktime;
    public Show(TextureRegion t,float x,float y,int w,int h,int l){
     super(t);
     set_dimensions(x,y,w,h);
     spos = (int)x;
     limit = l;
     show = true;
     clicktime = 0;
    }
    public void update(){
        if(show)
            if(get_pos().x > spos)
                set_pos(get_pos().x - 10 , get_pos().y);
        if(!show)
            if(get_pos().x < limit)
                set_pos(get_pos().x + 10, get_pos().y);
    }

    /**
     * A clicktime of 0 means no click was recorded.
     */
    public boolean time_passed(){
       return (clicktime != 0 && show && TimeUtils.timeSinceMillis(clicktime) > 2000);
    }
    public void set_show(boolean ss){
        show = ss;
    }
}
