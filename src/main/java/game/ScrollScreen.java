package game;

/**
 * Base class for scrollable screens with momentum and tap detection.
 */
class ScrollScreen extends Screen {

    /** True if the touch started while the screen was still scrolling fast. */
    boolean scrolled;
    /** Maximum scroll position. */
    int maxScroll;


    /** Current scroll velocity. */
    float velocity;
    /** Current scroll position. */
    float scrollPos;
    /** Current scroll target. */
    int scrollTarget;
    /** True while screen is being touched. */
    boolean pressed;
    /** Scroll position when touch started. */
    int pressStart;

    /** Touch-down point. */
    Point pressPoint = new Point(0, 0);
    /** Last touch point. */
    Point lastPoint = new Point(0, 0);
    /** Last time of touch input. */
    double lastTime;

    /** Clamp scrollPos to [0, maxScroll] with edge squash. */
    private void clampScroll() {
        if (maxScroll < 0)
            maxScroll = 0;
        // Follows the target exactly inside [0, maxScroll]. Beyond an edge it moves a quarter as
        // far: target -40 gives -10, and maxScroll + 40 gives maxScroll + 10.
        scrollPos = scrollTarget;
        if (scrollPos < 0) {
            scrollPos = scrollTarget / 4;
        }
        float cur = scrollPos;
        int maxv = maxScroll;
        if (cur > maxv) {
            int diff = scrollTarget - maxv;
            scrollPos = maxv + diff / 4;
        }
    }

    @Override
    public void onTouchUp(int x, int y) {
        if (!pressed)
            return;

        int dy = y - pressPoint.y;
        int threshold = screenW / 10;
        pressed = false;

        // A release within a tenth of the screen width vertically stops momentum. It counts as a
        // tap only if the touch did not begin during a fast scroll.
        if (dy > -threshold && dy < threshold) {
            velocity = 0;
            if (!scrolled)
                onTap(x, y);
        }
    }

    @Override
    public void onTouchDragged(int x, int y) {
        if (!pressed)
            return;

        double now = state.clock.seconds();
        double dy = y - lastPoint.y;
        double dt = now - lastTime;

        // Skips the velocity update when time barely advanced, avoiding division by near zero.
        if (dt > 0.00001) {
            float velocityScale = 0.4f;
            float contribution = (float)(dy / dt * velocityScale);
            // Blends 60% of the old velocity with 40% of the drag speed in pixels per second.
            velocity = velocity * 0.6f + contribution;
        }

        lastPoint.set(x, y);
        lastTime = now;
        // The target follows the finger: dragging down 50 pixels lowers the target by 50.
        scrollTarget = pressStart - (y - pressPoint.y);
        clampScroll();
    }

    @Override
    public void reset() {
        super.reset();
        maxScroll = screenH * 2;
        scrollPos = 0;
        scrollTarget = 0;
        pressed = false;
        velocity = 0;
        scrolled = false;
    }

    @Override
    public void update() {
        super.update();

        if (!pressed) {
            float scrollProgress = 1.0f;
            float frameRate = 60.0f;
            float scrollDelta = scrollProgress * velocity;
            // Assumes 60 updates per second. Velocity decays 8% per update.
            float normalizedDelta = scrollDelta / frameRate;
            scrollPos = scrollPos - normalizedDelta;
            velocity = velocity * 0.92f;

            if (maxScroll < 0)
                maxScroll = 0;

            // Past an edge, moves back by a quarter of the overshoot (at least 1 pixel) and damps
            // velocity further. Overshoot -40 returns to -30.
            if (scrollPos < 0) {
                velocity = velocity * 0.9f;
                int diff = (int)(-scrollPos);
                int slow = diff / 4;

                int eased = slow < 1 ? 1 : slow;
                scrollPos = scrollPos + eased;
            }

            float maxv = maxScroll;

            if (scrollPos > maxv) {
                velocity = velocity * 0.9f;
                int over = (int)(scrollPos - maxv);
                int slow = over / 4;

                int eased = slow < 1 ? 1 : slow;
                scrollPos = scrollPos - eased;
            }
        }
    }

    @Override
    public void onTouchDown(int x, int y) {
        lastPoint.set(x, y);
        lastTime = state.clock.seconds();
        pressPoint.set(x, y);
        pressed = true;
        pressStart = (int)scrollPos;
        float vel = velocity;
        // A touch arriving while |velocity| > 5 only grabs the scroll and never counts as a tap.
        scrolled = vel > 5.0f || vel < -5.0f;
    }

    /** Subclasses override this to handle a tap action. */
    public void onTap(int x, int y) {
        // Throws NullPointerException. Screens that can receive taps must override this.
        throw null;
    }

}
