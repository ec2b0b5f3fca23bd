/*
 * Blends 20 percent toward a fixed peach, then adds a small blue offset to every pixel.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Washed pink and peach. */
public class FilterNashville extends ShaderFilter {
    public FilterNashville(Context context) {
        super("c.rgb = mix(c.rgb, vec3(0.97, 0.69, 0.6), 0.2) + vec3(0.0, 0.0, 0.05);");
    }
}
