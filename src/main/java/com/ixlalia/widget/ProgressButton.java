/*
 * Draws a texture scaled uniformly by progress and centered within the widget's bounds, shifted up
 * by yoffset, so the fill grows outward from the middle.
 */
package com.ixlalia.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;

/**
 * 进度条
 */
public final class ProgressButton extends Widget {

    protected Texture texture;

    public ProgressButton(Texture texture) {
        this.texture = texture;
    }

    /**
     * 绘制进度条
     *
     * @param batch    渲染引擎
     * @param progress 进度条比例(0.0f~1.0f)
     */
    public final void drawProgress(SpriteBatch batch, float yoffset, float progress) {
        int texWidth = this.texture.getWidth();
        int texHeight = this.texture.getHeight();
        // Example: width 200, a texture 100 wide and progress 0.5 give a scale of 1.0, so 100
        // units are drawn, and deltaX of 0.5*200*0.5 = 50 centers it.
        float drawScale = this.width * progress / texWidth;
        float deltaX = (1.0f - progress) * this.width * 0.5f;
        float deltaY = (1.0f - progress) * this.height * 0.5f;

        // Origin 0,0 scales from the bottom-left corner, so the delta offsets are what center the
        // result.
        batch.draw(this.texture,
                this.x + deltaX,
                this.y + yoffset + deltaY,
                0, 0,
                texWidth, texHeight,
                drawScale, drawScale,
                0, 0, 0,
                texWidth, texHeight, false, false);
    }
}
