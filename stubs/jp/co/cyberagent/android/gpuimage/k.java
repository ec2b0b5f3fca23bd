// Stand-in for GPUImage's invert filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class k extends v {
}
