// Stand-in for GPUImage's contrast filter: keeps its contrast; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class m extends v {
    public final float contrast;

    public m() {
        this(1.0f);
    }

    public m(float contrast) {
        this.contrast = contrast;
    }
}
