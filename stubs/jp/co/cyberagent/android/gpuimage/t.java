// Stand-in for GPUImage's exclusion blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class t extends TwoInputFilter {
}
