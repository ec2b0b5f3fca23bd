/*
 * Launch screen with no layout of its own. onCreate at once asks the system for any image.
 * onActivityResult copies the picked content into a file named photo in the app's files directory
 * and starts FrameActivity with that file's absolute path in the ImageUri extra. Every outcome
 * ends in finish(): a cancelled pick just closes the screen, and a failed copy closes it after a
 * toast.
 */
package com.evdelor.rainbow.photo.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evdelor.rainbow.photo.frame.frame.FrameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The start: picks a photo, copies it into the app's files and opens the editor on it. */
public class MainActivity extends Activity {
    /**
     * Request code for the one pick this activity starts; onActivityResult looks only at
     * resultCode.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The editor reads a file path, and a picked content Uri may not outlive this pick
            File photo = new File(getFilesDir(), "photo");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(photo)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream; each write
                // passes only the count just read, so a short last chunk is not padded.
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
                startActivity(new Intent(this, FrameActivity.class).putExtra("ImageUri", photo.getAbsolutePath()));
            } catch (IOException e) {
                Toast.makeText(this, "The photo could not be read", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }
}
