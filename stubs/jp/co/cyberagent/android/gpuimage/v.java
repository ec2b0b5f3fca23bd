// Stand-in for GPUImage's filter base. No GPU here: a filter only keeps what it is handed.
package jp.co.cyberagent.android.gpuimage;

public class v {
    public void destroy() {
    }
}
