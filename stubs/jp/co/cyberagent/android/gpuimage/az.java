// Stand-in for GPUImage's subtract blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class az extends TwoInputFilter {
}
