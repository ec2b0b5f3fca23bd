// Stand-in for GPUImage's 3x3 convolution filter: keeps its kernel; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class b extends v {
    public float[] kernel;

    public void a(float[] kernel) {
        this.kernel = kernel;
    }
}
