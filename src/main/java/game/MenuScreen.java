package game;

/**
 * Main menu screen with title logo and navigation buttons for Quest, Zen, and Options.
 */
class MenuScreen extends Screen {

    /** Button index pressed at touch down, used to suppress spurious touchUp. */
    private int lastHovered;

    /** Main menu logo sprite. */
    Sprite titleSprite = loadSprite("menu-title.png");
    /** Navigation button sprites. */
    Sprite zenButton = loadSprite("menu-btn-zen.png");
    Sprite questButton = loadSprite("menu-btn-quest.png");
    Sprite optsButton = loadSprite("menu-btn-opts.png");
    Sprite godSprite = loadSprite("god.png");
    Sprite logSprite = loadSprite("log.png");


    /**
     * Get current animation phase [0,1) given a period. Used to animate the buttons.
     * 
     * @param period
     *            period in seconds
     * @return phase value between 0 and 1
     */
    private float getPhase(float period) {
        // Fractional part of elapsed cycles. At 12 s with a 5 s period, 2.4 cycles gives phase
        // 0.4.
        double cycles = state.clock.seconds() * (1.0f / period);
        double fractional = cycles - Math.floor(cycles);
        return (float)fractional;
    }

    /** Draw the three navigation buttons with hit regions. */
    private void drawMenuButtons() {
        int width = screenW;
        // Layout example: a 1000 by 2000 screen gives startY 1800, title area 500, button area
        // 1300, buttonH 406, margin 600 and gap 41.
        int startY = screenH * 9 / 10;
        int titleAreaH = width / 2;
        int buttonAreaH = startY - titleAreaH;
        int buttonH = (int)(buttonAreaH / 3.2f);
        int margin = width * 6 / 10;
        int gap = (buttonAreaH - buttonH * 3) / 2;

        // sinusoidal scale pulse between 0.97 and 1.03
        float phase = getPhase(5.0f);
        double radians = phase * (2 * Math.PI);
        // Offset in [-0.03, 0.03], added to 1 below.
        float scale = (float)(Math.sin(radians) * 0.03);

        for (int btnIdx = 0; btnIdx < 3; btnIdx++) {
            // select sprite based on index
            Sprite btnSprite = zenButton;
            if (btnIdx == 1)
                btnSprite = questButton;
            if (btnIdx == 2)
                btnSprite = optsButton;

            int btnX = screenW / 2;
            int btnY = titleAreaH + buttonH / 2 + (buttonH + gap) * btnIdx;

            // size button to target and apply breathing effect
            btnSprite.fitTo(margin, buttonH);
            float baseScale = btnSprite.scaleX;
            float vertScale = btnSprite.scaleY;
            float actualScale = baseScale;

            // The smaller fit scale keeps the button inside both the width and the height.
            if (baseScale > vertScale)
                actualScale = vertScale;

            float breathScale = 1.0f + scale;
            float finalScale = actualScale * breathScale;

            btnSprite.setScale(finalScale);

            btnSprite.centerOrigin();

            drawSpriteAt(btnSprite, btnX, btnY);

            // Ids 100, 101 and 102 are the ones onTouchUp maps to phases 10, 11 and 12. The region
            // uses the unpulsed box size.
            state.touchRegions.addRegion(100 + btnIdx, btnX - margin / 2, btnY - buttonH / 2, margin,
                    buttonH);
        }
    }


    @Override
    public void onTouchUp(int x, int y) {
        int activeId = state.touchRegions.hitTest(x, y);
        if (activeId < 0)
            return;

        // only respond if this touchUp matches the last touchDown hover
        if (activeId != lastHovered)
            return;

        if (activeId == 100) {
            pendingPhase = 10;
        }
        if (activeId == 101) {
            pendingPhase = 11;
        }
        if (activeId == 102) {
            pendingPhase = 12;
        }
    }

    /** Draw the title logo. */
    public void drawTitle() {
        Sprite titleSprite = this.titleSprite;
        int targetW = screenW * 95 / 100;
        int targetH = screenH / 2;

        // scale title to large proportion of screen
        titleSprite.fitTo(targetW, targetH);
        float baseScale = titleSprite.scaleX;
        titleSprite.setScale(baseScale);
        titleSprite.setPivot(-0.03f, -1f);

        int progress = screenW / 2;
        int offset = screenH / 100;
        drawSpriteAt(titleSprite, progress, offset);
    }


    @Override
    public void draw() {
        HitRegions regions = state.touchRegions;
        // Regions are rebuilt every frame, so they must be cleared before drawing adds new ones.
        regions.clear();

        BackdropView scroll = state.backdrop;
        scroll.refresh();

        drawTitle();
        drawMenuButtons();
    }

    @Override
    public void reset() {
        super.reset();
        // -1 matches no region, so a touchUp without a hit touchDown does nothing.
        lastHovered = -1;
    }

    @Override
    public void onTouchDown(int x, int y) {
        // Stored even on a miss, so a missed touchDown clears the previous hover.
        lastHovered = state.touchRegions.hitTest(x, y);
        if (lastHovered < 0)
            return;
        state.playClick();
    }

}
