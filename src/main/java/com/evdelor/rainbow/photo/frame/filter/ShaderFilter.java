/*
 * Wraps a one-statement body in a GPUImage fragment shader. The shader samples the pixel into c,
 * computes luma with Rec. 601 weights, and sets edge to the distance from the image centre: 0
 * there and about 0.71 at a corner. It then runs the body and writes c out.
 */
package com.evdelor.rainbow.photo.frame.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A look given by one fragment shader. The body works on the pixel's colour c.
 */
public class ShaderFilter extends GPUImageFilter {

    ShaderFilter(String body) {
        super(NO_FILTER_VERTEX_SHADER, "precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    float luma = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
                + "    float edge = distance(textureCoordinate, vec2(0.5));\n"
                + "    " + body + "\n"
                + "    gl_FragColor = c;\n"
                + "}\n");
    }
}
