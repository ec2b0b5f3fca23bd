/*
 * Filter helpers. An enum names every filter kind. FilterLookup records types in the order they
 * are added, so a list position maps back to a type. A factory builds two-input GPUImage filters
 * whose second image is the bundled frame_1 drawable.
 */
package com.evdelor.rainbow.photo.frame.filter;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.evdelor.rainbow.photo.frame.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

public class FilterTools {

    public enum FilterType {
        CONTRAST, GAMMA, INVERT, PIXELATION, HUE, BRIGHTNESS, GRAYSCALE, SEPIA, SHARPEN,
        SOBEL_EDGE_DETECTION, THREE_X_THREE_CONVOLUTION, EMBOSS, POSTERIZE, FILTER_GROUP, SATURATION,
        EXPOSURE, HIGHLIGHT_SHADOW, MONOCHROME, OPACITY, RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE,
        BLEND_ADD, BLEND_DIFFERENCE, BLEND_SOURCE_OVER, BLEND_COLOR_BURN, BLEND_COLOR_DODGE,
        BLEND_DARKEN, BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_HARD_LIGHT, BLEND_LIGHTEN, BLEND_DIVIDE,
        BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA, BLEND_COLOR, BLEND_HUE,
        BLEND_SATURATION, BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT, BLEND_SUBTRACT,
        BLEND_CHROMA_KEY, BLEND_NORMAL, LOOKUP_AMATORKA,
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII
    }

    /** Filter types in the order they are added, so a gallery position indexes them. */
    public static class FilterLookup {
        /**
         * Position i holds the type from the i-th addFilter call; duplicates are kept as separate
         * entries.
         */
        public final List<FilterType> filterTypes = new ArrayList<>();

        // The name is the gallery's label (FilterGalleryAdapter); only the order is looked up
        public void addFilter(String name, FilterType type) {
            filterTypes.add(type);
        }
    }

    /** Creates the blend filter of that class, with the app's frame as the image it blends in. */
    public static GPUImageTwoInputFilter createBlendFilter(Context context, Class<? extends GPUImageTwoInputFilter> filterClass) {
        try {
            // Class.newInstance needs an accessible no-argument constructor; without one the call
            // fails into the catch below.
            GPUImageTwoInputFilter filter = filterClass.newInstance();
            // The frame is decoded again on every call, so each filter gets its own bitmap.
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_1));
            return filter;
        } catch (InstantiationException | IllegalAccessException e) {
            // Rethrown unchecked, naming the class and keeping the cause.
            throw new IllegalArgumentException(filterClass + " is not a blend filter", e);
        }
    }
}
