/*
 * Blends 15 percent toward a warm cream, then scales the result by 1.05.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** A soft warm glow. */
public class FilterRise extends ShaderFilter {
    public FilterRise(Context context) {
        super("c.rgb = mix(c.rgb, vec3(1.0, 0.9, 0.75), 0.15) * 1.05;");
    }
}
