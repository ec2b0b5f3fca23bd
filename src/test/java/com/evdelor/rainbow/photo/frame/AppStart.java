/*
 * A manual Robolectric run rather than a check. It pushes the picture named by the image system
 * property through the launcher into the editor, draws the editor's decor view into a bitmap and
 * saves it as a PNG, asserting nothing.
 */
package com.evdelor.rainbow.photo.frame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a person does, not a test: mvn -B -q test -Dtest=AppStart -Dimage=photo.jpg
 * The launcher's picker is answered with that picture; the editor's window is written to
 * target/editor.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Without -Dimage the property is null and the File constructor throws
        // NullPointerException.
        File picture = new File(System.getProperty("image")).getAbsoluteFile();
        Bitmap screen = Launch.drawn(Launch.editor(picture).get().getWindow().getDecorView());
        try (FileOutputStream out = new FileOutputStream("target/editor.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Editor on " + picture + ": target/editor.png");
    }
}
