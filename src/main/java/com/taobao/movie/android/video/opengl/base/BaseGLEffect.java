/*
 * Wraps one shader program, which the constructor compiles and links before looking up its
 * "position" attribute. draw binds the program, feeds a 2D vertex buffer to that attribute and
 * lets subclasses set uniforms in onDraw. It then draws a four-vertex triangle strip and unbinds
 * everything. GL errors are only logged.
 */
package com.taobao.movie.android.video.opengl.base;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.taobao.movie.android.utils.LogUtil;

import java.nio.FloatBuffer;
import java.util.LinkedList;

public class BaseGLEffect {

    public int program;
    public int positionLocation;
    private LinkedList<Runnable> runOnDraw;
    public String vertexShader, fragmentShader;

    public BaseGLEffect(String vertex, String fragment) {
        runOnDraw = new LinkedList<>();
        vertexShader = vertex;
        fragmentShader = fragment;
        // initProgram and its init hook run here, before any subclass field initializers.
        initProgram();
    }

    public int draw(FloatBuffer vertex) {

        checkGlError("1");
        GLES20.glUseProgram(program);
        checkGlError("2");

        checkGlError("4");

        while (!runOnDraw.isEmpty()) {
            runOnDraw.removeFirst().run();
        }

        // The attribute pointer reads from the buffer's current position, hence the rewind. Stride
        // 0 means tightly packed pairs, and four vertices are drawn, so the buffer needs eight
        // floats.
        vertex.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertex);
        checkGlError("5");
        GLES20.glEnableVertexAttribArray(positionLocation);
        checkGlError("6");

        // Runs while the program is bound, so glUniform calls reach it.
        onDraw();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0, 4);
        checkGlError("9");

        onEnd();

        GLES20.glDisableVertexAttribArray(positionLocation);
        checkGlError("10");

        checkGlError("11");

        GLES20.glUseProgram(0);
        checkGlError("13");

        return 1;
    }

    protected void initProgram() {
        program = OpenGLUtils.createProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(program,"position");

        init();
    }

    protected void init() {

    }

    // subclasses set their uniforms here
    protected void onDraw() {
        throw null;
    }

    protected void onEnd() {

    }

    static {
        Matrix.setIdentityM(new float[16], 0);
    }
    public static void checkGlError(String op) {
        // glGetError reports one pending error flag and clears it.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            LogUtil.e("glError", op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
