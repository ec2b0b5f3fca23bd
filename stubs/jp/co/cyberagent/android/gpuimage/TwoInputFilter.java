// Stand-in for GPUImage's two-input filter base (blends, lookup): keeps its second image.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class TwoInputFilter extends v {
    public Bitmap secondImage;

    public void a(Bitmap bitmap) {
        secondImage = bitmap;
    }
}
