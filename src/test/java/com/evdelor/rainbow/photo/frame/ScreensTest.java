/*
 * Robolectric tests with native graphics that run each screen on real intents: the launcher's pick
 * and cancel paths, the editor opened on a copied photo, the text screen's sticker, and the
 * save-and-share flow. They compare drawn pixels and recorded intents rather than private state,
 * with Launch supplying the start-up and rendering helpers.
 */
package com.evdelor.rainbow.photo.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.evdelor.rainbow.photo.frame.frame.FrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Assumes the ImageView holds a BitmapDrawable; any other drawable fails the cast.
     */
    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void startOpensTheEditorOnACopyOfThePickedPhoto() throws Exception {
        File picture = Launch.photo(1000, 100);
        FrameActivity editor = Launch.editor(picture).get();
        // The launcher passes a path, so the copy is found through the editor's own intent extra.
        File copy = new File(editor.getIntent().getStringExtra("ImageUri"));
        assertEquals(editor.getFilesDir(), copy.getParentFile());
        // Byte equality shows the copy is raw, not re-encoded.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(copy.toPath()));
        // 1000 px is over twice the 470 px screen height: decoded at half size
        assertEquals(500, shown(editor, R.id.mainImgview).getWidth());
        assertEquals(50, shown(editor, R.id.mainImgview).getHeight());
        Bitmap frame = ((BitmapDrawable) editor.findViewById(R.id.frameLayout).getBackground()).getBitmap();
        // The editor starts with frame_13 as the frame layout's background, compared pixel by
        // pixel.
        assertTrue(frame.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_13)));
        // Counts the children of the save button's parent, which fixes how many controls sit in
        // that row.
        assertEquals(6, ((ViewGroup) editor.findViewById(R.id.btn_save).getParent()).getChildCount());
        assertEquals(View.GONE, editor.findViewById(R.id.filterGallery).getVisibility());
    }

    @Test
    public void theLauncherAsksForAnImageAndACancelledPickClosesIt() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Null data is accepted here because onActivityResult reads data only on RESULT_OK.
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(launcher.isFinishing());
        // The picker is all it started
        assertEquals(picker, shadowOf(launcher).getNextStartedActivity());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void typedTextBecomesAStickerAndEmptyTextAddsNothing() throws Exception {
        FrameActivity editor = Launch.editor();
        View stickers = editor.findViewById(R.id.sticker_view);
        Bitmap empty = Launch.drawn(stickers);
        editor.findViewById(R.id.btn_text).performClick();
        // The same request intent serves both runs, so each TextActivity sees the activityCode the
        // editor sent.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        for (String text : new String[]{"", "Hello"}) {
            TextActivity screen = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
            ((EditText) screen.findViewById(R.id.text_input)).setText(text);
            screen.findViewById(R.id.btn_done).performClick();
            assertTrue(screen.isFinishing());
            // Empty text must leave the sticker view's pixels unchanged, and Hello must change
            // them.
            assertEquals(text.isEmpty(), Launch.drawn(stickers).sameAs(empty));
            // The editor would open the text screen again on RESULT_OK
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        }
        // Only the first logged callback is checked: adding a sticker reports onStickerAdded
        // before anything else.
        assertEquals("onStickerAdded", Launch.heard().get(0));
    }

    @Test
    public void theSavedImageIsShownAndSharedThroughAChooser() throws Exception {
        FrameActivity editor = Launch.editor();
        // The next activity started after saving is taken as the share screen's intent.
        editor.findViewById(R.id.btn_save).performClick();
        Intent saved = shadowOf(editor).getNextStartedActivity();
        String path = saved.getStringExtra("ImageUri");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, saved).setup().get();
        // The share screen shows exactly what decoding the saved file yields.
        assertTrue(shown(share, R.id.share_image).sameAs(BitmapFactory.decodeFile(path)));

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser puts the send intent under EXTRA_INTENT, so the assertions below inspect
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream Uri must point at the same path that was saved.
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
