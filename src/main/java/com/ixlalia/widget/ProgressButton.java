package com.ixlalia.widget;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.t;

/**
 * 进度条
 */
public final class ProgressButton extends Widget {

    protected t texture;

    public ProgressButton(t texture) {
        this.texture = texture;
    }

    /**
     * 绘制进度条
     *
     * @param batch    渲染引擎
     * @param progress 进度条比例(0.0f~1.0f)
     */
    public final void drawProgress(h batch, float yoffset, float progress) {
        int texWidth = this.texture.a();
        int texHeight = this.texture.c();
        float drawScale = this.width * progress / texWidth;
        float deltaX = (1.0f - progress) * this.width * 0.5f;
        float deltaY = (1.0f - progress) * this.width * 0.5f;

        batch.a(this.texture,
                this.x + deltaX,
                this.y + yoffset + deltaY,
                texWidth, texHeight,
                drawScale, drawScale,
                texWidth, texHeight);
    }
}
