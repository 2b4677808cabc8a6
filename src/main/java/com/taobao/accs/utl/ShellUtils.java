/*
 * Runs one command through an sh child process, optionally changing directory first, then appends
 * any output buffered when the shell exits to the caller's StringBuilder. The boolean result only
 * reports whether this sequence threw; it is not the command's exit status.
 */
package com.taobao.accs.utl;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class ShellUtils {

    public static boolean exec(String workDir, String command, StringBuilder sb) {
        boolean res;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("sh");
            DataInputStream dis = new DataInputStream(p.getInputStream());
            DataOutputStream dos = new DataOutputStream(p.getOutputStream());

            // 执行命令
            if (workDir != null && !"".equals(workDir.trim())) {
                dos.writeBytes("cd " + workDir + "\n");
            }

            // The trailing & runs the command in the background, so the shell can exit before the
            // command finishes, and output written after that is not captured.
            dos.writeBytes(command + " &\n");
            // 退出
            dos.writeBytes("exit \n");
            dos.flush();

            // 等待命令行退出
            p.waitFor();

            // 读取输出
            byte[] tmpByte = new byte[dis.available()];
            dis.read(tmpByte);
            String outstr = new String(tmpByte);

            if (outstr.length() != 0) {
                sb.append(outstr);
            }

            res = true;
        } catch (Exception e) {
            // Failures are reported through the same StringBuilder, prefixed with "Exception:".
            sb.append("Exception:" + e.getMessage());
            res = false;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }

        return res;
    }
}
