// Stand-in for GPUImage's colour dodge blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class j extends TwoInputFilter {
}
