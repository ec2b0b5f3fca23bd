// Stand-in for GPUImage's renderer. No GPU here: it keeps its filter, image and flips, and each
// frame only runs the queued tasks; the pixels stay as they were given.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FilterRenderer implements GLSurfaceView.Renderer {
    public GPUImageFilter filter;
    public boolean flipHorizontal, flipVertical;
    // Set by the caller once a new filter is in
    public boolean filterChanged;
    Rotation rotation;
    Bitmap image;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public FilterRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
    }

    public void runOnDraw(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    /**
     * These surface callbacks do nothing here, while GPUImage's renderer sets up GL and
     * initialises its filter in them, so the filter here is never initialised.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (tasks) {
            while (!tasks.isEmpty()) {
                tasks.poll().run();
            }
        }
    }
}
