// Stand-in for GPUImage's alpha blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class e extends TwoInputFilter {
}
