/*
 * Lowers red by 10 percent and raises blue by 15 percent; green is unchanged.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Cool blue tones. */
public class FilterHudson extends ShaderFilter {
    public FilterHudson(Context context) {
        super("c.rgb *= vec3(0.9, 1.0, 1.15);");
    }
}
