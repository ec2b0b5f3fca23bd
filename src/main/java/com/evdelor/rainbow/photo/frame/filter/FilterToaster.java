/*
 * Scales red up and blue down, then adds a red offset and subtracts a blue one.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Burnt orange. */
public class FilterToaster extends ShaderFilter {
    public FilterToaster(Context context) {
        super("c.rgb = c.rgb * vec3(1.2, 0.95, 0.8) + vec3(0.1, 0.0, -0.05);");
    }
}
