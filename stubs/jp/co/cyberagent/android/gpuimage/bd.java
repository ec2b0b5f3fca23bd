// Stand-in for GPUImage's white balance filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class bd extends v {
}
