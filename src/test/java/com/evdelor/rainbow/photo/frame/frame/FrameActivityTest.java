/*
 * Robolectric tests of the frame editor, each on a fresh editor from Launch.editor(). They drive
 * it through its buttons, the window's touch dispatch, the pickers it starts for a result, the
 * filter gallery, the back key and the save button. Results are read from the static mainImageView
 * and mainLayout, from view drawables and backgrounds, and from Robolectric's shadows of
 * activities, toasts, dialogs, logs and the media scanner. Photo movement is measured by origin(),
 * where the image matrix puts the photo's point (0, 0), and saving is checked by decoding the
 * written file.
 */
package com.evdelor.rainbow.photo.frame.frame;

import static com.evdelor.rainbow.photo.frame.frame.FrameActivity.mainImageView;
import static com.evdelor.rainbow.photo.frame.frame.FrameActivity.mainLayout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import com.evdelor.rainbow.photo.frame.Launch;
import com.evdelor.rainbow.photo.frame.R;
import com.evdelor.rainbow.photo.frame.ShareActivity;
import com.evdelor.rainbow.photo.frame.filter.FilterRise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {
    private FrameActivity editor;

    @Before
    public void open() throws Exception {
        editor = Launch.editor();
    }

    /**
     * Fails with ClassCastException if the drawable is not a BitmapDrawable, and with
     * NullPointerException if it is null.
     */
    private static Bitmap bitmap(Object drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Decodes the resource afresh, giving the expected pixels for sameAs and getPixel comparisons.
     */
    private Bitmap resource(int id) {
        return BitmapFactory.decodeResource(editor.getResources(), id);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    // Pointers as x, y pairs
    private static MotionEvent touch(int action, float... xy) {
        // Each pair of values becomes one pointer with ids from 0, and an odd count drops the last
        // value; (100, 100, 200, 100) gives two pointers.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are 0, with x and y precision 1 and zero meta state, device,
        // edge flags, source and flags.
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Where the photo's point (0, 0) is shown. */
    private float[] origin() {
        float[] point = {0, 0};
        // mapPoints overwrites the array in place, so after this call it holds the shown position.
        mainImageView.getImageMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void oneFingerDragsThePhotoUnderTheStickers() {
        // With the photo first shown at (0, 0), the drag from (20, 20), away from the sticker in
        // the middle, moves its origin to (30, 40), and the same check after the second drag shows
        // no further move.
        FrameActivity.addSticker(ContextCompat.getDrawable(editor, R.drawable.stickers_1));
        View window = editor.getWindow().getDecorView();
        float x = mainImageView.getWidth() / 2f, y = mainImageView.getHeight() / 2f;
        for (float[] from : new float[][]{{20, 20}, {x, y}}) {
            // Events go to the decor view, so normal dispatch decides whether the sticker view or
            // the photo gets them.
            window.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, from));
            window.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, from[0] + 30, from[1] + 40));
            window.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, from[0] + 30, from[1] + 40));
            // The second drag starts on the sticker: it moves the sticker, not the photo
            assertArrayEquals(new float[]{30, 40}, origin(), 0.01f);
        }
    }

    @Test
    public void twoFingersScaleAboutTheirMidpointAndTurnAboutTheCentre() {
        mainImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        mainImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100));
        mainImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
        // The finger gap grows from 100 to 200, a scale of 2 about the starting midpoint (150,
        // 100), so origin (0, 0) goes to (150 - 2*150, 100 - 2*100) = (-150, -100); the midpoint
        // moving to (200, 100) adds no pan.
        assertArrayEquals(new float[]{-150, -100}, origin(), 0.01f);

        // Pinching again, the second finger swings a quarter turn round the first
        float cx = mainImageView.getWidth() / 2, cy = mainImageView.getHeight() / 2;
        mainImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100));
        mainImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 200));
        // The gap stays 100, so there is no scale, and the angle goes from 0 to 90 degrees about
        // (cx, cy), halves taken in integers: the origin's offset (-150 - cx, -100 - cy) turns to
        // (cy + 100, -cx - 150), which gives the expected point.
        assertArrayEquals(new float[]{cx + cy + 100, cy - cx - 150}, origin(), 0.01f);
    }

    /** Runs the picker the editor opened on that button, picks that position and hands back its result. */
    private void pick(int button, int code, Integer[] shownIds, int position) {
        click(button);
        // The editor must have started the picker for a result, with the request code in the
        // SelectObjectCode extra: 2 for frames and 3 for stickers in these tests.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(code, request.getIntExtra("SelectObjectCode", 0));
        // The picker is built from that same intent, so it shows the set the code selects; its
        // grid must hold one item per id in shownIds, and the chosen item must draw that id's
        // picture.
        GridLayoutActivity grid = Robolectric.buildActivity(GridLayoutActivity.class, request).setup().get();
        GridView view = (GridView) grid.findViewById(R.id.grid);
        assertEquals(shownIds.length, view.getAdapter().getCount());
        ImageView item = (ImageView) view.getAdapter().getView(position, null, view);
        assertTrue(bitmap(item.getDrawable()).sameAs(resource(shownIds[position])));
        // Clicking the item must finish the picker, and its result code and intent are then
        // delivered to the editor as a real result would be.
        view.performItemClick(item, position, position);
        assertTrue(grid.isFinishing());
        shadowOf(editor).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The stub AdHelper only logs under this tag, so exactly one interstitial must have been
        // asked for by the time the result is handled.
        assertEquals(1, ShadowLog.getLogsForTag("AdHelper").size());
    }

    @Test
    public void aPickedFrameReplacesTheFrame() {
        // Position 4 of frameIds must show frame_5, which then becomes the frameLayout background.
        pick(R.id.btn_frame, 2, FrameActivity.frameIds, 4);
        assertTrue(bitmap(editor.findViewById(R.id.frameLayout).getBackground()).sameAs(resource(R.drawable.frame_5)));
    }

    @Test
    public void aPickedStickerIsAddedToTheStickerView() {
        // Position 100 of stickerIds must show sticker_17, and the sticker view's centre pixel
        // must match that picture's pixel (24, 24).
        pick(R.id.btn_sticker, 3, FrameActivity.stickerIds, 100);
        View stickers = editor.findViewById(R.id.sticker_view);
        int middle = Launch.drawn(stickers).getPixel(stickers.getWidth() / 2, stickers.getHeight() / 2);
        assertEquals(resource(R.drawable.sticker_17).getPixel(24, 24), middle);
    }

    @Test
    public void everyFilterShowsThePhotoAtItsSize() {
        click(R.id.btn_filter);
        Gallery gallery = (Gallery) editor.findViewById(R.id.filterGallery);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        // One gallery item per filter; every position is clicked in turn.
        assertEquals(23, gallery.getAdapter().getCount());
        Bitmap photo = bitmap(mainImageView.getDrawable());
        for (int position = 0; position < 23; position++) {
            Bitmap before = bitmap(mainImageView.getDrawable());
            gallery.performItemClick(null, position, position);
            // No GPU here, so the filtered pixels are the photo's own
            assertNotSame(before, bitmap(mainImageView.getDrawable()));
            assertTrue(bitmap(mainImageView.getDrawable()).sameAs(photo));
        }
    }

    @Test
    public void riseGivesRiseAndTheSameFilterAgainChangesNothing() {
        Gallery gallery = (Gallery) editor.findViewById(R.id.filterGallery);
        // Position 10 must put a FilterRise in the editor's private field filter, which is read by
        // reflection.
        gallery.performItemClick(null, 10, 10);
        assertTrue(ReflectionHelpers.getField(editor, "filter") instanceof FilterRise);
        Bitmap once = bitmap(mainImageView.getDrawable());
        gallery.performItemClick(null, 10, 10);
        // Picking the same position again must keep the very same bitmap object.
        assertSame(once, bitmap(mainImageView.getDrawable()));
    }

    @Test
    public void flipMirrorsThePhotoAndTwiceRestoresIt() {
        Bitmap photo = bitmap(mainImageView.getDrawable());
        click(R.id.btn_flip);
        // After one flip, row 0 is white at its left end and black at its right end; a second flip
        // must give pixels equal to the photo's.
        assertEquals(Color.WHITE, bitmap(mainImageView.getDrawable()).getPixel(0, 0));
        assertEquals(Color.BLACK, bitmap(mainImageView.getDrawable()).getPixel(photo.getWidth() - 1, 0));
        click(R.id.btn_flip);
        assertTrue(bitmap(mainImageView.getDrawable()).sameAs(photo));
    }

    /**
     * Lets each of red, green and blue differ by up to 24 out of 255 to allow for JPEG loss; alpha
     * is not compared.
     */
    private static void assertNear(int expected, int color) {
        assertEquals(Color.red(expected), Color.red(color), 24);
        assertEquals(Color.green(expected), Color.green(color), 24);
        assertEquals(Color.blue(expected), Color.blue(color), 24);
    }

    private File save() {
        click(R.id.btn_save);
        // getNextStartedActivity consumes the intent it returns, and saving must also finish the
        // editor.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        // The ImageUri extra is used as a plain file path here.
        return new File(share.getStringExtra("ImageUri"));
    }

    @Test
    public void saveWritesTheComposedJpegAndOpensShare() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FrameActivity.addSticker(ContextCompat.getDrawable(editor, R.drawable.stickers_1));
        File saved = save();
        // With storage mounted, the file must go into the Rainbow Photo Frame folder of external
        // storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Rainbow Photo Frame"), saved.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decode fills in outMimeType from the file's real format, and the picture must be
        // exactly mainLayout's size.
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(mainLayout.getWidth(), jpeg.getWidth());
        assertEquals(mainLayout.getHeight(), jpeg.getHeight());
        // The frame on the edge, the sticker in the middle, the photo (not the delete icon) at its corner
        int x = jpeg.getWidth() / 2, y = jpeg.getHeight() / 2;
        // Before any pick, the frame is frame_13, so its corner colour must show at (2, 2).
        assertNear(resource(R.drawable.frame_13).getPixel(0, 0), jpeg.getPixel(2, 2));
        assertNear(resource(R.drawable.stickers_1).getPixel(24, 24), jpeg.getPixel(x, y));
        // Here (x - 24, y - 24) is 24 pixels up and left of the centre, and it must hold the
        // photo's black.
        assertNear(Color.BLACK, jpeg.getPixel(x - 24, y - 24));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved.getPath()));
        // The toast must name the path, and that path must be the first one sent to the media
        // scanner.
        assertEquals(saved.getPath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    }

    @Test
    public void saveWithoutStorageWritesIntoTheAppsFiles() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        File saved = save();
        // Without mounted storage, the file is exactly frame_ in the app's files folder, with no
        // extension, and it must still decode at mainLayout's width.
        assertEquals(new File(editor.getFilesDir(), "frame_"), saved);
        assertEquals(mainLayout.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void saveThatCannotWriteStaysInTheEditor() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain file where the folder goes, so the picture can't be written
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Rainbow Photo Frame").createNewFile());
        // Clears any activities started earlier, so the null below means this save started
        // nothing.
        shadowOf(editor).clearNextStartedActivities();
        click(R.id.btn_save);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExit() {
        // Cancel comes first, so the editor is still open for the second round, where the positive
        // button must finish it.
        for (int which : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("Are you sure you want to exit?", dialog.getMessage());
            ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
            // Dialog button clicks are handled through the main looper, and idling it runs them
            // before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(which == DialogInterface.BUTTON_POSITIVE, editor.isFinishing());
        }
    }

    @Test
    public void onlyThePressedToolShowsNormal() {
        // The pressed tool's background must be 0xFFC62828 and every other tool's 0xFF37474F,
        // after the filter press and again after the flip press; the gallery the filter press
        // showed must be gone once flip is pressed.
        int[] tools = {R.id.btn_text, R.id.btn_frame, R.id.btn_sticker, R.id.btn_flip, R.id.btn_filter};
        for (int pressed : new int[]{R.id.btn_filter, R.id.btn_flip}) {
            click(pressed);
            for (int tool : tools) {
                int color = bitmap(editor.findViewById(tool).getBackground()).getPixel(0, 0);
                assertEquals(tool == pressed ? 0xFFC62828 : 0xFF37474F, color);
            }
        }
        assertEquals(View.GONE, editor.findViewById(R.id.filterGallery).getVisibility());
    }
}
