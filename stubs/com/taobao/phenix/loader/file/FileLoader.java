// Stand-in for the image pipeline's file loader (com.taobao.phenix.loader.file).
package com.taobao.phenix.loader.file;

import java.io.IOException;
import java.io.InputStream;

public interface FileLoader {
    InputStream load(String path) throws IOException;
}
