/*
 * Decides whether hooking is attempted on the current device by combining three runtime checks.
 * isAopSupported requires a java.vm.version starting with "1", a CPU ABI that does not contain
 * "x86", and neither a VM name containing lemur nor a non-blank ro.yunos.version property. Each
 * check swallows its own errors and falls back to a default value, so the combined answer can
 * always be computed.
 */
package com.taobao.tao.log.aop;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AOPUtils {

    private static boolean isJavaVm() {
        String vm = System.getProperty("java.vm.version");
        // For example, "1.6.0" passes, while "2.1.0" or a missing property gives false.
        return (vm != null && vm.startsWith("1"));
    }

    private static boolean isX86Cpu() {
        Process process = null;
        InputStreamReader ir = null;
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and reads only the first line of its output as the
            // ABI.
            process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            ir = new InputStreamReader(process.getInputStream());
            input = new BufferedReader(ir);
            String abi = input.readLine();
            return (abi != null && abi.contains("x86"));
        } catch (Exception ex) {
            // ignore
        } finally {
            // The reader, the stream reader and the process are released in finally, whether the
            // read succeeded or threw.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    // ignore
                }
            }
            if (ir != null) {
                try {
                    ir.close();
                } catch (Exception e) {
                    // ignore
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return false;
    }


    private static boolean isYunOs() {
        String version = null;
        String vmName = null;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class);
            // SystemProperties.get(String) is reached through reflection and is static, so the
            // receiver passed is null.
            version = (String) method.invoke(null, "ro.yunos.version");
            vmName = System.getProperty("java.vm.name");
        } catch (final NoSuchMethodException
                | ClassNotFoundException
                | IllegalAccessException
                | InvocationTargetException ignore) {
        }
        // Either signal is enough: a VM name containing lemur in any letter case, or a property
        // value that is non-empty after trimming.
        return ((vmName != null && vmName.toLowerCase().contains("lemur"))
                || (version != null && version.trim().length() > 0));
    }


    public static boolean isAopSupported() {
        // Evaluated left to right with short-circuiting, so the getprop process is started only
        // after the VM check passes.
        return isJavaVm() && !isX86Cpu() && !isYunOs();

    }
}
