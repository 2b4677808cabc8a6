/*
 * Draws grey noise in 3x3-pixel blocks over the given quad, setting a new random seed uniform on
 * every draw so the pattern changes each frame.
 */
package com.taobao.movie.android.video.opengl;

import android.opengl.GLES20;

import com.taobao.movie.android.video.opengl.base.BaseGLEffect;

import java.util.Random;

@Deprecated
public class NoiseGLEffect extends BaseGLEffect {

    private final static String vertexShader = "attribute vec2 position;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = vec4(position, 0., 1.);\n" +
            "}";
    /**
     * Subtracting position mod 3 snaps each pixel to its 3x3 cell, so all nine pixels share one
     * grey value, which lies between 0.064 and 0.464: ([0,1) / 2 + 0.08) * 0.8.
     */
    private final static String fragmentShader = "precision highp float;\n" +
            " \n"+
            "uniform float uSeed;\n"+
            "void main()\n" +
            "{\n" +
                             "vec2 position = gl_FragCoord.xy;\n" +
            "vec2 delta = vec2(position.x - 3.0 * floor(position.x / 3.0), position.y - 3.0 * floor( position.y / 3.0));\n" +
            "vec2 randomVec2 = vec2(sin(position.x - delta.x), cos(position.y - delta.y + uSeed));\n" +
            "float finalColor = (fract(sin(dot(randomVec2, vec2(12.9898,78.233))) * 43758.5453) / 2.0 + 0.08)* 0.8;\n" +
            "gl_FragColor = vec4(finalColor, finalColor, finalColor, 1.0);\n" +
            "}";


    Random random = new Random();
    private int seedLocation;

    public NoiseGLEffect() {
        super(vertexShader, fragmentShader);
    }

    @Override
    protected void initProgram() {
        super.initProgram();
        // Runs inside the superclass constructor; because seedLocation has no initializer, the
        // value set here survives subclass field initialization.
        seedLocation = GLES20.glGetUniformLocation(program,"uSeed");
    }

    @Override
    protected void onDraw() {
        // nextInt(49999999) returns 0 to 49999998, so the seed lies in [0.2, 0.7); a draw of
        // 25000000 gives 0.25 + 0.2 = 0.45.
        float seed = random.nextInt(49999999) / 100000000f + 0.2f;
        GLES20.glUniform1f(seedLocation, seed);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
    }
}
