/*
 * Pushes colours 40 percent further from luma, then darkens with distance from the image centre.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Saturated, with dark corners. */
public class FilterLomo extends ShaderFilter {
    public FilterLomo(Context context) {
        super("c.rgb = mix(vec3(luma), c.rgb, 1.4) * (1.0 - edge * 0.8);");
    }
}
