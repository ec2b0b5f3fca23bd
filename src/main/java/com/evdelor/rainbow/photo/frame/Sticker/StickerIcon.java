/*
 * Puts an icon's centre on one corner of the current sticker, chosen by gravity. A circle of half
 * the icon's intrinsic width around that centre serves both for drawing the icon and for catching
 * touches on it, so what is seen is what can be hit.
 */
package com.evdelor.rainbow.photo.frame.Sticker;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/** An icon on a corner of the current sticker; a touch on it goes to its iconEvent. */
public class StickerIcon {
    final Drawable drawable;
    // The corner: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom
    final int gravity;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    PointF position(DrawableSticker sticker) {
        // gravity % 2 gives the x fraction and gravity / 2 the y fraction, so gravity 3 maps to
        // (1, 1), the right-bottom corner.
        return sticker.mapped(gravity % 2, gravity / 2);
    }

    boolean contains(DrawableSticker sticker, float x, float y) {
        PointF centre = position(sticker);
        return Math.hypot(x - centre.x, y - centre.y) <= drawable.getIntrinsicWidth() / 2f;
    }

    void draw(Canvas canvas, DrawableSticker sticker) {
        PointF centre = position(sticker);
        int radius = drawable.getIntrinsicWidth() / 2;
        drawable.setBounds((int) centre.x - radius, (int) centre.y - radius, (int) centre.x + radius, (int) centre.y + radius);
        drawable.draw(canvas);
    }
}
