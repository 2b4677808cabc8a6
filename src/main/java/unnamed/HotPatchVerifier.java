/*
 * Decides whether a downloaded patch archive may be applied and reports patch outcomes.
 * isPatchValid checks that the file exists, that its MD5 hex digest matches the expected one, that
 * the package-validity component accepts it and that the certificate on its file entries matches
 * the app's own signing certificate. canUseHotpatch separately combines a stored preference switch
 * with a device check. getJarSignature walks every archive entry through readEntryCertificates,
 * sharing one read buffer kept in a weakly referenced static cache under a lock. reportPatchResult
 * sends an analytics event, and sends crash results only once per preferences store.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.hotpatch.patch.PatchResult;
import com.taobao.hotpatch.util.HotPatchUtils;
import com.taobao.statistic.TBS;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import pnf.this_.object.does.not.Exist;

public class HotPatchVerifier {
    /**
     * Holds the 8192-byte read buffer between getJarSignature calls; the weak reference lets the
     * collector reclaim it when memory is tight, and then the next call allocates a new one.
     */
    private static WeakReference<byte[]> cachedBuffer = null;
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Guards every read and write of cachedBuffer.
     */
    private static final Object lock = new Object();

    /**
     * Turns exactly the first 16 bytes into 32 lowercase hex characters, two per byte with the
     * high nibble first; this fits an MD5 digest, and a shorter array throws. For (byte)0xAB the
     * int is sign-extended to 0xFFFFFFAB, so >>> 4 then & 15 gives 10 ('a'), and & 15 alone gives
     * 11 ('b').
     */
    private static final String toHexString(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        char[] chars = new char[32];
        int start = 0;
        for (int i = 0; i < 16; i++) {
            byte b = bytes[i];
            int nextStart = start + 1;
            chars[start] = HEX_DIGITS[(b >>> 4) & 15];
            start = nextStart + 1;
            chars[nextStart] = HEX_DIGITS[b & 15];
        }
        return new String(chars);
    }

    /**
     * Returns the MD5 of the file as 32 hex characters, or null when the name is null or when
     * opening, reading or hashing throws an Exception. In each case the stream and channel are
     * closed before returning, and any other Throwable is rethrown after closing.
     */
    private static final String getFileMd5(String filename) {
        Exist.b(Exist.a() ? 1 : 0);
        String fileMd5String = null;
        if (filename != null) {
            MessageDigest digest = null;
            FileInputStream inStream = null;
            FileChannel fileChannel = null;
            try {
                try {
                    digest = MessageDigest.getInstance("MD5");
                    inStream = new FileInputStream(filename);
                    fileChannel = inStream.getChannel();
                    ByteBuffer buffer = ByteBuffer.allocate(1024);
                    while (true) {
                        // Each read fills at most 1024 bytes. Resetting the position afterwards
                        // makes the next read overwrite the buffer from the start, and the 1 ms
                        // sleep spaces out the reads of a large file.
                        int count = fileChannel.read(buffer);
                        if (count != -1) {
                            digest.update(buffer.array(), 0, count);
                            buffer.position(0);
                            Thread.sleep(1L);
                        } else {
                            fileMd5String = toHexString(digest.digest());
                            if (inStream != null) {
                                try {
                                    inStream.close();
                                } catch (IOException closeException) {
                                    closeException.printStackTrace();
                                }
                            }
                            if (fileChannel != null) {
                                try {
                                    fileChannel.close();
                                    return fileMd5String;
                                } catch (IOException closeException) {
                                    closeException.printStackTrace();
                                    return fileMd5String;
                                }
                            }
                            return fileMd5String;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (inStream != null) {
                        try {
                            inStream.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    if (fileChannel == null) {
                        return fileMd5String;
                    }
                    try {
                        fileChannel.close();
                        return fileMd5String;
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                        return fileMd5String;
                    }
                }
            } catch (Throwable t) {
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
                throw t;
            }
        }
        return fileMd5String;
    }

    private static boolean isHotpatchEnabled(Application application) {
        Exist.b(Exist.a() ? 1 : 0);
        // A missing preference counts as enabled, so this switch only turns hotpatching off once
        // is_enable_hotpatch has been stored as false.
        return PreferenceManager.getDefaultSharedPreferences(application).getBoolean("is_enable_hotpatch", true);
    }

    private static boolean isSignatureMatch(Application application, String localJarPath) {
        Exist.b(Exist.a() ? 1 : 0);
        String appSign = getAppSignature(application);
        String jarSign = getJarSignature(localJarPath);
        // A null jar signature means the archive is unsigned or inconsistently signed, and it
        // fails the match. Both sides are compared as the char string of their first certificate.
        return jarSign != null && appSign.equals(jarSign);
    }

    private static String getAppSignature(Application application) {
        Exist.b(Exist.a() ? 1 : 0);
        PackageManager pm = application.getPackageManager();
        try {
            String apkName = application.getPackageName();
            // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for the signatures array
            // to be filled. Only the first signer is used.
            PackageInfo pi = pm.getPackageInfo(apkName, 64);
            return pi.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void reportPatchResult(Context context, boolean success, int returnCode, String reportMessage, Throwable reportException) {
        Exist.b(Exist.a() ? 1 : 0);
        String fullMessage = reportMessage + (reportException == null ? "" : reportException.getStackTrace().toString());
        // Every result except LOAD_SO_CRASHED is sent straight away with a "desc=" prefix. A
        // failing analytics call is only logged, so reporting never throws to the caller.
        if (returnCode != PatchResult.LOAD_SO_CRASHED) {
            try {
                TBS.Ext.commitEvent(22064, "", "", Integer.valueOf(success ? 1 : 0), "desc=" + reportMessage);
                return;
            } catch (Throwable t) {
                Log.e("hotpatch", "no ut");
                return;
            }
        }
        SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prf.edit();
        // The is_trace_dvm_crash flag makes the crash report go out only once per preferences
        // store. The flag is stored even when the analytics call failed, so a failed report is not
        // retried.
        boolean isFirstCrash = !prf.getBoolean("is_trace_dvm_crash", false);
        if (isFirstCrash) {
            try {
                TBS.Ext.commitEvent(22064, "", "", Integer.valueOf(success ? 1 : 0), reportMessage, Build.MANUFACTURER, Build.MODEL);
            } catch (Throwable t) {
                Log.e("hotpatch", "no ut");
            }
            editor.putBoolean("is_trace_dvm_crash", true);
            editor.apply();
        }
    }

    public static boolean canUseHotpatch(Application application) {
        Exist.b(Exist.a() ? 1 : 0);
        // Both the stored switch and the device check must pass; the switch is read first and
        // short-circuits the device check.
        return isHotpatchEnabled(application) && HotPatchUtils.isDeviceSupport(application);
    }

    public static boolean isPatchValid(Application application, String localJarPath, String targetMd5) {
        Exist.b(Exist.a() ? 1 : 0);
        // An empty path or a missing file is rejected before any hashing.
        if (TextUtils.isEmpty(localJarPath) || !new File(localJarPath).exists()) {
            return false;
        }
        String localMd5 = getFileMd5(localJarPath);
        // Checks run cheapest first and stop at the first failure: an empty expected or computed
        // MD5, then an MD5 mismatch, then a rejection by the package-validity check, and last the
        // certificate comparison, which reads the whole archive.
        return (TextUtils.isEmpty(targetMd5) || TextUtils.isEmpty(localMd5) || !targetMd5.equals(localMd5) || !checkPackageValidity(application, localJarPath) || !isSignatureMatch(application, localJarPath)) ? false : true;
    }

    /**
     * Returns the char string of the first certificate shared by all file entries outside
     * META-INF/. It returns null when any such entry is unsigned, when two entries carry different
     * certificate sets, when there are no such entries, or when opening, reading or encoding
     * fails.
     */
    public static String getJarSignature(String archiveFile) {
        byte[] readBuffer;
        WeakReference<byte[]> readBufferRef;
        String full_sig = null;
        // Take the shared buffer out of the cache while this call uses it
        synchronized (lock) {
            readBufferRef = cachedBuffer;
            if (readBufferRef != null) {
                cachedBuffer = null;
                readBuffer = readBufferRef.get();
            } else {
                readBuffer = null;
            }
            // A new buffer is needed when nothing was cached or the cached one has been collected.
            if (readBuffer == null) {
                readBuffer = new byte[8192];
                readBufferRef = new WeakReference<>(readBuffer);
            }
        }
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(archiveFile);
            Certificate[] certs = null;
            Enumeration<JarEntry> entries = jarFile.entries();
            while (true) {
                if (!entries.hasMoreElements()) {
                    break;
                }
                JarEntry je = entries.nextElement();
                // META-INF/ holds the signature files themselves and directories carry no content,
                // so only file entries are checked.
                if (!je.isDirectory() && !je.getName().startsWith("META-INF/")) {
                    Certificate[] localCerts = readEntryCertificates(jarFile, je, readBuffer);
                    if (localCerts == null) {
                        return null;
                    }
                    // From the second entry on, every certificate of the first set must appear in
                    // this entry's set, and both sets must be the same length. For example {A,B}
                    // against {B,A} passes, while {A} against {A,B} fails on length.
                    if (certs != null) {
                        for (int i = 0; i < certs.length; i++) {
                            boolean found = false;
                            int j = 0;
                            while (true) {
                                if (j < localCerts.length) {
                                    if (certs[i] == null || !certs[i].equals(localCerts[j])) {
                                        j++;
                                    } else {
                                        found = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (!found || certs.length != localCerts.length) {
                                return null;
                            }
                        }
                        localCerts = certs;
                    }
                    certs = localCerts;
                }
            }
            // The buffer goes back into the cache only when the loop completes. An early null
            // return leaves the cache empty, so the next call allocates a fresh buffer.
            jarFile.close();
            synchronized (lock) {
                cachedBuffer = readBufferRef;
            }
            if (certs != null && certs.length > 0) {
                int N = certs.length;
                Signature[] sigs = new Signature[certs.length];
                for (int i = 0; i < N; i++) {
                    sigs[i] = new Signature(certs[i].getEncoded());
                }
                // Only the first certificate's encoding is returned, as hex characters from
                // toCharsString, which matches getAppSignature's use of the first signer.
                full_sig = sigs[0].toCharsString();
            }
        } catch (CertificateEncodingException e) {
        } catch (IOException e) {
        } catch (RuntimeException e) {
        } finally {
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                }
            }
        }
        return full_sig;
    }

    /**
     * Returns the certificates the JarFile verified for this entry. It returns null when the entry
     * is unsigned, and also returns null, after logging, when reading throws an IOException or
     * RuntimeException.
     */
    private static Certificate[] readEntryCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        InputStream is = null;
        Exist.b(Exist.a() ? 1 : 0);
        Certificate[] certs = null;
        try {
            is = new BufferedInputStream(jarFile.getInputStream(je));
            // The entry has to be read completely before its certificates are available
            do {
            } while (is.read(readBuffer, 0, readBuffer.length) != -1);
            is.close();
            if (je != null) {
                certs = je.getCertificates();
            }
        } catch (IOException e) {
            Log.e("Hotpatch", "Exception reading " + je.getName() + " in " + jarFile.getName(), e);
        } catch (RuntimeException e) {
            Log.e("Hotpatch", "Exception reading " + je.getName() + " in " + jarFile.getName(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return certs;
    }

    private static boolean checkPackageValidity(Application application, String tempPatchJar) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // If this class cannot be loaded, the check is skipped and the patch passes. If it
            // loads but yields no manager or no validity component, the patch fails.
            Class.forName("com.taobao.wireless.security.sdk.SecurityGuardManager");
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(application);
            if (guardManager == null) {
                return false;
            }
            IPkgValidityCheckComponent pkgValidityCheckComp = guardManager.getPackageValidityCheckComp();
            return pkgValidityCheckComp != null ? pkgValidityCheckComp.isPackageValid(tempPatchJar) : false;
        } catch (ClassNotFoundException e) {
            Log.e("Hotpatch", "Please include securityGuard");
            return true;
        }
    }
}
