/*
 * Reads and writes whole files as text. getM3u8File returns the raw bytes decoded with the
 * platform default charset, or null on any failure. readFile and readToBuffer read line by line
 * and let IOException reach the caller. write overwrites a file and swallows errors. Every stream
 * opened is closed in a finally block.
 */
package com.youku.playerservice.axp.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CacheUtil {

    private static void close(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 读取本地m3u8文件内容
     *
     * @param filePath 文件路径
     * @return 返回的m3u8文件内容
     */
    public static String getM3u8File(String filePath) {
        String returnStr = null;
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream bos = null;

        //根据文件路径读取文件
        try {
            fileInputStream = new FileInputStream(filePath);

            //将文件转化为字符串
            byte[] buffer = new byte[1024];
            int len;
            bos = new ByteArrayOutputStream();
            // FileInputStream.read returns -1 at end of file, which ends the loop. It never
            // returns 0 for a 1024-byte request.
            while ((len = fileInputStream.read(buffer, 0, buffer.length)) > 0) {
                bos.write(buffer, 0, len);
            }
            // Decodes with the platform default charset, so multi-byte text in another encoding
            // may not round-trip.
            returnStr = new String(bos.toByteArray());
            return returnStr;

        } catch (Exception e) {
            TLogUtil.playLog(e.getStackTrace().toString());
            returnStr = null;
            return returnStr;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String readFile(String fileName) throws IOException {
        StringBuffer sb = new StringBuffer();
        readToBuffer(sb, fileName);
        return sb.toString();
    }

    /**
     * Appends to whatever the buffer already holds and never clears it. Each line gets a "\n"
     * added, so "a\r\nb" becomes "a\nb\n", including a trailing newline the file may not have had.
     */
    public static void readToBuffer(StringBuffer buffer, String filePath) throws IOException {
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = new FileInputStream(filePath);
            reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
        } finally {
            // Closing the reader also closes the wrapped stream. The second close on the stream
            // then has no further effect.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * FileOutputStream truncates an existing file before writing. Content is encoded with the
     * default charset. Any exception, including a null content, is swallowed, so the caller cannot
     * tell that the write failed.
     */
    public static void write(String content,
                             String file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(content.getBytes());
            out.flush();
        } catch (Exception e) {
        } finally {
            close(out);
        }
    }
}
