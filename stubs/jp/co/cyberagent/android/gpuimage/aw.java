// Stand-in for GPUImage's Sobel edge detection filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class aw extends v {
}
