// Stand-in for the GPU: a GL20 and a GL10 that draw nothing but answer what libGDX asks of a
// working OpenGL ES 2.0 context (shaders compile and link, textures and buffers get ids).
package com.solnevan.c2.gpu;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plain GL stand-ins for running the game on a machine without a GPU: every call is a no-op except
 * the queries libGDX's shaders, textures and version check depend on.
 */
public final class StandInGL {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private StandInGL() {
    }

    public static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> answer(method.getName(), args, method.getReturnType()));
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> answer(method.getName(), args, method.getReturnType()));
    }

    private static Object answer(String name, Object[] args, Class<?> type) {
        switch (name) {
            case "glGetString":
                return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "";
            case "glCreateShader":
            case "glCreateProgram":
            case "glGenTexture":
            case "glGenBuffer":
            case "glGenFramebuffer":
            case "glGenRenderbuffer":
                return NEXT_ID.getAndIncrement();
            case "glGetShaderiv":
            case "glGetProgramiv":
                int pname = (Integer) args[1];
                if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) {
                    ((IntBuffer) args[2]).put(0, 1);
                }
                return null;
            case "glGetIntegerv":
                if ((Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE) {
                    ((IntBuffer) args[1]).put(0, 4096);
                }
                return null;
            case "glCheckFramebufferStatus":
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            case "glGetShaderInfoLog":
            case "glGetProgramInfoLog":
                return "";
            default:
                break;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
