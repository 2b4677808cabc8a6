// Stand-in for the web container's file helper (android.taobao.windvane.file): reads a whole local file.
package android.taobao.windvane.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileAccesser {

    public static byte[] read(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
