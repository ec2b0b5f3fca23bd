/*
 * Blends each pixel 20 percent toward a fixed light warm colour.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Warm and faded. */
public class FilterValencia extends ShaderFilter {
    public FilterValencia(Context context) {
        super("c.rgb = mix(c.rgb, vec3(1.0, 0.9, 0.8), 0.2);");
    }
}
