package game;

/**
 * Options screen with exit and sound toggle buttons.
 */
class OptionsScreen extends Screen {

    /** Options screen background image. */
    Sprite background = loadSprite("opts-bg.png");
    /** Exit back-to-menu button. */
    Sprite exitButton = loadSprite("opts-exit.png");
    /** Sound off toggle button. */
    Sprite soundOffButton = loadSprite("opts-snd-off.png");
    /** Sound on toggle button. */
    Sprite soundOnButton = loadSprite("opts-snd-on.png");


    /** Fit sprite to dimensions while preserving aspect ratio. */
    private void fitSprite(Sprite sprite, float w, float h) {
        sprite.fitTo(w, h);
        float scaleX = sprite.scaleX;
        float scaleY = sprite.scaleY;
        float chosen = scaleX;
        // Keeps the smaller of the two fit scales so the whole sprite fits inside w by h.
        if (scaleX >= scaleY)
            chosen = scaleY;
        sprite.setScale(chosen);
    }

    /** Draw exit button and add hit region. */
    private void drawExitButton(float x, float y, float w, float h) {
        Sprite exitSprite = exitButton;
        exitSprite.fitTo(w, h);
        drawSprite(exitSprite, x, y);
        // Id 900 is matched in onTouchDown as exit. The region is the requested box, not the drawn
        // sprite size.
        state.touchRegions.addScaledRegion(900, x, y, w, h);
    }

    /** Draw sound toggle button and add hit region. */
    private void drawSoundButton(float x, float y, float w, float h) {
        Sprite soundSprite = soundOffButton;

        if (state.soundEnabled) {
            soundSprite = soundOnButton;
        }
        soundSprite.fitTo(w, h);
        drawSprite(soundSprite, x, y);
        // Id 100 is matched in onTouchDown as the sound toggle.
        state.touchRegions.addScaledRegion(100, x, y, w, h);
    }


    /** Calculate sprite bounds with scale and pivot applied. */
    Bounds getSpriteBounds(Sprite sprite, float xPos, float yPos) {
        float localX = sprite.scaleX;
        float width = localX * sprite.srcWidth;
        float localY = sprite.scaleY;
        float height = localY * sprite.srcHeight;

        // Subtracts the scaled origin to get the box's min corner when the sprite is drawn at
        // xPos, yPos.
        float originX = xPos - localX * sprite.originX;
        float originY = yPos - localY * sprite.originY;

        return new Bounds(originX, originY, width, height);
    }

    /** Draw options screen layout with background and buttons. */
    public void drawOptions() {
        Sprite background = this.background;
        fitSprite(background, screenW * 0.95f, screenH * 0.9f);

        float oopsX = screenW;
        float oopsY = screenH;
        float originX = oopsX * 0.5f;
        float originY = oopsY * 0.5f;

        background.centerOrigin();

        // Must come after centerOrigin so the bounds match where the background is drawn.
        Bounds bounds = getSpriteBounds(background, originX, originY);

        drawSprite(background, oopsX * 0.5f, oopsY * 0.5f);

        // button positions and sizes are all relative to the background width
        float topX = bounds.x;
        float topY = bounds.y;
        float boundW = bounds.width;

        // All offsets and sizes scale with the background width. A width of 1000 puts exit at
        // +730, +53, sized 184 by 160.
        float btnX1 = topX + boundW * 0.73f;
        float btnY1 = topY + boundW * 0.053f;
        float btnW = boundW * 0.184f;
        float btnH = boundW * 0.16f;

        drawExitButton(btnX1, btnY1, btnW, btnH);

        float btnX2 = topX + boundW * 0.107f;
        float btnY2 = topY + boundW * 0.202f;
        float btnW2 = boundW * 0.78f;
        float btnH2 = boundW * 0.211f;

        drawSoundButton(btnX2, btnY2, btnW2, btnH2);
    }

    @Override
    public void draw() {
        HitRegions regions = state.touchRegions;
        regions.clear();

        BackdropView scroll = state.backdrop;
        scroll.refresh();

        drawOptions();
    }

    @Override
    public void onTouchDown(int x, int y) {
        int regionId = state.touchRegions.hitTest(x, y);

        if (regionId < 0)
            return;

        if (regionId == 100) {
            state.soundEnabled = !state.soundEnabled;
            // Persist immediately after toggling.
            state.progress.saveState();
        }

        if (regionId == 900) {
            pendingPhase = screenId;
        }

        // Plays for any hit region, including ids not handled above.
        state.playClick();
    }

}
