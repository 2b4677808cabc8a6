/*
 * Contract for loading a named native library synchronously or asynchronously, with a priority and
 * an unzip flag.
 */
package com.taobao.movie.staticload.loader;

public interface BaseLoader {

    void doSyncSoLoad(String soName, int priority, boolean needUnZip);

    void doAsyncSoLoad(String soName, int priority, boolean needUnZip);

}
