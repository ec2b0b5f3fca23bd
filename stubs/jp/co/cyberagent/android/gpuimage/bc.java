// Stand-in for GPUImage's vignette filter: keeps its centre and colour; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class bc extends v {
    public final PointF center;
    public final float[] color;

    public bc(PointF center, float[] color) {
        this.center = center;
        this.color = color;
    }
}
