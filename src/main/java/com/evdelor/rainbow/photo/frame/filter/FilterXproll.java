/*
 * Maps each channel through smoothstep onto a ramp from dark blue to pale yellow, which raises
 * mid-tone contrast.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Cross-processed: blue shadows, yellow highlights. */
public class FilterXproll extends ShaderFilter {
    public FilterXproll(Context context) {
        super("c.rgb = mix(vec3(0.0, 0.05, 0.2), vec3(1.0, 1.0, 0.85), smoothstep(0.0, 1.0, c.rgb));");
    }
}
