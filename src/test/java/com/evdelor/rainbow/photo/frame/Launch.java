/*
 * Test helpers that drive the real start-up path under Robolectric. They make a two-tone PNG,
 * answer MainActivity's picker with it, and build FrameActivity from the intent the launcher then
 * starts. They also render views to bitmaps and read back the editor's logged callbacks.
 */
package com.evdelor.rainbow.photo.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.evdelor.rainbow.photo.frame.frame.FrameActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as a person does: the launcher, the picked photo, the editor it opens. */
public final class Launch {

    /** A photo of that size, black on its left half and white on its right. */
    public static File photo(int width, int height) throws IOException {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Erased to white first, so only the left half is then painted black.
        photo.eraseColor(Color.WHITE);
        // A new Paint draws black
        new Canvas(photo).drawRect(0, 0, width / 2f, height, new Paint());
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static ActivityController<FrameActivity> editor(File picture) {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher's onCreate has already started the picker; its intent is answered with a
        // file Uri, which the content resolver opens like any picked image.
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // receiveResult runs onActivityResult, which copies the file and starts the editor; setup
        // then takes that intent through the lifecycle until the activity is visible.
        return Robolectric.buildActivity(FrameActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
    }

    public static FrameActivity editor() throws IOException {
        return editor(photo(300, 200)).get();
    }

    /** What the view shows. */
    public static Bitmap drawn(View view) {
        // A view that has not been laid out has width 0, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** What the editor's sticker listener heard, in order, each by its callback's name. */
    public static List<String> heard() {
        List<String> heard = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FrameActivity")) {
            heard.add(item.msg.split(":")[0]);
        }
        return heard;
    }
}
