/*
 * Blends each pixel 25 percent toward a pale yellow with full red and green.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Washed with yellow. */
public class FilterWalden extends ShaderFilter {
    public FilterWalden(Context context) {
        super("c.rgb = mix(c.rgb, vec3(1.0, 1.0, 0.6), 0.25);");
    }
}
