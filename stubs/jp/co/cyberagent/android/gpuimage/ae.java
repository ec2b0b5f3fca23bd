// Stand-in for GPUImage's linear burn blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ae extends TwoInputFilter {
}
