// Stand-in for GPUImage's RGB filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ap extends v {
}
