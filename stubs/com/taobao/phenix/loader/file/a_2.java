// Stand-in for the image pipeline's default file loader (com.taobao.phenix.loader.file): reads local files.
package com.taobao.phenix.loader.file;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 implements FileLoader {
    @Override
    public InputStream load(String path) throws IOException {
        String p = path != null && path.startsWith("file://") ? path.substring(7) : path;
        return new FileInputStream(p);
    }
}
