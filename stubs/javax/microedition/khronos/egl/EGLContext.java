package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL (Robolectric has none): ahead of android-all on the classpath, it
 * hands libGDX an EGL10 that reports one GLES 2 config, so the game view can be made.
 */
public abstract class EGLContext {

	private static final EGL10 EGL = new EGL10() {
		public EGLDisplay eglGetDisplay(Object display) {
			return new EGLDisplay() {
			};
		}

		public boolean eglInitialize(EGLDisplay display, int[] version) {
			version[0] = 1;
			version[1] = 4;
			return true;
		}

		// Unlike real EGL, counts one config yet fills no configs entry, ignoring attributes.
		public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count) {
			count[0] = 1;
			return true;
		}

		public boolean eglTerminate(EGLDisplay display) {
			return true;
		}
	};

	public static EGL getEGL() {
		return EGL;
	}

	public abstract GL getGL();
}
