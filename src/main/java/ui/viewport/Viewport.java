package ui.viewport;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.glutils.HdpiUtils;

import com.badlogic.gdx.graphics.Camera;

/**
 * Maps a virtual world size onto a region of the screen through a camera.
 * 
 * Note that {@link #update(int, int, boolean)} must be called when the viewport is first used, when
 * the window is resized, and when the world size is changed.
 *
 */
public abstract class Viewport {
    
    private Camera camera;
    private float worldWidth;
    private float worldHeight;
    private int screenX;
    private int screenY;
    private int screenWidth;
    private int screenHeight;
    
    /**
     * Shared scratch vector, reused across calls, so the projection methods are not reentrant.
     */
    private final Vector3 tmp = new Vector3();

    /**
     * Call this method to update the viewport after it has been resized, or the world size has been
     * changed.
     * 
     * @param screenWidth
     *            the new window width in pixels
     * @param screenHeight
     *            the new window height in pixels
     * @param centerCamera
     *            whether the camera should be centered at (worldWidth / 2, worldHeight / 2)
     */
    public abstract void update(int screenWidth, int screenHeight, boolean centerCamera);

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(final Camera camera) {
        this.camera = camera;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenX() {
        return screenX;
    }

    public int getScreenY() {
        return screenY;
    }

    public float getWorldHeight() {
        return worldHeight;
    }

    public float getWorldWidth() {
        return worldWidth;
    }

    /**
     * Requires a camera to be set. The camera size becomes the world size, so world units map onto
     * the screen area from setScreenBounds.
     */
    public void apply(boolean centerCamera) {
        HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);
        final Camera camera = this.camera;
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
        if (centerCamera) camera.position.set(worldWidth / 2, worldHeight / 2, 0);
        camera.update();
    }

    public void calculateScissors(final Matrix4 batchTransform, final Rectangle area, final Rectangle scissor) {
        ScissorStack.calculateScissors(camera, screenX, screenY, screenWidth, screenHeight, batchTransform, area, scissor);
    }

    /**
     * Transforms the point with the given matrix, projects it with the camera, then flips y against
     * the display height.
     */
    public Vector2 toScreenCoordinates(final Vector2 worldCoords, final Matrix4 transformMatrix) {
        tmp.set(worldCoords.x, worldCoords.y, 0);
        tmp.mul(transformMatrix);
        camera.project(tmp, screenX, screenY, screenWidth, screenHeight);
        // Flips y against the full display height, not the viewport height.
        tmp.y = Gdx.graphics.getHeight() - tmp.y;
        // Writes into and returns the argument instead of allocating.
        worldCoords.x = tmp.x;
        worldCoords.y = tmp.y;
        return worldCoords;
    }

    /**
     * Unprojects with z = 1 and without a transform or a y flip, overwriting screenCoords.
     */
    public Vector2 unproject(final Vector2 screenCoords) {
        tmp.set(screenCoords.x, screenCoords.y, 1);
        camera.unproject(tmp, screenX, screenY, screenWidth, screenHeight);
        screenCoords.set(tmp.x, tmp.y);
        return screenCoords;
    }

    public Vector2 project(final Vector2 worldCoords) {
        tmp.set(worldCoords.x, worldCoords.y, 1);
        camera.project(tmp, screenX, screenY, screenWidth, screenHeight);
        worldCoords.set(tmp.x, tmp.y);
        return worldCoords;
    }

    /**
     * Only stores the bounds. They take effect on the next apply.
     */
    public void setScreenBounds(final int screenX, final int screenY, final int screenWidth, final int screenHeight) {
        this.screenX = screenX;
        this.screenY = screenY;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /**
     * Sets the viewport's world width and height.
     */
    public void setWorldSize(final float worldWidth, final float worldHeight) {
        // Takes effect only after update or apply is called.
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

}
