// Stand-in for GPUImage's add blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class d extends TwoInputFilter {
}
