/*
 * Draws the full-screen backdrop. The image is chosen from games played and the paused flag, and
 * it is only reloaded when that choice changes. renderMask lays a 0.66-alpha overlay over it
 * unless paused. In quest mode, renderWithPanel instead draws a lazily created MapScreen using the
 * current fade.
 */
package game;

public class BackdropView extends SpriteRenderer {
    Sprite background = null;
    Sprite maskImage = loadSprite("bg-mask.png");
    /**
     * Starts at -1, which no computed index (1 to 7) equals, so the first refresh always loads an
     * image.
     */
    private int backgroundIndex = -1;
    MapScreen panel = null;
    public float fade = 0.0F;

    public void render() {
        this.clear(8429627);
        this.refreshBackground();
        // With no sprite held, the frame shows only the cleared colour.
        if (this.background == null) {
            return;
        } else {
            this.background.fitTo(this.screenW, this.screenH);
            this.drawSpriteAt(this.background, 0, 0);
        }
    }

    public void refreshBackground() {
        // Cycles through backgrounds 2..7 as games are played; paused always shows background 1
        int i = this.state.gamesPlayed / 70 % 6 + 2;
        // Each background holds for 70 games; game 140 gives 140 / 70 = 2, then 2 % 6 = 2, plus
        // 2, so bg4.jpg.
        if (this.state.paused) {
            i = 1;
        }

        if (this.backgroundIndex == i) {
            return;
        } else {
            this.background = this.loadSprite("bg" + i + ".jpg");
            this.backgroundIndex = i;
        }
    }

    public void renderMask() {
        if (this.state.paused) {
            return;
        } else {
            this.maskImage.fitTo(this.screenW, this.screenH);
            this.maskImage.alpha = 0.66F;
            this.drawSpriteAt(this.maskImage, 0, 0);
        }
    }

    public void refresh() {
        this.render();
    }

    public void renderWithPanel() {
        if (this.state.questMode) {
            this.showPanel();
        } else {
            this.render();
        }
    }

    public void showPanel() {
        // Created on the first quest-mode render and reused afterwards.
        if (this.panel == null) {
            this.panel = new MapScreen();
        }

        this.panel.renderMap(this.fade);
    }
}
