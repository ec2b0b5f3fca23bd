// Stand-in for GPUImage's darken blend; no GPU here, so nothing runs it.
package jp.co.cyberagent.android.gpuimage;

public class n extends TwoInputFilter {
}
