package game;

/**
 * Initial loading screen showing a loading graphic.
 */
class LoadingScreen extends Screen {

    /** Loading logo sprite. */
    Sprite loadingSprite = loadSprite("loading.png");
    /** Frame counter for transition. */
    private int frameCount = 0;

    @Override
    public void draw() {
        clear(0);

        loadingSprite.fitTo(screenW * 7 / 10, screenH / 2);
        // Copies scaleX into scaleY so both axes share one factor.
        loadingSprite.scaleY = loadingSprite.scaleX;

        loadingSprite.centerOrigin();
        drawSpriteAt(loadingSprite, screenW / 2, screenH / 2);

        // switch screens after two frames
        frameCount++;
        // Only the second frame triggers the switch; later frames leave pendingPhase alone.
        if (frameCount == 2) {
            pendingPhase = screenId;
        }
    }

}
