/*
 * A single-state image drawn stretched over the widget's bounds; as a plain Widget rather than a
 * TextureButton, it cannot join ButtonManager's touch list.
 */
package com.ixlalia.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;

/**
 * 按钮：有一种状态
 */
public final class ImageButton extends Widget {

    protected Texture texture;

    public ImageButton(Texture texture) {
        this.texture = texture;
    }

    /**
     * 绘制按钮图像
     *
     * @param batch 渲染引擎
     */
    public final void draw(SpriteBatch batch) {
        batch.draw(this.texture, this.x, this.y, this.width, this.height);
    }
}
