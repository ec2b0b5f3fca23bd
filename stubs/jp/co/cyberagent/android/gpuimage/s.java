// Stand-in for GPUImage's emboss filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class s extends v {
}
