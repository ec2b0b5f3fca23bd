/*
 * Stretches contrast by 1.3 around mid-grey, then cuts blue by 20 percent.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;

/** High contrast, yellowed metallic tones. */
public class FilterBrannan extends ShaderFilter {
    public FilterBrannan(Context context) {
        super("c.rgb = (c.rgb - 0.5) * 1.3 + 0.5; c.b *= 0.8;");
    }
}
