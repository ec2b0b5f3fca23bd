// Stand-in for GPUImage's colour burn blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class i extends TwoInputFilter {
}
