// Stand-in for GPUImage's saturation filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class as extends v {
}
