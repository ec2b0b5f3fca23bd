// Stand-in for GPUImage's rotation: only the unrotated one is used.
package jp.co.cyberagent.android.gpuimage;

public enum bg {
    a
}
