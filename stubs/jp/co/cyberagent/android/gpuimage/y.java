// Stand-in for GPUImage's grayscale filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class y extends v {
}
