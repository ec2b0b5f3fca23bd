// Stand-in for GPUImage's pixelation filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class an extends v {
}
