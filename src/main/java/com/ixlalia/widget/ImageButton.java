package com.ixlalia.widget;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.t;

/**
 * 按钮：有一种状态
 */
public final class ImageButton extends Widget {

    protected t texture;

    public ImageButton(t texture) {
        this.texture = texture;
    }

    /**
     * 绘制按钮图像
     *
     * @param batch 渲染引擎
     */
    public final void draw(h batch) {
        batch.a(this.texture, this.x, this.y, this.width, this.height);
    }
}
