// Stand-in for GPUImage's source-over blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ay extends TwoInputFilter {
}
