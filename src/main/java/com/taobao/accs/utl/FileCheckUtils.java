/*
 * Checks whether the file system holding a path has room for minSize bytes, using Android's StatFs
 * block counts; a null path counts as not enough space.
 */
package com.taobao.accs.utl;

import android.os.StatFs;

public class FileCheckUtils{

    public static final boolean hasEnoughSpace(String path, int minSize) {
        if(path != null) {
            StatFs stat = new StatFs(path);
            int blockSize = stat.getBlockSize();
            long availableBlocks = (long)stat.getAvailableBlocks();
            String info = "st.getAvailableBlocks()=" + stat.getAvailableBlocks() + ",st.getAvailableBlocks() * blockSize=" + (long)stat.getAvailableBlocks() * (long)blockSize;
            // Two conditions must both hold: more than 10 free blocks, and more than minSize free
            // bytes. For example, 100 blocks of 4096 bytes gives 409600 bytes, which passes for
            // minSize 100000.
            return stat.getAvailableBlocks() > 10 && blockSize * availableBlocks > (long)minSize;
        } else {
            return false;
        }
    }
}
