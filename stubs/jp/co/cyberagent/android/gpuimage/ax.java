// Stand-in for GPUImage's soft light blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ax extends TwoInputFilter {
}
