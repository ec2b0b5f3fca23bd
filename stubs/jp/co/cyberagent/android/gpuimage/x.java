// Stand-in for GPUImage's gamma filter: keeps its value; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class x extends v {
    public final float value;

    public x(float value) {
        this.value = value;
    }
}
