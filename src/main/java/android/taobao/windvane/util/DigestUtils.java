package android.taobao.windvane.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests of the container's cache keys, and saving a picture to the gallery. */
public class DigestUtils {
    /** The MD5 of the text in lower-case hex; null for null. */
    public static String b(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The cache file name of a URL key (its MD5). */
    public static String o(String urlKey) {
        return b(urlKey);
    }

    /** Saves the picture to the gallery; whether it was saved. */
    public static boolean q(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
        return uri != null;
    }
}
