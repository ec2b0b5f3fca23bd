// Stand-in for GPUImage's normal blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ak extends TwoInputFilter {
}
