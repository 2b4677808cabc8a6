/*
 * Installs and applies code patches stored as jar files named surgeon followed by a number in a
 * private files directory. installPatch moves or copies a file into place and then loads it;
 * applyPatch loads one already installed. Loading opens the jar with a DexClassLoader, asks its
 * generated PatchClassProvider for the patched class names, and stores a new instance of each
 * class's $surgeon companion in that class's static $surgeonFlag field. clearPatches deletes
 * installed jars and optimized output but leaves flags already set in loaded classes as they are.
 */
package com.alibaba.surgeon;

import android.content.Context;
import android.os.Build;

import com.alibaba.surgeon.patch.IPatchClassProvider;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.TextConcat;

public class Surgeon {
    private final Context context;
    private final File optimizedDir;
    private final File patchDir;

    public Surgeon(Context context2) {
        this.context = context2;
        this.patchDir = new File(context2.getFilesDir(), "surgeon");
        if (!this.patchDir.isDirectory()) {
            this.patchDir.mkdirs();
        }
        this.optimizedDir = new File(context2.getCacheDir(), "surgeon-opt");
        File file = this.optimizedDir;
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }

    private boolean loadPatchClasses(int i) {
        boolean z;
        File file = new File(this.patchDir, TextConcat.concat("surgeon", i, ".jar"));
        if (!file.exists()) {
            file.getPath();
            return false;
        }
        // On Android 14 and later the runtime refuses to load a writable dex file, so the jar is
        // made read-only first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && file.canWrite()) {
            file.setReadOnly();
        }
        try {
            // Optimized output goes to the cache directory, native libraries are searched in the
            // lib directory beside the files directory, and this class's own loader is the parent.
            DexClassLoader dexClassLoader = new DexClassLoader(file.getPath(), this.optimizedDir.getPath(), new File(this.context.getFilesDir().getParentFile(), "lib").getPath(), getClass().getClassLoader());
            List<Object[]> applied = new ArrayList<Object[]>();
            for (String str : ((IPatchClassProvider) Class.forName("com.alibaba.surgeon.patch.generated.PatchClassProvider", true, dexClassLoader).newInstance()).patchedClasses()) {
                try {
                    // Point the patched class's flag field at its generated "$surgeon" implementation.
                    Object newInstance = dexClassLoader.loadClass(str + "$surgeon").newInstance();
                    Field declaredField = dexClassLoader.loadClass(str).getDeclaredField("$surgeonFlag");
                    declaredField.setAccessible(true);
                    Object previous = declaredField.get(null);
                    declaredField.set(null, newInstance);
                    applied.add(new Object[]{declaredField, previous});
                } catch (Exception e) {
                    // A failing class restores every flag set earlier in this call to its previous
                    // value, so an Exception here never leaves part of a patch applied.
                    for (Object[] entry : applied) {
                        try {
                            ((Field) entry[0]).set(null, entry[1]);
                        } catch (Exception e3) {
                        }
                    }
                    return false;
                }
            }
            z = true;
        } catch (Throwable e2) {
            file.getAbsolutePath();
            z = false;
        }
        return z;
    }

    public boolean applyPatch(int i) {
        return loadPatchClasses(i);
    }

    public void clearPatches() {
        try {
            // listFiles returns null when a directory is missing; the resulting
            // NullPointerException is swallowed by the catch below.
            File[] listFiles = this.patchDir.listFiles();
            for (File file : listFiles) {
                file.delete();
            }
            File[] listFiles2 = this.optimizedDir.listFiles();
            for (File file2 : listFiles2) {
                file2.delete();
            }
        } catch (Throwable e) {
        }
    }

    public boolean installPatch(File file, int i) {
        File file2 = new File(this.patchDir, TextConcat.concat("surgeon", i, ".jar"));
        if (file2.exists()) {
            file2.delete();
        }
        // Rename is tried first; when it fails, for example across file systems, the content is
        // copied in 1 KB chunks and the source file stays in place.
        if (!file.renameTo(file2)) {
            boolean z = false;
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                fileOutputStream = new FileOutputStream(file2);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                // Closed explicitly before z is set so a failing close also counts as a failed
                // copy; closeQuietly in finally covers the exception paths.
                fileInputStream.close();
                fileOutputStream.close();
                z = true;
            } catch (IOException e) {
            } finally {
                closeQuietly(fileInputStream);
                closeQuietly(fileOutputStream);
            }
            if (!z) {
                return false;
            }
        }
        return loadPatchClasses(i);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
