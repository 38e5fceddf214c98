package game;

/**
 * Quest level selection screen with scrolling bubble grid.
 */
class QuestScreen extends ScrollScreen {

    /** Exit button sprite. */
    Sprite exitButton = loadSprite("quest-exit.png");
    /** More/challenge button sprite. */
    Sprite moreButton = loadSprite("quest-more.png");
    /** Bubble scroller with level buttons. */
    QuestBubbles scroller = new QuestBubbles();


    /** Ease the scroll position toward the highest unlocked level. */
    private void easeScroll() {
        float levelCount = state.questLevels.size();
        // Only pulls forward: when scrollPos is below the target it closes 10% of the gap per
        // frame. With highestLevel 50 of 100 levels and maxScroll 4000, the target is 2000 -
        // screenH/2.
        float unlockRatio = state.highestLevel / levelCount;
        float offsetScroll = (1.0f - unlockRatio) * maxScroll;
        float adjustedScroll = offsetScroll - screenH * 0.5f;
        if (scrollPos < adjustedScroll) {
            float diff = adjustedScroll - scrollPos;
            float delta = diff * 0.1f;
            scrollPos += delta;
        }
    }

    /** Draw exit button at top-left and add hit region. */
    private void drawExit() {
        Sprite sprite = exitButton;

        int size = screenW * 14 / 100;
        int margin = screenW / 100;

        sprite.fitTo(size, size);

        drawSpriteAt(sprite, margin, margin);
        state.touchRegions.addRegion(999, margin, margin, size, size);
    }

    /** Draw challenge button at top-right when unlocked and add hit region. */
    private void drawMore() {
        // The challenge button appears only once highestLevel reaches 200.
        if (state.highestLevel < 200)
            return;

        Sprite sprite = moreButton;

        int size = screenW * 14 / 100;
        int margin = screenW / 100;

        sprite.fitTo(size, size);
        // Uses the vertical scale on both axes. The hit region width below follows the drawn
        // width.
        sprite.scaleX = sprite.scaleY;

        int spriteWidth = (int)(sprite.scaleX * sprite.srcWidth);
        int x = screenW - margin - spriteWidth;

        drawSpriteAt(sprite, x, margin);
        state.touchRegions.addRegion(998, x, margin, spriteWidth, size);
    }

    @Override
    public void onTap(int x, int y) {
        HitRegions regions = state.touchRegions;

        int level = regions.hitTest(x, y);
        if (level < 0)
            return;

        // Saves the scroll position so reset restores it on return.
        state.mapScroll = scrollPos;
        state.progress.saveState();
        state.playClick();

        int maxLevel;
        if (level == 999) {
            pendingPhase = 2;
        }
        if (level == 998) {
            requestMore();
        }
        // Ids below 900 are level numbers. Levels above highestLevel are ignored.
        if (level < 900) {
            maxLevel = state.highestLevel;
            boolean isUnlocked;
            if (level <= maxLevel) {
                isUnlocked = true;
            } else {
                isUnlocked = false;
            }
            if (isUnlocked) {
                state.questLevel = level;
                pendingPhase = 3;
            }
        }
    }

    public void requestMore() {
        state.platform.request(26);
    }

    @Override
    public void draw() {
        HitRegions regions = state.touchRegions;
        regions.clear();

        BackdropView scroll = state.backdrop;
        float progress = scrollPos / maxScroll;

        // fade backdrop as quest screen scrolls
        scroll.fade = 1.0f - progress;
        scroll.showPanel();

        float bubbleY = maxScroll - scrollPos;

        scroller.drawAll(bubbleY);
        drawExit();
        drawMore();
        easeScroll();
    }

    @Override
    public void reset() {
        super.reset();
        int limit = maxScroll = scroller.scrollLimit();
        // A negative value means no saved position, so scrolling starts at the limit.
        if (state.mapScroll < 0.0f) {
            state.mapScroll = limit;
        }
        scrollPos = state.mapScroll;
    }

}
