package unnamed;

import androidx.annotation.NonNull;

import com.braletro.support.utility.LogUtils;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils2 {
    @NonNull
    public static byte[] readBytes(File f) {
        try {
            // The buffer is sized from the file length at the moment of this call.
            byte[] data = new byte[(int) f.length()];
            try (FileInputStream fis = new FileInputStream(f)) {
                // can't deal with file size greater than 2GB
                fis.read(data);
                return data;
            }
        } catch (Throwable t) {
            // Any Throwable, including I/O failures, is passed to LogUtils.rethrowRuntimeError.
            LogUtils.rethrowRuntimeError(t, "error while reading file");
            return null;
        }
    }
}
