// Stand-in for GPUImage's lighten blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ad extends TwoInputFilter {
}
