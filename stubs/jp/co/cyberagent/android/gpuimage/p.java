// Stand-in for GPUImage's directional Sobel edge filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class p extends v {
}
