// Stand-in for GPUImage's lookup filter (its second image is the lookup table); no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class af extends TwoInputFilter {
}
