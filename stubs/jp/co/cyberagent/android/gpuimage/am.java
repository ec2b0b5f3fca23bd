// Stand-in for GPUImage's overlay blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class am extends TwoInputFilter {
}
