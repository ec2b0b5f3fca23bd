// Stand-in for GPUImage's opacity filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class al extends v {
}
