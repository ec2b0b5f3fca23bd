// Stand-in for the device's EGL: android-all's EGL10 loads native GL code that this host lacks.
// Only the members the app uses are here.
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
    EGLSurface EGL_NO_SURFACE = null;
    EGLContext EGL_NO_CONTEXT = null;

    boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);

    boolean eglDestroySurface(EGLDisplay display, EGLSurface surface);

    boolean eglDestroyContext(EGLDisplay display, EGLContext context);

    boolean eglTerminate(EGLDisplay display);
}
