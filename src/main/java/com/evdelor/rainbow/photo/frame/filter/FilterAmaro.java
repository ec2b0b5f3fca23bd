/*
 * Scales every channel by 1.1, then adds a little green and more blue.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Brighter, with cool highlights. */
public class FilterAmaro extends ShaderFilter {
    public FilterAmaro(Context context) {
        super("c.rgb = c.rgb * 1.1 + vec3(0.0, 0.03, 0.08);");
    }
}
