/*
 * Draws a full-screen quad that samples an external OES texture fed by a SurfaceTexture, and
 * passes a fresh random float uniform on every frame. GLTextureView's renderer callbacks drive it.
 * onSurfaceCreated compiles and links the noise shaders from assets, creates the texture,
 * SurfaceTexture and Surface, and hands the Surface to the OnSurfacePrepareListener.
 * onSurfaceChanged sets the viewport, and onDrawFrame latches the newest frame and draws it.
 * onFrameAvailable, which can run on another thread, shares the frameAvailable flag with
 * onDrawFrame under the instance lock. Every method except the constructor first asks
 * InstrumentAPI.support with its own string id and, when that returns true, forwards its arguments
 * to surgeon$dispatch in place of its local code.
 */
package com.taobao.movie.android.video.opengl.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.video.opengl.base.GLTextureView;
import com.taobao.movie.android.video.opengl.base.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class NoiseRenderer
        implements SurfaceTexture.OnFrameAvailableListener, GLTextureView.Renderer {

    /**
     * Static dispatcher read at the top of each method; InstrumentAPI.support decides per string
     * id whether that call goes to it instead of the code that follows.
     */
    private static transient ISurgeon $surgeonFlag;

    private Context context;
    private SurfaceTexture surfaceTexture;

    private int textureId;
    /**
     * Set by onFrameAvailable and cleared by onDrawFrame after updateTexImage. It is only touched
     * under this object's lock because the two callbacks can run on different threads.
     */
    private boolean frameAvailable = false;

    private int programHandle;

    private int positionHandle;

    private FloatBuffer vertexBuffer;
    private OnSurfacePrepareListener surfacePrepareListener;
    private Surface surface;

    /**
     * Source of the per-frame uniform value computed in onDrawFrame.
     */
    Random random = new Random();

    public NoiseRenderer(Context context) {
        this.context = context;
        // Clip-space corners of a full-screen quad in triangle-strip order (bottom-left,
        // bottom-right, top-left, top-right), so four vertices form two triangles.
        float[] vertexArray = new float[] {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
        // 8 floats × 4 bytes = 32 bytes. glVertexAttribPointer reads direct, native-order storage,
        // and position(0) rewinds after put so GL starts at the first float.
        vertexBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertexArray).position(0);

        float[] textureArray = new float[] {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

        FloatBuffer textureBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(textureArray).position(0);
    }

    /**
     * Logs the oldest pending GL error flag without throwing; glGetError clears only that flag, so
     * one call reports at most one error.
     */
    private void checkGlError(String op) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, op});
            return;
        }
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            LogUtil.e("NoiseRenderer", op + ": glError " + error);
        }
    }

    /**
     * Returns a compiled shader name, or 0 when glCreateShader or compilation fails. On a compile
     * failure the info log is written and the shader is deleted, so callers only need to test for
     * 0.
     */
    private int compileShader(int shaderType, String shaderCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this, shaderType, shaderCode});
        }
        int result = 0;
        result = GLES20.glCreateShader(shaderType);
        if (result != 0) {
            GLES20.glShaderSource(result, shaderCode);
            GLES20.glCompileShader(result);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(result, GLES20.GL_COMPILE_STATUS, compiled, 0);

            if (compiled[0] == 0) {
                LogUtil.e("NoiseRenderer", "Could not compile shader " + shaderType + ":");
                LogUtil.e("NoiseRenderer", GLES20.glGetShaderInfoLog(result));
                GLES20.glDeleteShader(result);
                result = 0;
            }
        }
        return result;
    }

    /**
     * Frees the program, the texture, the Surface and the SurfaceTexture. The GL deletes act on
     * whatever context is current on the calling thread, and the fields keep their references
     * after release.
     */
    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        GLES20.glDeleteProgram(programHandle);
        GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    /**
     * Must be set before onSurfaceCreated reaches texture setup, which calls surfacePrepared
     * without a null check.
     */
    public void setOnSurfacePrepareListener(OnSurfacePrepareListener surfacePrepareListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, surfacePrepareListener});
            return;
        }
        this.surfacePrepareListener = surfacePrepareListener;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this,gl});
            return;
        }
        // updateTexImage latches the newest producer frame into textureId on the GL thread.
        // Holding the lock keeps a concurrent onFrameAvailable from being lost between the check
        // and the reset. With no new frame, the previous texture content is drawn again.
        synchronized (this) {
            if (frameAvailable) {
                surfaceTexture.updateTexImage();
                frameAvailable = false;
            }
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Blending by source alpha lets the shader's alpha decide how much of the quad covers the
        // transparent target. The clear color set here applies from the next glClear.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glClearColor(.0f, .0f, .0f, .0f);

        GLES20.glUseProgram(programHandle);
        checkGlError("glUseProgram");

        ISurgeon uniformSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(uniformSurgeon, "2")) {
            uniformSurgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            // nextInt(49999999) yields 0..49999998, so the value lies in [0.2, about 0.7); for
            // example, 25000000 gives 0.2 + 0.25 = 0.45. It goes to uniform location 0 of the
            // bound program.
            float randomValue = 0.2f + random.nextInt(49999999) / 100000000f;
            GLES20.glUniform1f(0, randomValue);
        }

        // Unit 0 with the external OES target, which a SurfaceTexture-backed texture must be bound
        // to.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        // 注册坐标
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        checkGlError("glVertexAttribPointer maPosition");
        GLES20.glEnableVertexAttribArray(positionHandle);
        checkGlError("glEnableVertexAttribArray aPositionHandle");

        // 绘制
        GLES20.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError("glDrawArrays");
        // Blocks until every queued GL command has completed before the callback returns.
        GLES20.glFinish();
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, surfaceTexture});
            return;
        }
        frameAvailable = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, gl, width, height});
            return;
        }
        // Maps clip space onto the whole surface; the quad has no aspect correction, so the
        // texture image stretches to fill it.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, gl, config});
            return;
        }
        // Shader sources come from app assets; the vertex shader must declare an attribute named
        // position, which is checked below.
        String vertexShader = OpenGLUtils.loadShaderFromAssets(context, "shader/noise_video_vertex_shader.glsl");
        String fragmentShader = OpenGLUtils.loadShaderFromAssets(context, "shader/noise_video_fragment_shader.glsl");
        int vertex = 0;
        int fragment = 0;
        int program = 0;

        // 编译shader
        ISurgeon shaderSurgeon = $surgeonFlag;
        // Builds in order: vertex, fragment, program, link. Each stage runs only if the previous
        // one produced a non-zero name, so any failure leaves program at 0.
        if (InstrumentAPI.support(shaderSurgeon, "9")) {
            program = (Integer) shaderSurgeon.surgeon$dispatch("9", new Object[]{this, vertexShader, fragmentShader});
        } else {
            vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
            if (vertex != 0) {
                fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
                if (fragment != 0) {
                    program = GLES20.glCreateProgram();
                    if (program != 0) {
                        GLES20.glAttachShader(program, vertex);
                        checkGlError("glAttachShader");
                        GLES20.glAttachShader(program, fragment);
                        checkGlError("glAttachShader");
                        GLES20.glLinkProgram(program);
                        int[] linkStatus = new int[1];
                        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
                        if (linkStatus[0] != 1) {
                            LogUtil.e("NoiseRenderer", "Could not link program: ");
                            LogUtil.e("NoiseRenderer", GLES20.glGetProgramInfoLog(program));
                            GLES20.glDeleteProgram(program);
                            program = 0;
                        }
                    }
                }
            }
            // Shaders are deleted on every path. A linked program keeps its attached shaders, and
            // GL silently ignores deleting name 0 after an earlier failure.
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
        }

        // programHandle is stored even when it is 0. The early return then skips texture and
        // Surface setup, so the listener is never called and no frame is ever flagged.
        programHandle = program;
        if (program == 0) {
            return;
        }

        // 以下是获取着色器中属性对象
        positionHandle = GLES20.glGetAttribLocation(programHandle, "position");
        checkGlError("glGetAttribLocation aPosition");
        // A missing attribute is fatal here.
        if (positionHandle == -1) {
            throw new RuntimeException("Could not get attrib location for position");
        }
        ISurgeon textureSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(textureSurgeon, "6")) {
            textureSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // 创建纹理
        int[] textures = new int[1];
        // One texture name is generated and bound to the external OES target; the SurfaceTexture
        // created below streams producer frames into it.
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        checkGlError("glBindTexture textureID");

        // 创建用于纹理显示的Surface
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST);
        // Minification uses nearest sampling and magnification uses linear; external textures take
        // no mipmaps, so the min filter has to be a non-mipmap one.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The SurfaceTexture attaches to textureId in the current GL context. The Surface wrapping
        // it is what a producer renders into, and it is handed out through surfacePrepared on this
        // GL thread.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        surfacePrepareListener.surfacePrepared(surface);
        // Clears the flag so drawing latches only frames signalled after setup finished.
        synchronized (this) {
            frameAvailable = false;
        }
    }

    @Override
    public void onSurfaceDestroyed(GL10 gl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, gl});
        }
    }

    /**
     * Receives the Surface built in onSurfaceCreated, called from the thread running that
     * callback.
     */
    public interface OnSurfacePrepareListener {
        void surfacePrepared(Surface surface);
    }
}
