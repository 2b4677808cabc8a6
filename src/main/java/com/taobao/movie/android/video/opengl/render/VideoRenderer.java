/*
 * Draws SurfaceTexture frames onto a full-screen quad through the alpha_video shaders, feeding
 * them a target color, a threshold and a smoothing value taken from a
 * BannerMo.AlphaVideoExtension. The constructor resolves those values and builds the vertex and
 * texture-coordinate buffers. onSurfaceCreated then compiles the shaders, looks up two attributes
 * and four uniforms, creates the external texture, SurfaceTexture and Surface, and passes the
 * Surface to the OnSurfacePrepareListener. onFrameAvailable and onDrawFrame share the
 * frameAvailable flag under the instance lock, and onDrawFrame uploads the uniforms and draws with
 * blending on each frame. onSurfaceDestroyed frees every GL and surface object. Each method first
 * asks InstrumentAPI.support with its own string id and, when accepted, forwards to
 * surgeon$dispatch instead of running its own code, or in the constructor's case instead of the
 * parameter parsing.
 */
package com.taobao.movie.android.video.opengl.render;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.Surface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.video.opengl.base.GLTextureView;
import com.taobao.movie.android.video.opengl.base.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoRenderer
        implements SurfaceTexture.OnFrameAvailableListener, GLTextureView.Renderer {

    /**
     * Static dispatcher checked per string id before each method's own code runs.
     */
    private static transient ISurgeon $surgeonFlag;

    private Context context;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    private int textureId;
    /**
     * Raised by onFrameAvailable and cleared by onDrawFrame after updateTexImage. It is read and
     * written only under this object's lock because the two callbacks can come from different
     * threads.
     */
    private boolean frameAvailable = false;

    private int programHandle;

    /**
     * Attribute and uniform locations found once in onSurfaceCreated. A uniform location is -1
     * when the shader lacks that name, and GL ignores glUniform calls on -1.
     */
    private int positionHandle;
    private int textureCoordHandle;
    private int preferredRotationHandle;
    private int colorToReplaceHandle;
    private int thresholdSensitivityHandle;
    private int smoothingHandle;

    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    /**
     * Full-screen quad corners in triangle-strip order: bottom-left, bottom-right, top-left,
     * top-right.
     */
    private final float[] vertexCoords = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * One texture coordinate pair per vertex in the same order, with v running opposite to y; for
     * example, vertex (-1,-1) samples (0,1).
     */
    private final float[] textureCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    private OnSurfacePrepareListener surfacePrepareListener;
    private OnDataRecieveListener dataReceiveListener;

    /**
     * Defaults used unless the extension supplies a positive value or a non-black color: threshold
     * 0.35, smoothing 0.08, and target color pure green (0,1,0).
     */
    private float threshold = 0.35f;
    private float smooth = 0.08f;
    private float chromaRed = 0.f;
    private float chromaGreen = 1.0f;
    private float chromaBlue = 0.f;

    /**
     * The extension may be null. In that case every default stays, and only the buffers are built.
     */
    public VideoRenderer(Context context, BannerMo.AlphaVideoExtension extension) {
        this.context = context;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, extension});
        } else if (extension != null) {
            float threshold = DataUtil.parseFloatOrZero(extension.threshold);
            // Only a parsed value above 0 replaces the default, so zero or a negative value keeps
            // 0.35; smoothing below follows the same rule with 0.08.
            if (threshold > 0) {
                this.threshold = threshold;
            }

            float smooth = DataUtil.parseFloatOrZero(extension.smooth);
            if (smooth > 0) {
                this.smooth = smooth;
            }
            if(!TextUtils.isEmpty(extension.chromaTarColor)) {
                int chromaRgb = 0;
                // A parse exception is swallowed and chromaRgb stays 0, which the black check
                // below treats the same as no color.
                try{
                    chromaRgb = ResHelper.parseColor(extension.chromaTarColor);
                } catch (Exception e) {

                }
                int red = Color.red(chromaRgb);
                int green = Color.green(chromaRgb);
                int black = Color.blue(chromaRgb);
                // Pure black (0,0,0), whether parsed or left over from a failed parse, keeps the
                // green default; any other color replaces all three channels.
                if(red == 0 && green == 0 && black == 0) {
                } else {
                    // Channels divide by 256, not 255, so full intensity lands just under 1: 255
                    // gives 255/256 ≈ 0.996, and 128 gives exactly 0.5.
                    this.chromaRed = red * 1.0f / 256;
                    this.chromaGreen = green * 1.0f / 256;
                    this.chromaBlue = black * 1.0f / 256;
                }
            }
        }
        // vertexCoords.length × 4 = 8 floats × 4 bytes = 32 bytes of direct, native-order storage,
        // as glVertexAttribPointer needs. position(0) rewinds after put so GL reads from the first
        // float.
        vertexBuffer =
                ByteBuffer.allocateDirect(vertexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertexCoords).position(0);

        textureBuffer =
                ByteBuffer.allocateDirect(textureCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(textureCoords).position(0);
    }

    /**
     * Logs the oldest pending GL error without throwing; glGetError clears only that flag, so one
     * call reports at most one error.
     */
    private void checkGlError(String op) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, op});
            return;
        }
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            LogUtil.e("VideoRender", op + ": glError " + error);
        }
    }

    /**
     * Returns a compiled shader name, or 0 if creation or compilation fails. A failed shader has
     * its info log written and is deleted before 0 is returned.
     */
    private int compileShader(int shaderType, String shaderCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Integer) surgeon.surgeon$dispatch("10", new Object[]{this, shaderType, shaderCode});
        }
        int result = 0;
        result = GLES20.glCreateShader(shaderType);
        if (result != 0) {
            GLES20.glShaderSource(result, shaderCode);
            GLES20.glCompileShader(result);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(result, GLES20.GL_COMPILE_STATUS, compiled, 0);

            if (compiled[0] == 0) {
                LogUtil.e("VideoRender", "Could not compile shader " + shaderType + ":");
                LogUtil.e("VideoRender", GLES20.glGetShaderInfoLog(result));
                GLES20.glDeleteShader(result);
                result = 0;
            }
        }
        return result;
    }

    public void setOnDataReceiveListener(OnDataRecieveListener onDataReceiveLister) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, onDataReceiveLister});
            return;
        }
        this.dataReceiveListener = onDataReceiveLister;
    }

    /**
     * Must be set before onSurfaceCreated reaches texture setup, which calls surfacePrepared
     * without a null check.
     */
    public void setOnSurfacePrepareListener(OnSurfacePrepareListener surfacePrepareListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, surfacePrepareListener});
            return;
        }
        this.surfacePrepareListener = surfacePrepareListener;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this,gl});
            return;
        }
        // updateTexImage latches the newest frame into textureId on the GL thread. Holding the
        // lock means a flag raised during the update is not wiped by the reset. With no new frame,
        // the last latched image is drawn again.
        synchronized (this) {
            if (frameAvailable) {
                surfaceTexture.updateTexImage();
                frameAvailable = false;
            }
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Source-alpha blending lets the shader's output alpha decide coverage; fragments with
        // alpha 0 leave the target at the transparent clear color. The clear color set afterwards
        // applies from the next glClear.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glClearColor(.0f, .0f, .0f, .0f);

        GLES20.glUseProgram(programHandle);
        checkGlError("glUseProgram");

        ISurgeon uniformSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(uniformSurgeon, "4")) {
            uniformSurgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            // Uniforms are sent again on every frame from fields fixed at construction, and
            // rotation is always 0. Any location that is -1 turns its call into a no-op.
            GLES20.glUniform1f(preferredRotationHandle, 0.0f);
            GLES20.glUniform3f(colorToReplaceHandle, chromaRed, chromaGreen, chromaBlue);
            GLES20.glUniform1f(thresholdSensitivityHandle, threshold);
            GLES20.glUniform1f(smoothingHandle, smooth);
        }

        // Unit 0 with the external OES target, which a SurfaceTexture-backed texture must use.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // 注册坐标
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        checkGlError("glVertexAttribPointer maPosition");
        GLES20.glEnableVertexAttribArray(positionHandle);
        checkGlError("glEnableVertexAttribArray aPositionHandle");

        // The second attribute reads textureBuffer as two tightly packed floats per vertex (stride
        // 0), matching vertexBuffer's vertex order.
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        checkGlError("glVertexAttribPointer aTextureHandle");
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        checkGlError("glEnableVertexAttribArray aTextureHandle");

        // 绘制
        GLES20.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError("glDrawArrays");

        // Blocks until all queued GL commands have finished before the callback returns.
        GLES20.glFinish();
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, surfaceTexture});
            return;
        }
        frameAvailable = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, gl, width, height});
            return;
        }
        // Maps clip space to the full surface size; the quad is not aspect-corrected, so frames
        // stretch to fill it.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, gl, config});
            return;
        }
        // The vertex shader asset must declare the attributes position and texCoord, which are
        // checked below.
        String vertexShader = OpenGLUtils.loadShaderFromAssets(context, "shader/alpha_video_vertex_shader.glsl");
        String fragmentShader = OpenGLUtils.loadShaderFromAssets(context, "shader/alpha_video_fragment_shader.glsl");
        int vertex = 0;
        int fragment = 0;
        int program = 0;

        // 编译shader
        ISurgeon shaderSurgeon = $surgeonFlag;
        // Builds in order: vertex, fragment, program, link. A stage runs only when the previous
        // one gave a non-zero name, so any failure leaves program at 0.
        if (InstrumentAPI.support(shaderSurgeon, "11")) {
            program = (Integer) shaderSurgeon.surgeon$dispatch("11", new Object[]{this, vertexShader, fragmentShader});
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
                            LogUtil.e("VideoRender", "Could not link program: ");
                            LogUtil.e("VideoRender", GLES20.glGetProgramInfoLog(program));
                            GLES20.glDeleteProgram(program);
                            program = 0;
                        }
                    }
                }
            }
            // Deleted on every path; a linked program keeps its attached shaders, and deleting
            // name 0 after an earlier failure is ignored by GL.
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
        }
        // Stored even when 0. The early return then skips every lookup and the Surface setup, so
        // surfacePrepared is never called.
        programHandle = program;
        if (program == 0) {
            return;
        }

        // 以下是获取着色器中属性对象
        positionHandle = GLES20.glGetAttribLocation(programHandle, "position");
        checkGlError("glGetAttribLocation aPosition");
        // Missing attributes are fatal, unlike the four uniform lookups below, which are not
        // checked.
        if (positionHandle == -1) {
            throw new RuntimeException("Could not get attrib location for position");
        }
        textureCoordHandle = GLES20.glGetAttribLocation(programHandle, "texCoord");
        checkGlError("glGetAttribLocation aTextureCoord");
        if (textureCoordHandle == -1) {
            throw new RuntimeException("Could not get attrib location for texCoord");
        }

        // A missing uniform name yields -1, and the matching glUniform call in onDrawFrame then
        // does nothing.
        preferredRotationHandle = GLES20.glGetUniformLocation(programHandle, "preferredRotation");

        colorToReplaceHandle = GLES20.glGetUniformLocation(programHandle, "colorToReplace");

        thresholdSensitivityHandle = GLES20.glGetUniformLocation(programHandle, "thresholdSensitivity");

        smoothingHandle = GLES20.glGetUniformLocation(programHandle, "smoothing");
        ISurgeon textureSurgeon = $surgeonFlag;
        // When id 8 is accepted, the texture, SurfaceTexture and Surface are not created here and
        // the listener is not called by this method.
        if (InstrumentAPI.support(textureSurgeon, "8")) {
            textureSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // 创建纹理
        int[] textures = new int[1];
        // One texture name, bound to the external OES target; the SurfaceTexture below streams
        // decoded frames into it.
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        checkGlError("glBindTexture textureID");

        // 创建用于纹理显示的Surface
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST);
        // Nearest sampling for minification and linear for magnification; external textures have
        // no mipmaps, so the min filter must be a non-mipmap one.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The SurfaceTexture attaches to textureId in the current context. The Surface wrapping it
        // is the producer's render target, passed out through surfacePrepared on this GL thread.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        surfacePrepareListener.surfacePrepared(surface);
        // Clears the flag so drawing latches only frames signalled after setup completed.
        synchronized (this) {
            frameAvailable = false;
        }
    }

    @Override
    public void onSurfaceDestroyed(GL10 gl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, gl});
            return;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
    }

    /**
     * Receives the Surface created in onSurfaceCreated, on the thread running that callback.
     */
    public interface OnSurfacePrepareListener {
        void surfacePrepared(Surface surface);
    }

    public interface OnDataRecieveListener {
        void onVideoData(IntBuffer array);

        int getViewWidth();

        int getViewHeight();
    }
}
