/*
 * Draws video frames that hold a mask and a color image side by side into a transparent GL view.
 * The view's GL thread calls onSurfaceCreated, onSurfaceChanged, onDrawFrame and
 * onSurfaceDestroyed. onSurfaceCreated builds the shader program and an external OES texture. It
 * wraps the texture in a SurfaceTexture and hands a Surface for it to the prepare listener.
 * SurfaceTexture then calls onFrameAvailable, which only sets a flag under the object lock; the
 * next onDrawFrame latches that frame and draws one alpha-blended quad over the whole view. Most
 * methods first ask InstrumentAPI whether an ISurgeon handler supports their id, and if so
 * dispatch to it and skip the local body.
 */
package com.taobao.movie.android.video.tvideo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.video.opengl.base.GLTextureView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.AppEntry;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.AlphaConfigData;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.*;

public class VideoRenderer implements SurfaceTexture.OnFrameAvailableListener, GLTextureView.Renderer {
    private static transient ISurgeon $surgeonFlag;
    private int positionHandle;
    private int rotationHandle;
    private int textureCoordHandle;
    /**
     * Holds one (s, t) pair per vertex of the quad, in the same order as vertexBuffer.
     */
    private FloatBuffer textureBuffer;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private OnSurfacePrepareListener surfacePrepareListener;
    private FloatBuffer vertexBuffer;
    /**
     * For each pixel, the green channel at the sampled point is the mask and becomes the output
     * alpha, while the color is read from the same row shifted right by the placeholder offset;
     * for example x=0.2 with offset 0.5 takes its color from x=0.7. Color is divided by the mask
     * when it is positive, so the later GL_SRC_ALPHA blend multiplies it back; a zero mask keeps
     * the raw color with alpha 0.
     */
    private String fragmentShader = "#extension GL_OES_EGL_image_external : require\n"
            + "varying highp vec2 texCoordVarying;\n" + "precision highp float;\n"
            + "uniform samplerExternalOES SamplerRGB;\n" + "void main() {\n"
            + "    vec4 srcRGBA = texture2D(SamplerRGB, texCoordVarying);\n"
            + "    float maskY =  srcRGBA.g;\n"
            + "    vec4 fragmentColor = texture2D(SamplerRGB, vec2(texCoordVarying.x+"
            + "$center_position$"
            + ", texCoordVarying.y));\n"
            + "    if (maskY > 0.0) {\n"
            + "        fragmentColor.rgb = fragmentColor.rgb / maskY;\n" + "    }\n"
            + "    fragmentColor.a = maskY;\n" + "    gl_FragColor = fragmentColor;\n" + "}";
    private int programHandle;
    /**
     * Written by onFrameAvailable and read and cleared by onDrawFrame, always under the object
     * lock, because the two callbacks may run on different threads.
     */
    private boolean frameAvailable = false;

    public VideoRenderer(Context context, AlphaConfigData tVideoConfig) {
        configure(tVideoConfig);
        // Holds 4 vertices x 2 floats x 4 bytes = 32 bytes. The buffer is direct and in native
        // order because GL reads it outside the Java heap. The vertices form a clip-space quad for
        // GL_TRIANGLE_STRIP in the order bottom-left, bottom-right, top-left, top-right.
        vertexBuffer = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        vertexBuffer.put(new float[] {
                -1, -1,
                1, -1,
                -1, 1,
                1, 1
        }).position(0);

        textureBuffer = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        // s runs only from 0 to 0.5, so the quad samples the left half of each frame. The shader
        // adds its offset to reach the other half. The bottom vertices get t=1, so the frame's t=0
        // row lands at the top of the view.
        textureBuffer.put(new float[] {
                0f, 1f,
                0.5f, 1f,

                0f, 0f,
                0.5f, 0f,
        }).position(0);
    }

