// Stand-in for GPUImage's divide blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class r extends TwoInputFilter {
}
