// Stand-in for GPUImage's screen blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class at extends TwoInputFilter {
}
