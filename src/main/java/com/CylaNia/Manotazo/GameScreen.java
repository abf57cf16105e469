/*
 * Keeps a GameWorld and a GameRenderer built on that same world, and steps then draws it every
 * frame.
 */
package com.CylaNia.Manotazo;

import com.badlogic.gdx.Screen;

public class GameScreen implements Screen {
	private GameWorld world;
	private GameRenderer renderer;
	public GameScreen(){
		world=new GameWorld();
		renderer=new GameRenderer(world);
	}
	@Override
	public void render(float delta) {
		// Updating first lets the renderer draw state already advanced by this frame's delta.
		world.update(delta);
		renderer.render();
	}
	@Override
	public void show() {}
	@Override
	public void resize(int width, int height) {}
	@Override
	public void pause() {}
	@Override
	public void resume() {}
	@Override
	public void hide() {}
	@Override
	public void dispose() {}
}
