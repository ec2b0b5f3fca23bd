// Stand-in for GPUImage's posterize filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class ao extends v {
}
