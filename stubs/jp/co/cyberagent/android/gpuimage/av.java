// Stand-in for GPUImage's sharpen filter: keeps its sharpness; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class av extends v {
    public float sharpness;

    public void a(float sharpness) {
        this.sharpness = sharpness;
    }
}
