package com.taltavik.play;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GPU, which Robolectric does not have. The real AndroidGraphics asks
 * EGL whether OpenGL ES 2.0 is there; this shadow answers yes. GL20 and GL10 are proxies that draw
 * nothing: glGen and glCreate calls count ids up, compile and link status queries answer GL_TRUE,
 * glGetIntegerv answers 4096, and every other call answers 0, false or "".
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    static int nextId = 1;

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    public static <T> T gl(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> r = method.getReturnType();
            if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                    IntBuffer ids = (IntBuffer) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++)
                        ids.put(ids.position() + i, nextId++);
                    return null;
                }
                if (r == int.class)
                    return nextId++;
            }
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                ((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), GL20.GL_TRUE);
                return null;
            }
            if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
                ((IntBuffer) args[1]).put(((IntBuffer) args[1]).position(), 4096);
                return null;
            }
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == String.class) return "";
            return null;
        }));
    }

    public static GL20 gl20() {
        return gl(GL20.class);
    }

    public static GL10 gl10() {
        return gl(GL10.class);
    }
}
