/*
 * Last screen of the flow. It decodes the file at the path in the ImageUri extra straight into the
 * ImageView. The share button wraps an ACTION_SEND, carrying a file Uri to that same path, in a
 * system chooser, so the user picks the target app every time.
 */
package com.evdelor.rainbow.photo.frame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/** Shows the saved image ("ImageUri", a file path) and shares it with other apps. */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Final so the anonymous click listener can capture it.
        final String imagePath = getIntent().getStringExtra("ImageUri");
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(send, "Share image"));
            }
        });
    }
}
