/*
 * Mixes each pixel halfway toward its luma, tinted up in red and down in blue.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Faded warm sepia. */
public class FilterEarlybird extends ShaderFilter {
    public FilterEarlybird(Context context) {
        super("c.rgb = mix(c.rgb, luma * vec3(1.1, 0.95, 0.75), 0.5);");
    }
}
