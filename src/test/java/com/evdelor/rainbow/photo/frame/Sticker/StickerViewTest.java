/*
 * Robolectric tests, drawn with native graphics, of the sticker view inside the editor that
 * Launch.editor() opens. Each test first adds one sticker through FrameActivity.addSticker and
 * keeps it from view.current, then sends MotionEvents straight to the view. Positions are read
 * with sticker.mapped, which takes a point as fractions of the sticker and gives it in view
 * pixels, so (0.5, 0.5) is its centre and (1, 1) a corner. Results are checked through the
 * sticker's flags, the view's list and current sticker, and the ordered callback names from
 * Launch.heard().
 */
package com.evdelor.rainbow.photo.frame.Sticker;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;

import com.evdelor.rainbow.photo.frame.Launch;
import com.evdelor.rainbow.photo.frame.R;
import com.evdelor.rainbow.photo.frame.frame.FrameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    private StickerView view;
    private DrawableSticker sticker;

    @Before
    public void addSticker() throws IOException {
        FrameActivity editor = Launch.editor();
        view = (StickerView) editor.findViewById(R.id.sticker_view);
        FrameActivity.addSticker(ContextCompat.getDrawable(editor, R.drawable.stickers_1));
        // The sticker just added becomes view.current, and the tests hold it so that later
        // gestures can be read off it.
        sticker = view.current;
    }

    /**
     * Down time is 0 and event time is the given time; the result says whether the view consumed
     * the event.
     */
    private boolean touch(int action, PointF at, long time) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, at.x, at.y, 0));
    }

    /**
     * All three events carry time 0, so calling it with from equal to to makes a tap on that
     * point.
     */
    private void drag(PointF from, PointF to) {
        touch(MotionEvent.ACTION_DOWN, from, 0);
        touch(MotionEvent.ACTION_MOVE, to, 0);
        touch(MotionEvent.ACTION_UP, to, 0);
    }

    private static void assertAt(PointF expected, PointF actual) {
        assertEquals(expected.x, actual.x, 0.01);
        assertEquals(expected.y, actual.y, 0.01);
    }

    @Test
    public void addPutsTheStickerInTheMiddleFittedToTheView() {
        assertAt(new PointF(view.getWidth() / 2f, view.getHeight() / 2f), sticker.mapped(0.5f, 0.5f));
        // A 1000 by 10 picture is fitted by its width, so its left edge maps to x 0 and its right
        // edge to the view's width.
        FrameActivity.addSticker(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(1000, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(0, view.current.mapped(0, 0).x, 0.01);
        assertEquals(view.getWidth(), view.current.mapped(1, 0).x, 0.01);
        assertEquals(Arrays.asList("onStickerAdded", "onStickerAdded"), Launch.heard());
    }

    @Test
    public void aDragMovesTheStickerAndASecondQuickDownIsADoubleTap() {
        PointF centre = sticker.mapped(0.5f, 0.5f);
        PointF moved = new PointF(centre.x + 30, centre.y + 40);
        drag(centre, moved);
        assertAt(moved, sticker.mapped(0.5f, 0.5f));
        // Time 1000 is long after the drag at 0, so this down and up are a fresh tap; the down at
        // 1100, 100 ms later on the same spot, completes a double tap.
        touch(MotionEvent.ACTION_DOWN, moved, 1000);
        touch(MotionEvent.ACTION_UP, moved, 1000);
        touch(MotionEvent.ACTION_DOWN, moved, 1100);
        // The tap's up adds no name, and the second down reports touched-down before
        // onDoubleTapped.
        assertEquals(Arrays.asList("onStickerAdded", "onStickerTouchedDown", "onStickerDragFinished",
                "onStickerTouchedDown", "onStickerTouchedDown", "onDoubleTapped"), Launch.heard());
        // A down that hits no sticker is left to the photo
        assertFalse(touch(MotionEvent.ACTION_DOWN, new PointF(1, 1), 2000));
    }

    @Test
    public void theIconsScaleAndTurnFlipAndDelete() {
        // The scale icon's corner follows the finger: twice as far from the centre, a quarter turn on
        PointF centre = sticker.mapped(0.5f, 0.5f), corner = sticker.mapped(1, 1);
        // Example: centre (100, 100) and corner (150, 130) give finger (100 - 60, 100 + 100) =
        // (40, 200).
        PointF finger = new PointF(centre.x - 2 * (corner.y - centre.y), centre.y + 2 * (corner.x - centre.x));
        drag(corner, finger);
        assertAt(finger, sticker.mapped(1, 1));
        assertAt(centre, sticker.mapped(0.5f, 0.5f));

        // After the turn, corner (1, 0) still carries the flip icon and (0, 0) the delete icon,
        // since mapped follows the sticker; icon taps report only their own name.
        drag(sticker.mapped(1, 0), sticker.mapped(1, 0));
        assertTrue(sticker.flipped);
        drag(sticker.mapped(0, 0), sticker.mapped(0, 0));
        assertTrue(view.stickers.isEmpty());
        assertNull(view.current);
        assertEquals(Arrays.asList("onStickerAdded", "onStickerZoomFinished", "onStickerFlipped", "onStickerDeleted"), Launch.heard());
    }

    @Test
    public void lockedDrawsNoIconsAndTakesNoTouch() {
        PointF corner = sticker.mapped(0, 0), centre = sticker.mapped(0.5f, 0.5f);
        // Before locking, the delete icon paints a non-transparent pixel at corner (0, 0).
        int icon = Launch.drawn(view).getPixel((int) corner.x, (int) corner.y);
        assertNotEquals(0, icon);
        view.setLocked(true);
        Bitmap locked = Launch.drawn(view);
        // Once locked, the icon corner is transparent, the sticker body is still drawn, and a down
        // on the body is not consumed.
        assertEquals(0, locked.getPixel((int) corner.x, (int) corner.y));
        assertNotEquals(0, locked.getPixel((int) centre.x, (int) centre.y));
        assertFalse(touch(MotionEvent.ACTION_DOWN, centre, 0));
    }
}
