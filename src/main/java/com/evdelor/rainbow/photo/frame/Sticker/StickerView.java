/*
 * A custom view that draws DrawableSticker objects in list order and edits the one in current by
 * touch. A down tries the icons around current first, then the topmost sticker under the finger.
 * Later moves either go to that icon's StickerIconEvent or translate current from the matrix saved
 * at the down. listener is called without a null check, so it must be set before stickers are
 * added or touched.
 */
package com.evdelor.rainbow.photo.frame.Sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers over the photo: drag a sticker to move it, use the icons on the current one
 * to delete, flip or scale and turn it. A touch that hits none is left to the views below.
 */
public class StickerView extends View {

    public interface StickerListener {
        void onStickerAdded();

        void onStickerDeleted();

        void onStickerDragFinished();

        void onStickerTouchedDown();

        void onStickerZoomFinished();

        void onStickerFlipped();

        void onDoubleTapped();
    }

    public StickerListener listener;
    /**
     * Controls both drawing the icons and hit testing them; while false, a down can only select
     * and drag stickers.
     */
    public boolean showIcons;
    private boolean locked;
    private List<StickerIcon> icons = new ArrayList<>();
    final List<DrawableSticker> stickers = new ArrayList<>();
    DrawableSticker current;
    private StickerIcon touchedIcon;
    private DrawableSticker lastTapped;
    private long lastDownTime;
    /**
     * Set by any move not on an icon, so a plain tap ends without onStickerDragFinished.
     */
    private boolean dragged;
    // The touch's start, and the current sticker's matrix then; moves rebuild from these
    private final PointF down = new PointF();
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Adds the sticker in the middle of the view, scaled down to fit if it is larger. */
    public void addSticker(DrawableSticker sticker) {
        int width = sticker.drawable.getIntrinsicWidth();
        int height = sticker.drawable.getIntrinsicHeight();
        // Example: a 1000 by 500 sticker in a 500 by 500 view gives min(1, min(0.5, 1)) = 0.5;
        // smaller stickers keep scale 1 and are never enlarged.
        float scale = Math.min(1f, Math.min((float) getWidth() / width, (float) getHeight() / height));
        sticker.matrix.setTranslate((getWidth() - width) / 2f, (getHeight() - height) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
        listener.onStickerAdded();
    }

    /**
     * Reached from DeleteIconEvent on the lift that ends an icon gesture, so no later move of that
     * gesture uses the now null current.
     */
    void removeCurrentSticker() {
        stickers.remove(current);
        current = null;
        invalidate();
        listener.onStickerDeleted();
    }

    void flipCurrentSticker() {
        current.flipped = !current.flipped;
        invalidate();
        listener.onStickerFlipped();
    }

    /** Scales and turns the current sticker about its centre, following the scale icon. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Each move restarts from downMatrix, so the result depends only on the down and this
        // point and errors never build up across moves.
        current.matrix.set(downMatrix);
        PointF centre = current.mapped(0.5f, 0.5f);
        // Example: the down was 100 px from the centre and the finger is now 150 px away, so scale
        // is 1.5.
        float scale = (float) (Math.hypot(event.getX() - centre.x, event.getY() - centre.y)
                / Math.hypot(down.x - centre.x, down.y - centre.y));
        // Moving from right of the centre to below it gives +90 degrees, a clockwise turn on
        // screen, because y grows downward.
        double angle = Math.atan2(event.getY() - centre.y, event.getX() - centre.x)
                - Math.atan2(down.y - centre.y, down.x - centre.x);
        current.matrix.postScale(scale, scale, centre.x, centre.y);
        current.matrix.postRotate((float) Math.toDegrees(angle), centre.x, centre.y);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null && showIcons && !locked) {
            for (StickerIcon icon : icons) {
                icon.draw(canvas, current);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false for the down hands the whole gesture to the views below.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = null;
                dragged = false;
                if (current != null && showIcons) {
                    for (StickerIcon icon : icons) {
                        // No break, so where icons overlap the last one in the list wins.
                        if (icon.contains(current, event.getX(), event.getY())) {
                            touchedIcon = icon;
                        }
                    }
                }
                if (touchedIcon == null) {
                    DrawableSticker hit = null;
                    // The sticker drawn last is on top
                    for (DrawableSticker sticker : stickers) {
                        if (sticker.contains(event.getX(), event.getY())) {
                            hit = sticker;
                        }
                    }
                    if (hit == null) {
                        // A miss keeps the current selection and returns false, so the views below
                        // get this gesture.
                        return false;
                    }
                    current = hit;
                    listener.onStickerTouchedDown();
                    // Both taps count from their downs, on the same sticker within the system
                    // double-tap timeout; the first tap's lift is not checked.
                    if (hit == lastTapped && event.getEventTime() - lastDownTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.onDoubleTapped();
                    }
                    lastTapped = hit;
                    lastDownTime = event.getEventTime();
                }
                // Saved on both paths: drags translate from these, and zoomAndRotateCurrentSticker
                // measures from down.
                down.set(event.getX(), event.getY());
                downMatrix.set(current.matrix);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onActionMove(this, event);
                } else {
                    // Example: a down at (10, 10) and a move to (40, 25) shift the sticker by (30,
                    // 15) from the saved matrix.
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(event.getX() - down.x, event.getY() - down.y);
                    dragged = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onActionUp(this, event);
                } else if (dragged) {
                    listener.onStickerDragFinished();
                }
                break;
        }
        return true;
    }
}
