/*
 * The callback pair StickerView calls for the icon hit by the last down; moves do nothing unless
 * overridden.
 */
package com.evdelor.rainbow.photo.frame.Sticker;

import android.view.MotionEvent;

/** What a touch on a sticker icon does, once the down has landed on it. */
public interface StickerIconEvent {
    default void onActionMove(StickerView view, MotionEvent event) {
    }

    void onActionUp(StickerView view, MotionEvent event);
}
