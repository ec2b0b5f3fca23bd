/*
 * A grid of drawable thumbnails chosen by the SelectObjectCode extra. A value of 3 shows
 * FrameActivity.stickerIds; any other value, including the default 2 when the extra is missing,
 * shows frameIds. A tap sets RESULT_OK with the tapped position in result and finishes, while
 * pressing back leaves the default cancelled result.
 */
package com.evdelor.rainbow.photo.frame.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evdelor.rainbow.photo.frame.R;

/**
 * The frame picker ("SelectObjectCode" 2) or sticker picker (3). The position it returns in
 * "result" indexes FrameActivity's frameIds or stickerIds, so it shows exactly those.
 */
public class GridLayoutActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Holds a reference to FrameActivity's own array, so the grid and the caller index the same
     * entries.
     */
    private Integer[] imageIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        imageIds = getIntent().getIntExtra("SelectObjectCode", 2) == 3 ? FrameActivity.stickerIds : FrameActivity.frameIds;
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return imageIds.length;
            }

            @Override
            public Object getItem(int position) {
                return imageIds[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(GridLayoutActivity.this);
                // Each cell spans the full column width and is 120 px tall.
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                image.setImageResource(imageIds[position]);
                return image;
            }
        });
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns the position, not the drawable id; the caller looks it up in the same array.
        setResult(RESULT_OK, new Intent().putExtra("result", position));
        finish();
    }
}