    /**
     * Calls glGetError, which reads and clears one recorded GL error flag. msg is only passed on
     * to a dispatched handler.
     */
    private void checkGlError(String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, msg});
            return;
        }
        glGetError();
    }

    /**
     * Returns a compiled shader handle, or 0 if glCreateShader fails or compilation fails. A
     * failed compile has its info log written and the shader deleted before 0 is returned.
     */
    private int compileShader(int shaderType, String source) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Integer) surgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(shaderType), source})).intValue();
        }
        int shader = glCreateShader(shaderType);
        if (shader != 0) {
            glShaderSource(shader, source);
            glCompileShader(shader);
            int[] compiled = new int[1];
            glGetShaderiv(shader, GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                Logger4.e("VideoRender", "Could not compile shader " + shaderType + ":");
                Logger4.e("VideoRender", glGetShaderInfoLog(shader));
                glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    /**
     * The constructor runs this before building any buffers. A null config does nothing.
     */
    public void configure(AlphaConfigData tVideoConfig) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tVideoConfig});
        } else if (tVideoConfig == null) {
        } else {
            // the color components are computed but not used
            int colorKey = 57091;
            Color.red(colorKey);
            Color.green(colorKey);
            Color.blue(colorKey);
        }
    }

    /**
     * Must be called before onSurfaceCreated runs, because that method calls the listener without
     * a null check.
     */
    public void setOnSurfacePrepareListener(OnSurfacePrepareListener onSurfacePrepareListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, onSurfacePrepareListener});
        } else {
            surfacePrepareListener = onSurfacePrepareListener;
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, gl});
            return;
        }
        // updateTexImage has to run on the GL thread with the context current, so onFrameAvailable
        // only raises a flag and the latch happens here. Clearing the flag makes each frame latch
        // once. When no new frame has arrived, the previously latched image is drawn again.
        synchronized (this) {
            if (frameAvailable) {
                surfaceTexture.updateTexImage();
                frameAvailable = false;
            }
        }

        glClear(GL_DEPTH_BUFFER_BIT | GL_COLOR_BUFFER_BIT);
        // With alpha taken from the mask, this blend lets whatever is behind the view show through
        // where the mask is low.
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        glUseProgram(programHandle);
        checkGlError("glUseProgram");
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "3")) {
            surgeon2.surgeon$dispatch("3", new Object[]{this});
        } else {
            // A rotation of 0 turns the vertex shader's matrix into the identity, so positions
            // pass through unchanged.
            glUniform1f(rotationHandle, 0);
        }
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureId);

        // Both attributes read tightly packed pairs of floats (stride 0) straight from the
        // client-side buffers on every draw.
        glVertexAttribPointer(positionHandle, 2, GL_FLOAT, false, 0, vertexBuffer);
        checkGlError("glVertexAttribPointer maPosition");
        glEnableVertexAttribArray(positionHandle);
        checkGlError("glEnableVertexAttribArray aPositionHandle");
        glVertexAttribPointer(textureCoordHandle, 2, GL_FLOAT, false, 0, textureBuffer);
        checkGlError("glVertexAttribPointer aTextureHandle");
        glEnableVertexAttribArray(textureCoordHandle);
        checkGlError("glEnableVertexAttribArray aTextureHandle");
        // Four strip vertices make two triangles that together cover the whole viewport.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        checkGlError("glDrawArrays");
        // Blocks until all submitted GL commands have completed before the frame callback returns.
        glFinish();
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, surfaceTexture});
            return;
        }
        frameAvailable = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, gl, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        // The quad always fills the whole viewport, so the frame is stretched to the surface's
        // width and height.
        glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, gl, config});
            return;
        }
        String out;
        // The radius comes from a preference and defaults to 100. With 100, a width of 1080 or
        // 1000 gives 0.4985 (|1000-1080| = 80 < 100), while 720 gives 0.5.
        int width = DensityUtil4.getScreenWidth();
        int radius = AppEntry.getPreferences().getInt("tran_video_1080_range", 100);
        // screens close to 1080 wide sample the color half with a slightly smaller offset
        if (Math.abs(width - 1080) < radius) {
            out = "0.4985";
        } else {
            out = "0.5";
        }
        // The field itself is rewritten. A later onSurfaceCreated finds no placeholder left and
        // keeps the offset chosen the first time.
        fragmentShader = fragmentShader.replace("$center_position$", out);
        // gl_Position multiplies position as a row vector by a rotation about z by
        // preferredRotation radians; texCoord is passed through unchanged to the fragment shader.
        String VERTEX_SHADER = "attribute vec4 position;\n"
                + "attribute vec2 texCoord;\n" + "uniform float preferredRotation;\n"
                + "\n" + "varying vec2 texCoordVarying;\n" + "\n" + "void main()\n"
                + "{\n"
                + "    mat4 rotationMatrix = mat4( cos(preferredRotation), -sin(preferredRotation), 0.0, 0.0,\n"
                + "                                sin(preferredRotation),  cos(preferredRotation), 0.0, 0.0,\n"
                + "                                                   0.0,                        0.0, 1.0, 0.0,\n"
                + "                                                   0.0,                        0.0, 0.0, 1.0);\n"
                + "    gl_Position = position * rotationMatrix;\n" + "\n"
                + "\ttexCoordVarying = texCoord;\n" + "}\n" + "\n";
        programHandle = createProgram(VERTEX_SHADER, fragmentShader);
        // If the program fails, the method returns before any texture or SurfaceTexture exists, so
        // the prepare listener is never called.
        if (programHandle == 0) {
            return;
        }

        positionHandle = glGetAttribLocation(programHandle, "position");
        checkGlError("glGetAttribLocation aPosition");
        // A location of -1 means the linked program has no active attribute with that name. That
        // is treated as fatal, because drawing depends on both attributes.
        if (positionHandle == -1) {
            throw new RuntimeException("Could not get attrib location for position");
        }
        textureCoordHandle = glGetAttribLocation(programHandle, "texCoord");
        checkGlError("glGetAttribLocation aTextureCoord");
        if (textureCoordHandle == -1) {
            throw new RuntimeException("Could not get attrib location for texCoord");
        }
        rotationHandle = glGetUniformLocation(programHandle, "preferredRotation");
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "7")) {
            surgeon2.surgeon$dispatch("7", new Object[]{this});
        } else {
            // Creates the external texture that SurfaceTexture writes frames into. Minification
            // uses nearest sampling and magnification uses linear.
            int[] textures = new int[1];
            glGenTextures(1, textures, 0);
            textureId = textures[0];
            glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureId);
            checkGlError("glBindTexture textureID");
            glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
            glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            // The SurfaceTexture is bound to this texture name in the current GL context.
            // onFrameAvailable is registered before the Surface is handed out, so frames produced
            // right away still raise the flag.
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(this);
            Surface surface = new Surface(surfaceTexture);
            surfacePrepareListener.surfacePrepared(surface);
            // Clears any flag raised while the listener ran, so drawing starts by latching a frame
            // reported after this point.
            synchronized (this) {
                frameAvailable = false;
            }
        }
    }

    @Override
    public void onSurfaceDestroyed(GL10 gl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, gl});
            return;
        }
        // The listener is detached before release so no callback arrives for a released texture.
        // Each resource is checked for null or 0 and then reset, so a second call does nothing.
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId != 0) {
            glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        if (programHandle != 0) {
            glDeleteProgram(programHandle);
            programHandle = 0;
        }
    }

    /**
     * Returns a linked program handle, or 0 if either shader fails to compile, glCreateProgram
     * fails, or linking fails. A failed link has its log written and the program deleted.
     */
    private int createProgram(String vertexSource, String fragmentSource) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Integer) surgeon.surgeon$dispatch("10", new Object[]{this, vertexSource, fragmentSource})).intValue();
        }
        int vertexShader = compileShader(GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = compileShader(GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            return 0;
        }

        int program = glCreateProgram();
        if (program != 0) {
            glAttachShader(program, vertexShader);
            checkGlError("glAttachShader");
            glAttachShader(program, pixelShader);
            checkGlError("glAttachShader");
            glLinkProgram(program);
            int[] linkStatus = new int[1];
            glGetProgramiv(program, GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] != GL_TRUE) {
                Logger4.e("VideoRender", "Could not link program: ");
                Logger4.e("VideoRender", glGetProgramInfoLog(program));
                glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    public interface OnSurfacePrepareListener {
        void surfacePrepared(Surface surface);
    }
}
