// Stand-in for GPUImage's hard light blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class z extends TwoInputFilter {
}
