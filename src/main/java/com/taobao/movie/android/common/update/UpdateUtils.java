/*
 * Computes a lowercase hex MD5 of a file and reports CPU architecture data. getFileMd5 reads the
 * file through a FileChannel in 128 KiB chunks, feeds each chunk to MessageDigest and turns the
 * 16-byte digest into 32 hex characters with bytesToHex. Any failure is logged and gives null.
 * reportCpuArch gathers three architecture values from CpuArchUtils and sends them as one event.
 * Each method first hands its call to an ISurgeon handler that supports its id.
 */
package com.taobao.movie.android.common.update;

import android.content.Context;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.update.utils.CpuArchUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.HashMap;

public class UpdateUtils {

    private static transient ISurgeon $surgeonFlag;
    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f'};

    private static final String bytesToHex(byte[] bytes) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{bytes});
        }

        // an MD5 digest is 16 bytes long
        final int len = 16;
        char[] chars = new char[len * 2];
        int k = 0;
        // Each byte becomes two characters, high nibble first. For example, byte -89 (0xA7) gives
        // 0xA from the high nibble and 7 from the low one, so "a7". Only the first 16 bytes are
        // read, and a shorter array throws.
        for (int i = 0; i < len; i++) {
            byte b = bytes[i];
            // The unsigned shift, masked with 0x0F, keeps the sign bits of a negative byte out of
            // the index.
            chars[k++] = HEX_DIGITS[b >>> 4 & 0x0F];
            chars[k++] = HEX_DIGITS[b & 0x0F];
        }

        return new String(chars);
    }

    public final static String getFileMd5(String filePath) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{filePath});
        }
        if (filePath == null) {
            return null;
        }

        FileInputStream fis = null;
        FileChannel ch = null;
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(filePath);
            ch = fis.getChannel();
            // The buffer holds 0x20000 bytes, which is 131072 (128 KiB).
            ByteBuffer byteBuffer = ByteBuffer.allocate(0x20000);
            int length = 0;
            while ((length = ch.read(byteBuffer)) != -1) {
                msgDigest.update(byteBuffer.array(), 0, length);
                // Moving the position back to 0 lets the next read refill the whole array, and
                // only the first length bytes of each read are hashed. The 1 ms sleep runs between
                // chunks, and an interrupt during it ends the hashing with null.
                byteBuffer.position(0);
                Thread.sleep(1);
            }
            return bytesToHex(msgDigest.digest());
        } catch (Exception e) {
            // The interrupt flag is set again so callers further up can still see the
            // interruption; any other exception, such as a missing file, is only logged.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            LogUtil.logException("UpdateUtils", e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                LogUtil.logException("UpdateUtils", e);
            }
            try {
                if (ch != null) {
                    ch.close();
                }
            } catch (IOException e) {
                LogUtil.logException("UpdateUtils", e);
            }
        }
        return null;
    }

    public static void reportCpuArch(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{context});
            return;
        }
        try {
            HashMap<String, String> properties = new HashMap<String, String>();
            // Concatenating with "" turns each value into a string; a null value becomes the text
            // "null".
            properties.put("cpu_arch", "" + CpuArchUtils.getCpuArch());
            properties.put("apk_arch", "" + CpuArchUtils.getApkArch(context));
            properties.put("runtime_arch", "" + CpuArchUtils.getRuntimeArch(context));
            // The event is named "CpuArch" and carries the three properties. Failures in gathering
            // or sending are printed and never reach the caller.
            DogCat.INSTANCE.newEvent().setEventName("CpuArch").setProperties(properties).send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
