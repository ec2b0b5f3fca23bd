// Stand-in for GPUImage's filter group: keeps its filters in order; no GPU here, so nothing runs them.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class w extends v {
    public final List<v> filters;

    public w(List<v> filters) {
        this.filters = filters;
    }

    @Override
    public void destroy() {
        for (v filter : filters) {
            filter.destroy();
        }
    }
}
