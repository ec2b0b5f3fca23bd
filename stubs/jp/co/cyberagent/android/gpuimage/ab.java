// Stand-in for GPUImage's hue blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ab extends TwoInputFilter {
}
