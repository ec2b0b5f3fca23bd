/*
 * Narrows contrast to 0.8 around mid-grey and lifts it, so 0.5 becomes 0.55.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Faded, with low contrast. */
public class FilterSierra extends ShaderFilter {
    public FilterSierra(Context context) {
        super("c.rgb = (c.rgb - 0.5) * 0.8 + 0.55;");
    }
}
