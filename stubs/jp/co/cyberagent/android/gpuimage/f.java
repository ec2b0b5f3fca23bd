// Stand-in for GPUImage's brightness filter: keeps its value; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class f extends v {
    public final float value;

    public f(float value) {
        this.value = value;
    }
}
