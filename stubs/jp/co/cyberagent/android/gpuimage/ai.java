// Stand-in for GPUImage's monochrome filter: keeps its colour; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ai extends v {
    public final float[] color;

    public ai(float[] color) {
        this.color = color;
    }
}
