/*
 * Cuts green more than red and blue, and darkens to about 0.29 at the corners.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Dark purple-brown, with dark corners. */
public class FilterSutro extends ShaderFilter {
    public FilterSutro(Context context) {
        super("c.rgb *= vec3(0.9, 0.8, 0.9) * (1.0 - edge);");
    }
}
