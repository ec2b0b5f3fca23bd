// Stand-in for GPUImage's saturation blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ar extends TwoInputFilter {
}
