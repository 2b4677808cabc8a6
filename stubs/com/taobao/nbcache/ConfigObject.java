// Stand-in for a key-value cache library (no package registry serves it): keeps entries in memory for the life of the process.
package com.taobao.nbcache;

public class ConfigObject {
    public int blockSize;
    public boolean isCompress;
    public boolean isEncrypt;
    public boolean isRemovable;
}
