// Stand-in for GPUImage's luminosity blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ag extends TwoInputFilter {
}
