// Stand-in for GPUImage's sepia filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class au extends v {
}
