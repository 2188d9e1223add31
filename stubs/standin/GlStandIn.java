package standin;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES (Robolectric has no GPU): one object answering both GL20
 * and GL10. Calls that return an int give 1 (a handle), an IntBuffer handed in gets 1 (compile and
 * link status), everything else does nothing, so libGDX's textures, shaders and batches load and
 * draw without a surface.
 */
public final class GlStandIn {

	public static Object create() {
		return Proxy.newProxyInstance(GlStandIn.class.getClassLoader(), new Class<?>[] { GL20.class, GL10.class },
			(proxy, method, args) -> {
				if (args != null) {
					for (Object arg : args) {
						if (arg instanceof IntBuffer && ((IntBuffer) arg).hasRemaining()) {
							((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
						}
					}
				}
				Class<?> type = method.getReturnType();
				if (type == int.class) {
					// Every int call gives 1, so glGetError reports 1 where real GL reports
					// GL_NO_ERROR, 0, after success.
					return 1;
				} else if (type == boolean.class) {
					return true;
				} else if (type == float.class) {
					return 0f;
				} else if (type == String.class) {
					return "";
				}
				return null;
			});
	}
}
