/*
 * Installs and activates code patches packaged as jar files. A patch is stored as
 * surgeon<version>.jar in the app's files directory and loaded with a DexClassLoader. Its provider
 * class lists the classes to patch. For each listed class, the static $surgeonFlag field is
 * pointed at a matching $surgeon object, so the instrumented methods dispatch to it. installPatch
 * places a file and then loads it, while applyPatch loads a file placed earlier.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.surgeon.patch.IPatchClassProvider;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PatchInstaller {
  private final Context context;
  private final File patchDir;
  private final File optimizedDir;

  public PatchInstaller(Context context) {
    this.context = context;
    this.patchDir = new File(context.getFilesDir(), "surgeon");
    if (!patchDir.isDirectory()) {
      patchDir.mkdirs();
    }
    this.optimizedDir = new File(context.getCacheDir(), "surgeon-opt");
    if (!optimizedDir.isDirectory()) {
      optimizedDir.mkdirs();
    }
  }


  private boolean loadPatch(int version) {
    File patchFile = new File(patchDir, "surgeon" + version + ".jar");
    if (!patchFile.exists()) {
      Log.e("surgeon", "patch file is not exist, " + patchFile.getPath());
      return false;
    }

    // From Android 14 the runtime refuses to load writable dex files, so the jar is made read-only
    // first.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && patchFile.canWrite()) {
      patchFile.setReadOnly();
    }

    try {
      ClassLoader classLoader = PatchInstaller.class.getClassLoader();
      File patchLibDir = new File(context.getFilesDir().getParentFile(), "lib");
      // The app's class loader is the parent, so patch code resolves app classes, and the app's
      // lib directory serves native libraries.
      DexClassLoader dexClassLoader = new DexClassLoader(
          patchFile.getPath(),
          optimizedDir.getPath(),
          patchLibDir.getPath(),
          classLoader
      );

      Class<?> patchClassProviderCls = Class.forName("com.alibaba.surgeon.patch.generated.PatchClassProvider", true, dexClassLoader);

      IPatchClassProvider patchClassProvider = (IPatchClassProvider) patchClassProviderCls.newInstance();
      String[] classNames = patchClassProvider.patchedClasses();
      List<Object[]> applied = new ArrayList<>();
      for (String className : classNames) {
        try {
          Object surgeon = dexClassLoader.loadClass(className + "$surgeon").newInstance();
          // Parent-first lookup returns the class the app already runs, so setting its static
          // field changes live behavior.
          Class<?> originClass = dexClassLoader.loadClass(className);
          Field surgeonFlagField = originClass.getDeclaredField("$surgeonFlag");
          surgeonFlagField.setAccessible(true);
          // The old value is kept so that a later failure can roll back every class applied so
          // far.
          Object previous = surgeonFlagField.get(null);
          surgeonFlagField.set(null, surgeon);
          applied.add(new Object[]{surgeonFlagField, previous});
        } catch (Exception e) {
          Log.e("surgeon", "Exception while patching class: " + className, e);
          // On failure, restores the fields already patched in this call, then reports false.
          for (Object[] entry : applied) {
            try {
              ((Field) entry[0]).set(null, entry[1]);
            } catch (Exception restoreError) {
              Log.e("surgeon", "failed to restore patched class.", restoreError);
            }
          }
          return false;
        }
      }
    } catch (Throwable e) {
      // Throwable is caught, so class-loading errors also end as false.
      Log.e("surgeon", "Failed to load patch: " + patchFile.getAbsolutePath(), e);
      return false;
    }
    return true;
  }

  public boolean applyPatch(int version) {
    return loadPatch(version);
  }


  public void clearPatches() {
    try {
      // listFiles returns null for a missing directory; the resulting exception is caught and
      // logged. Patches already applied stay active in memory, since only files are removed.
      for (File file : patchDir.listFiles()) {
        file.delete();
      }
      for (File file : optimizedDir.listFiles()) {
        file.delete();
      }
    } catch (Throwable e) {
      Log.e("surgeon", "clear patch failed.", e);
    }
  }

  public boolean installPatch(File sourcePatchFile, int version) {
    // Example: version 7 targets surgeon7.jar, and any existing file with that name is replaced.
    File targetPatchFile = new File(patchDir, "surgeon" + version + ".jar");
    if (targetPatchFile.exists()) {
      targetPatchFile.delete();
    }

    // Renaming works only within one filesystem. Otherwise the bytes are copied in 1 KB chunks.
    boolean renameOk = sourcePatchFile.renameTo(targetPatchFile);
    if (!renameOk) {
      // renameOk is reused to record whether the copy succeeded.
      renameOk = true;
      try {
        try (FileInputStream patchInputStream = new FileInputStream(sourcePatchFile);
             FileOutputStream patchOutputStream = new FileOutputStream(targetPatchFile)) {
          byte[] buffer = new byte[1024];
          int readCount;
          while ((readCount = patchInputStream.read(buffer)) != -1) {
            patchOutputStream.write(buffer, 0, readCount);
          }
        }
      } catch (IOException e) {
        Log.e("surgeon", "failed to copy patch file.", e);
        renameOk = false;
      }
      if (!renameOk) {
        return false;
      }
    }
    return loadPatch(version);
  }
}
