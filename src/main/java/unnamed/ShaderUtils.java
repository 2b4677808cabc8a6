/*
 * Builds OpenGL ES 2.0 shader programs from source text, which readAssetText can load from the app
 * assets. createProgram compiles the vertex shader and then the fragment shader through
 * compileShader, and links them into a program. The shader objects are then deleted, so only the
 * program handle is left. Any failure deletes whatever was created and returns 0. Each method
 * first checks whether InstrumentAPI.support accepts $surgeonFlag for its id, and if it does,
 * returns the result of surgeon$dispatch instead. The GL calls need a current GL context on the
 * calling thread.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShaderUtils {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns the asset text with CRLF changed to LF. It returns an empty string for a null
     * context or an empty path, and null if opening or reading throws.
     */
    public static String readAssetText(Context context, String filePath) {
        ISurgeon tmp = $surgeonFlag;
        String emptyStr = "";
        if (InstrumentAPI.support(tmp, "3")) {
            return (String) tmp.surgeon$dispatch("3", new Object[]{context, filePath});
        } else {
            if (context != null && !TextUtils.isEmpty(filePath)) {
                StringBuilder builder = new StringBuilder();
                InputStream is = null;

                try {
                    is = context.getResources().getAssets().open(filePath);
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    while (true) {
                        int len;
                        if ((len = is.read(buffer)) == -1) {
                            break;
                        }

                        // Bytes are collected first and decoded once in the default charset, so a
                        // multi-byte character split across chunks stays whole.
                        bytes.write(buffer, 0, len);
                    }
                    builder.append(bytes.toString());

                    // replaceAll takes a regex, and this literal is the regex \r\n. Windows line
                    // endings become \n, while a lone \r is left as it is.
                    return builder.toString().replaceAll("\\r\\n", "\n");
                } catch (Exception e) {
                    // The finally block still closes the stream after this early return.
                    return null;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } else {
                return emptyStr;
            }
        }
    }

    public static int createProgram(String vert, String frag) {
        ISurgeon tmp = $surgeonFlag;
        int programId;
        int fragId;
        if (InstrumentAPI.support(tmp, "1")) {
            return (int) tmp.surgeon$dispatch("1", new Object[]{vert, frag});
        } else {
            int[] link = new int[1];
            // Despite its name, programId holds the vertex shader handle, not a program.
            programId = compileShader(vert, GLES20.GL_VERTEX_SHADER);
            if (programId == 0) {
                LogUtil.e("Load Program", "Vertex Shader Failed");
                return 0;
            } else {
                fragId = compileShader(frag, GLES20.GL_FRAGMENT_SHADER);
                if (fragId == 0) {
                    LogUtil.e("Load Program", "Fragment Shader Failed");
                    // The vertex shader is deleted here so that a fragment failure leaves no GL
                    // object behind.
                    GLES20.glDeleteShader(programId);
                    return 0;
                } else {
                    int program = GLES20.glCreateProgram();
                    GLES20.glAttachShader(program, programId);
                    GLES20.glAttachShader(program, fragId);
                    GLES20.glLinkProgram(program);
                    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, link, 0);
                    // A GL_LINK_STATUS of 0 means linking failed. The program and both shaders are
                    // then deleted.
                    if (link[0] <= 0) {
                        LogUtil.e("Load Program", "Linking Failed");
                        GLES20.glDeleteProgram(program);
                        GLES20.glDeleteShader(programId);
                        GLES20.glDeleteShader(fragId);
                        return 0;
                    } else {
                        // Deleting attached shaders only flags them for deletion. GL frees them
                        // when the program is deleted, and the linked program keeps working.
                        GLES20.glDeleteShader(programId);
                        GLES20.glDeleteShader(fragId);
                        return program;
                    }
                }
            }
        }
    }

    /**
     * Creates, sources and compiles one shader of the given type, and returns its handle. If
     * GL_COMPILE_STATUS is 0, it logs the info log, deletes the shader and returns 0.
     */
    private static int compileShader(String sharc, int shaderType) {
        ISurgeon tmp = $surgeonFlag;
        if (InstrumentAPI.support(tmp, "2")) {
            return (int) tmp.surgeon$dispatch("2", new Object[]{sharc, shaderType});
        } else {
            int shader = GLES20.glCreateShader(shaderType);
            GLES20.glShaderSource(shader, sharc);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                String info = GLES20.glGetShaderInfoLog(shader);
                LogUtil.e("Load Shader Failed", StringBuilderUtil2.createBuilder("Compilation\n").append(info).toString());
                GLES20.glDeleteShader(shader);
                return 0;
            } else {
                return shader;
            }
        }
    }

}
