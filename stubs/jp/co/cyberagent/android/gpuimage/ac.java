// Stand-in for GPUImage's hue filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ac extends v {
}
