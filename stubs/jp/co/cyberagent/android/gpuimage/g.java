// Stand-in for GPUImage's chroma key blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class g extends TwoInputFilter {
}
