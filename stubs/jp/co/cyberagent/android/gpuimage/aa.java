// Stand-in for GPUImage's highlight and shadow filter; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class aa extends v {
}
