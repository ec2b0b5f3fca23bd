// Stand-in for GPUImage's renderer. No GPU here: it keeps its filter, image and flips, and each
// frame only runs the queued tasks; the pixels stay as they were given.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class aq implements GLSurfaceView.Renderer {
    public GPUImageFilter a;
    // Flipped horizontally, vertically
    public boolean c, d;
    // Set by the caller once a new filter is in
    public boolean i;
    Rotation rotation;
    Bitmap image;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public aq(GPUImageFilter filter) {
        a = filter;
    }

    public void a(GPUImageFilter filter) {
        a = filter;
    }

    public void a(Bitmap bitmap) {
        image = bitmap;
    }

    public void a(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public void a(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        c = flipHorizontal;
        d = flipVertical;
    }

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
