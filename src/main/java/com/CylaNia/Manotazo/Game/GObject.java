/*
 * Base for positioned drawable objects: it holds a position, a velocity, an optional texture or
 * region and a size, with helpers to move, draw and test rectangle overlap. Subclasses drive it
 * through set_pos and set_vel and read the live vectors through get_pos and get_vel.
 */
package com.CylaNia.Manotazo.Game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class GObject {
    /**
     * Public and returned by get_pos as the same object, so callers can change it in place.
     */
    public Vector2 position;
    private Vector2 velocity;
    private int width;
    private int height;
    private Texture texture;
    private TextureRegion region;

    public GObject(TextureRegion t) {
        region = t;
        position = new Vector2();
        velocity = new Vector2();
        width = 0;
        height = 0;
    }
    public GObject(Texture t) {
        texture =  t;
        position = new Vector2();
        velocity = new Vector2();
        width = 0;
        height = 0;
    }

    public GObject() {
        position = new Vector2();
        velocity = new Vector2();
        width = 0;
        height = 0;
    }

    public void set_dimensions(float Xpos,float Ypos,int W,int H){
        position.set(Xpos, Ypos);
        width = W;
        height = H;
    }

    public void set_vel(float X, float Y) {
        velocity.set(X, Y);
    }

    /**
     * Axis-aligned box overlap with strict comparisons, so boxes that only share an edge do not
     * collide. For example, this box at x 0 with width 10 against another at x 10 gives 10 < 10,
     * which is false.
     */
    public boolean check_collision_std(Vector2 outpos, int outw, int outh) {
        float right = position.x + width;
        float down = position.y + height;

        //X axis
        if (outpos.x < right && outpos.x + outw > position.x ) {
            if (outpos.y < down && outpos.y + outh > position.y) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Draws the texture when one was given, otherwise the region.
     */
    public void render(SpriteBatch s) {
        if(texture == null)
    	    s.draw(region, position.x, position.y, width, height);
        else if(texture != null)
            s.draw(texture, position.x, position.y, width, height);
    }

    /**
     * Moves by velocity times delta with the y part scaled by mult, and up subtracts instead of
     * adding. Scaling a new vector leaves velocity unchanged.
     */
    public void move(float delta, boolean up, float mult) {
        Vector2 vvel = new Vector2(velocity.x, velocity.y * mult);

        if (up) {
            position.sub(vvel.scl(delta));
        } else {
            position.add(vvel.scl(delta));
        }
    }

    public Vector2 get_vel() {
        return velocity;
    }

    public Vector2 get_pos() {
        return position;
    }

    public int get_width() {
        return width;
    }
    public void set_pos(float x,float y) {
        position.set(x,y);
    }

    public TextureRegion get_textureregion() {
        return region;
    }

    public int get_height() {
        return height;
    }
}
