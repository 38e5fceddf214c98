package ui.viewport;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.utils.Scaling;

import com.badlogic.gdx.graphics.Camera;

/**
 * A viewport whose screen area is the world size scaled with a {@link Scaling} to fit the
 * screen, centered inside the window.
 */
public class ScalingViewport extends Viewport {

    private Scaling scaling;
    
    /**
     * Create a new viewport using the provided {@link Scaling} to calculate the size of the viewport
     * given the window size and world size.
     *
     * @param worldWidth  The world width
     * @param worldHeight The world height
     * @param camera      the camera to be used for the viewport
     */
    public ScalingViewport(Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
        this.scaling = scaling;
        setWorldSize(worldWidth, worldHeight);
        setCamera(camera);
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        // Scaling returns the scaled world size. Rounding it gives whole-pixel viewport
        // dimensions.
        Vector2 scaled = scaling.apply(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
        int viewportWidth = Math.round(scaled.x);
        int viewportHeight = Math.round(scaled.y);

        // Centers the area in the window. Integer division drops an odd leftover pixel, e.g. 801 -
        // 600 gives an offset of 100.
        setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);

        // The camera keeps world units; only the screen region changes.
        apply(centerCamera);
    }
}
