// Stand-in for GPUImage's off-screen pixel buffer. No GPU here: its EGL answers true and a()
// reads back the image last handed to its renderer, unfiltered, at the buffer's size.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class bf {
    public aq a;
    // Width, height
    public int b, c;
    public Bitmap d;
    public EGL10 e;
    public EGLDisplay f;
    public EGLConfig h;
    public EGLContext i;
    public EGLSurface j;
    public GL10 k;
    // The thread that owns the buffer
    public String l;

    public bf(int width, int height) {
        b = width;
        c = height;
        l = Thread.currentThread().getName();
        e = new EGL10() {
            public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
                return true;
            }

            public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
                return true;
            }

            public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
                return true;
            }

            public boolean eglTerminate(EGLDisplay display) {
                return true;
            }
        };
    }

    public void a() {
        d = Bitmap.createBitmap(b, c, Bitmap.Config.ARGB_8888);
        new Canvas(d).drawBitmap(a.image, null, new Rect(0, 0, b, c), null);
    }
}
