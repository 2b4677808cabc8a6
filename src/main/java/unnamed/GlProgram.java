/*
 * Wraps one GLES 2.0 program that draws a four-vertex triangle strip. The constructor stores both
 * shader sources and calls init, which links the program and looks up the "position" attribute.
 * draw then binds the program, runs the pending tasks, feeds the vertex buffer, lets a subclass
 * set its uniforms through bindUniforms, draws and unbinds. All of these GL calls need a current
 * GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GlProgram {
    private static transient ISurgeon $surgeonFlag;

    public int programHandle;
    public int positionHandle;
    public String vertexShaderSource;
    public String fragmentShaderSource;

    /**
     * Tasks run in insertion order during the next draw, after the program is bound and before the
     * vertex attribute is set, and each is removed as it runs.
     */
    private LinkedList<Runnable> runOnDraw = new LinkedList<Runnable>();

    public static void checkGlError(String op) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{op});
            return;
        }
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            // glGetError returns one pending error per call, so an error logged under a step tag
            // may have been raised by an earlier call.
            Logger4.e("glError", op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public GlProgram(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
        // Because this constructor calls init, a subclass override of init runs before that
        // subclass's own field initializers.
        init();
    }

    static {
        Matrix.setIdentityM(new float[16], 0);
    }

    // overridden by subclasses to bind their uniforms
    protected void bindUniforms() {
        throw null;
    }

    public int draw(FloatBuffer vertexBuffer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this, vertexBuffer});
        }
        checkGlError("1");
        GLES20.glUseProgram(programHandle);
        checkGlError("2");

        checkGlError("4");

        ISurgeon pendingSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(pendingSurgeon, "7")) {
            pendingSurgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }

        // glVertexAttribPointer reads from the buffer's current position, so the buffer is rewound
        // first. With 2 floats per vertex and 4 vertices, the buffer needs at least 8 floats.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        checkGlError("5");
        GLES20.glEnableVertexAttribArray(positionHandle);
        checkGlError("6");

        bindUniforms();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError("9");

        ISurgeon drawnSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(drawnSurgeon, "6")) {
            drawnSurgeon.surgeon$dispatch("6", new Object[]{this});
        }

        GLES20.glDisableVertexAttribArray(positionHandle);
        checkGlError("10");

        checkGlError("11");

        GLES20.glUseProgram(0);
        checkGlError("13");
        return 1;
    }

    protected void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        programHandle = ShaderUtils.createProgram(vertexShaderSource, fragmentShaderSource);
        positionHandle = GLES20.glGetAttribLocation(programHandle, "position");
        ISurgeon initSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(initSurgeon, "2")) {
            initSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }
}
