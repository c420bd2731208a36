/*
 * Stand-in for the phone's GL driver binding, which EGL10's constants create: the real GLImpl
 * binds native methods that no JVM has. The game draws through Phone's recording GL10 instead.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Empty here; the real one implements GL10 and the GL11 interfaces.
 */
public class GLImpl implements GL {
}
