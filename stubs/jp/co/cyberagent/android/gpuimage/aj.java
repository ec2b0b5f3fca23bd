// Stand-in for GPUImage's multiply blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class aj extends TwoInputFilter {
}
