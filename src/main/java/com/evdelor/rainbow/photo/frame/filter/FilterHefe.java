/*
 * Stretches contrast by 1.2 around mid-grey, then raises red by 10 percent.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Warm, with high contrast. */
public class FilterHefe extends ShaderFilter {
    public FilterHefe(Context context) {
        super("c.rgb = (c.rgb - 0.5) * 1.2 + 0.5; c.r *= 1.1;");
    }
}
