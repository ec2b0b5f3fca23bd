/*
 * Pairs a drawable with a matrix that maps its intrinsic-size box onto StickerView coordinates.
 * StickerView writes the matrix, and mapped, contains and draw all read it, so placement, hit
 * testing and painting always agree.
 */
package com.evdelor.rainbow.photo.frame.Sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/** A drawable placed on the StickerView by its matrix. */
public class DrawableSticker {
    final Drawable drawable;
    final Matrix matrix = new Matrix();
    boolean flipped;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds stay at intrinsic size, so the matrix alone decides where and how large the
        // sticker appears.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** Where a point of the sticker, given as fractions of its width and height, is on the view. */
    PointF mapped(float fractionX, float fractionY) {
        // Example: on a 200 by 100 drawable, (1, 0) becomes its right-top corner (200, 0) before
        // the matrix maps it.
        float[] point = {fractionX * drawable.getIntrinsicWidth(), fractionY * drawable.getIntrinsicHeight()};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        // The test runs in the sticker's own unscaled box, so a rotated sticker is hit by its true
        // outline rather than by an axis-aligned rectangle.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= drawable.getIntrinsicWidth()
                && point[1] >= 0 && point[1] <= drawable.getIntrinsicHeight();
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // Mirrored inside its own box, so the corners (and the icons on them) stay put
        if (flipped) {
            canvas.scale(-1, 1, drawable.getIntrinsicWidth() / 2f, 0);
        }
        drawable.draw(canvas);
        canvas.restore();
    }
}
