/*
 * Returns one FileLoader for the lifetime of the builder. with() stores a caller's loader before
 * the first build(). The first build() fixes the result and falls back to a new a_2 when none was
 * given, and later calls return that same instance.
 */
package unnamed;

import com.taobao.phenix.builder.Builder;
import com.taobao.phenix.loader.file.FileLoader;

/**
 * Offers a default file loader when none was set.
 */
public class FileLoaderBuilder implements Builder {
    private boolean built = false;
    private FileLoader loader;

    @Override
    public synchronized FileLoader build() {
        if (!built) {
            built = true;
            if (loader == null) {
                loader = new com.taobao.phenix.loader.file.a_2();
            }
        }
        return loader;
    }

    @Override
    public Builder with(Object o) {
        FileLoader fileLoader = (FileLoader) o;
        com.alibaba.ut.abtest.internal.util.b.k(!built, "FileLoaderBuilder has been built, not allow with() now");
        loader = fileLoader;
        return this;
    }
}
