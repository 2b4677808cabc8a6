/*
 * The native library is loaded once, when the class is initialised. If loading throws
 * UnsatisfiedLinkError, sInitialize stays false and each writeTag call returns false instead of
 * failing.
 */
package com.selvanix.sdk.tag.mp3tag;

/**
 * 该类负责调用jni方法，对mp3文件的ID3V2 Tag进行写操作
 */

public class TagWriter {

    private static boolean sInitialize = false;

    static {
        try {
            System.loadLibrary("xiamitag");
            sInitialize = true;
        } catch (UnsatisfiedLinkError ule) {
            ule.getMessage();
            sInitialize = false;
        }
    }

    /**
     * 向mp3文件写入tag数据
     * @param path 源mp3文件路径
     * @param bean 要写入的数据
     * @return 写入操作是否成功
     */
    public static boolean writeTag(String path, String dst, TagBean bean){
        if (sInitialize){
            return writeTagImpl(path, dst, bean);
        }
        return false;
    }

    /**
     * Receives the source path, the destination and the bean unchanged from writeTag.
     */
    private static native boolean writeTagImpl(String path, String dst, TagBean bean);
}
