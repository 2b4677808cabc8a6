/*
 * Renders a full-screen grey noise frame through the renderer callbacks. onSurfaceCreated sets a
 * black clear color and depth testing, and onSurfaceChanged sets the viewport. Each onDrawFrame
 * clears, then draws the shared quad with a NoiseGLEffect that is first built on the GL thread.
 * onDestroy releases that effect's program.
 */
package com.taobao.movie.android.video.opengl;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

@Deprecated
public class GLESNoiseRendererImpl implements IGLESRenderer {

    protected static FloatBuffer vertexBuffer;
    /**
     * Four 2D clip-space corners, ordered as a triangle strip, that cover the whole viewport.
     */
    private static float[] vertexCoords = new float[]{-1f, 1f, -1f,
            -1f, 1f, 1f,
            1f, -1f
    };
    static {
        // 32 bytes hold the eight floats at four bytes each.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(32);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        vertexBuffer.put(vertexCoords);
        vertexBuffer.position(0);
    }
    private NoiseGLEffect noiseEffect;

    public GLESNoiseRendererImpl(Context context) {

    }

    @Override
    public void onDestroy() {
        if(noiseEffect!=null) {
            noiseEffect.release();
        }
    }

    @Override
    public void onDrawFrame() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if(noiseEffect==null){
            noiseEffect = new NoiseGLEffect();
        }
        noiseEffect.draw(vertexBuffer);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        GLES20.glViewport(0,0,width,height);
    }

    @Override
    public void onSurfaceCreated() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
