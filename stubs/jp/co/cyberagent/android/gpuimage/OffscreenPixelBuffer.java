// Stand-in for GPUImage's off-screen pixel buffer. No GPU here: its EGL answers true and
// convertToBitmap() reads back the image last handed to its renderer, unfiltered, at the buffer's
// size.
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

public class OffscreenPixelBuffer {
    public FilterRenderer renderer;
    public int width, height;
    public Bitmap bitmap;
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLConfig eglConfig;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public GL10 gl;
    // The thread that owns the buffer
    public String threadOwner;

    /**
     * No EGL display, context or surface is made, so those fields stay null, unlike GPUImage's
     * off-screen buffer, which creates them.
     */
    public OffscreenPixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        threadOwner = Thread.currentThread().getName();
        egl = new EGL10() {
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

    /**
     * No frame is drawn, so tasks queued with runOnDraw stay queued.
     */
    public void convertToBitmap() {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(renderer.image, null, new Rect(0, 0, width, height), null);
    }
}
