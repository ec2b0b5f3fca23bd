/*
 * Sets every channel to the pixel's luma, giving greyscale with alpha kept.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** Black and white. */
public class FilterInkwell extends ShaderFilter {
    public FilterInkwell(Context context) {
        super("c.rgb = vec3(luma);");
    }
}
