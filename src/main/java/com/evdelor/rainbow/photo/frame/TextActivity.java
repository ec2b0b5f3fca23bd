/*
 * Text entry screen for the editor. Done reads the EditText and, only when the text is non-empty
 * and the intent's activityCode extra is 4, renders it to a bitmap and hands it to FrameActivity's
 * static addSticker. The screen then closes in every case.
 */
package com.evdelor.rainbow.photo.frame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evdelor.rainbow.photo.frame.frame.FrameActivity;

/** Types a text; Done adds it to the editor ("activityCode" 4) as a sticker. */
public class TextActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = ((EditText) findViewById(R.id.text_input)).getText().toString();
                // Without the extra the code defaults to 0, so such a start adds nothing.
                if (!text.isEmpty() && getIntent().getIntExtra("activityCode", 0) == 4) {
                    FrameActivity.addSticker(new BitmapDrawable(getResources(), drawText(text)));
                }
                // No result is set: the editor would open this screen again on RESULT_OK
                finish();
            }
        });
    }

    private static Bitmap drawText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        paint.setColor(Color.WHITE);
        // A dark shadow keeps white text readable on a light photo
        paint.setShadowLayer(4, 2, 2, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The bitmap is the measured text width by the font's full top-to-bottom height, each plus
        // 8 px for a 4 px margin on every side.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 8,
                (int) (metrics.bottom - metrics.top) + 8, Bitmap.Config.ARGB_8888);
        // metrics.top is negative, so 4 - top sets the baseline low enough that the tallest glyph
        // starts 4 px down.
        new Canvas(bitmap).drawText(text, 4, 4 - metrics.top, paint);
        return bitmap;
    }
}
