/*
 * Icon action that scales and turns the current sticker while dragged, and tells the view's
 * listener when that gesture ends.
 */
package com.evdelor.rainbow.photo.frame.Sticker;

import android.view.MotionEvent;

public class ScaleIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.listener.onStickerZoomFinished();
    }
}
