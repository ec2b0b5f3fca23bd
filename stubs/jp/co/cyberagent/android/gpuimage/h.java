// Stand-in for GPUImage's colour blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class h extends TwoInputFilter {
}
