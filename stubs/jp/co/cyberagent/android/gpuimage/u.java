// Stand-in for GPUImage's exposure filter: keeps its value; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class u extends v {
    public final float value;

    public u(float value) {
        this.value = value;
    }
}
