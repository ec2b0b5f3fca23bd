// Stand-in for GPUImage's dissolve blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class q extends TwoInputFilter {
}
