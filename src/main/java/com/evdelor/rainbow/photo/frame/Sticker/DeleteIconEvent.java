/*
 * Icon action that deletes the current sticker when the finger lifts on its icon.
 */
package com.evdelor.rainbow.photo.frame.Sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
