/*
 * Multiplies red by 1.2 and blue by 0.7; green is unchanged.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Strong orange warmth. */
public class LordKelvinFilter extends ShaderFilter {
    public LordKelvinFilter(Context context) {
        super("c.rgb *= vec3(1.2, 1.0, 0.7);");
    }
}
