/*
 * Shader helpers that read GLSL text from app assets and compile and link a vertex and fragment
 * shader into a program. The compile and link paths report failure by logging and returning 0, and
 * they delete any shader or program object already made.
 */
package com.taobao.movie.android.video.opengl.base;

import android.content.Context;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.taobao.movie.android.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OpenGLUtils {
    /**
     * Returns "" for a null context or an empty path but null when opening or reading fails. The
     * stream is closed in either case.
     */
    public static String loadShaderFromAssets(Context context,String path) {
        if(context==null || TextUtils.isEmpty(path)){
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(path);
            byte[] buffer = new byte[1024];
            int length ;
            while (-1 != (length = is.read(buffer))) {
                // Decoded once at the end, so a multi-byte character split across reads stays whole.
                bytes.write(buffer,0,length);
            }
        }catch (Exception e){
            return null;
        }finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Decoded with the platform default charset, with \r\n line endings turned into \n.
        return bytes.toString().replaceAll("\\r\\n","\n");
    }

    public static int createProgram(String vertexShader, String fragmentShader) {
        int[] status=new int[1];
        int vertex = compileShader(vertexShader, GLES20.GL_VERTEX_SHADER);
        // compileShader returns 0 on failure, which is the value of GL_FALSE.
        if(vertex  == GLES20.GL_FALSE){
            LogUtil.e("Load Program", "Vertex Shader Failed");
            return 0;
        }
        int fragment = compileShader(fragmentShader, GLES20.GL_FRAGMENT_SHADER);
        if(fragment == GLES20.GL_FALSE){
            LogUtil.e("Load Program", "Fragment Shader Failed");
            GLES20.glDeleteShader(vertex);
            return 0;
        }

        int program = GLES20.glCreateProgram();

        GLES20.glAttachShader(program, vertex);

        GLES20.glAttachShader(program, fragment);

        GLES20.glLinkProgram(program);

        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // Link status is GL_TRUE, which is 1, on success.
        if (status[0] <= 0) {
            LogUtil.e("Load Program", "Linking Failed");
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }

        // Attached shaders are only flagged for deletion here and are freed together with the
        // program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);

        return program;
    }

    private static int compileShader(String shaderCode, int type) {

        int shader = GLES20.glCreateShader(type);

        GLES20.glShaderSource(shader, shaderCode);

        GLES20.glCompileShader(shader);

        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 means compilation failed; the info log is written out before the shader is
        // deleted.
        if (status[0] == 0) {
            LogUtil.e("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }

        return shader;
    }
}
