/*
 * Blends each pixel 20 percent toward a fixed pink, then scales the result by 1.05.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Faded, with a pink cast. */
public class Filter1977 extends ShaderFilter {
    public Filter1977(Context context) {
        super("c.rgb = mix(c.rgb, vec3(1.0, 0.75, 0.8), 0.2) * 1.05;");
    }
}
