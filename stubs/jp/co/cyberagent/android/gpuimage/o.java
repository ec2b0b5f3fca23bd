// Stand-in for GPUImage's difference blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class o extends TwoInputFilter {
}
