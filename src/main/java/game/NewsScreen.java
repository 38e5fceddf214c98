package game;

/**
 * News article screen displaying news image with tap-to-continue.
 */
class NewsScreen extends Screen {

    /** Fade-in animation progress [0,1]. */
    private float fadeIn = 0;
    /** News article image sprite. */
    Sprite newsImage = null;

    public boolean isDraggable() {
        return false;
    }

    @Override
    public void draw() {
        state.touchRegions.clear();
        clear(0);

        // scale image to fit with growing size and fade-in
        newsImage.fitTo(screenW, screenH);
        float fadeProgress = fadeIn;
        float shrinkProgress = fadeProgress * 0.4f;
        float scaleFactor = 0.6f + shrinkProgress;
        float baseScale_1 = newsImage.scaleY;
        float baseScale_2 = newsImage.scaleX;

        float finalScale;
        // Uses the smaller fit scale, then grows from 60% to 100% as fadeIn rises. At fadeIn 0.5
        // the factor is 0.8.
        if (baseScale_2 < baseScale_1) {
            finalScale = baseScale_2;
        } else {
            finalScale = baseScale_1;
        }
        finalScale *= scaleFactor;

        newsImage.setScale(finalScale);
        newsImage.centerOrigin();

        // set alpha based on fade-in progress
        newsImage.alpha = fadeProgress;
        drawSprite(newsImage, screenW * 0.5f, screenH * 0.5f);

        // Region 0 is the top quarter. Region 1 starts a quarter down and spans three quarters of
        // the height, covering the rest.
        state.touchRegions.addRegion(0, 0, 0, screenW, screenH / 4);
        int midpoint = screenH;
        state.touchRegions.addRegion(1, 0, midpoint / 4, screenW, midpoint * 3 / 4);

        // increment fade-in animation progress
        fadeIn += 0.05f;
        // fadeIn reaches 1 after about 20 frames and then stays there.
        if (fadeIn > 1) {
            fadeIn = 1;
        }
    }

    @Override
    public void reset() {
        super.reset();
        fadeIn = 0;

        // load news image and save the current day
        newsImage = loadSprite("newr.jpg");
        // Stamps the day and persists each time the screen opens.
        state.newsDay = state.clock.dayIndex();
        state.progress.saveState();
    }

    @Override
    public void onTouchDown(int x, int y) {
        int regionId = state.touchRegions.hitTest(x, y);

        int pendingValue = screenId;
        if (regionId == 0) {
            pendingPhase = pendingValue;
        }

        int pendingValue2 = screenId;
        // Both regions switch to the same screen. Region 1 also sends request 26, sets frameCount
        // to 2 and saves.
        if (regionId == 1) {
            state.platform.request(26);
            pendingPhase = pendingValue2;
            state.frameCount = 2;
            state.progress.saveState();
        }
    }

}
