package javax.microedition.khronos.egl;

/**
 * Stand-in for the device's EGL10 (see EGLContext): the constants and the four calls libGDX's
 * GLES 2 check makes.
 */
public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;
	EGLContext EGL_NO_CONTEXT = null;
	EGLDisplay EGL_NO_DISPLAY = null;
	EGLSurface EGL_NO_SURFACE = null;

	/**
	 * Declares four calls; the real EGL10 has many more.
	 */
	EGLDisplay eglGetDisplay(Object display);

	boolean eglInitialize(EGLDisplay display, int[] version);

	boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count);

	boolean eglTerminate(EGLDisplay display);
}
