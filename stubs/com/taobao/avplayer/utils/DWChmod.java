// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): file mode setting; files keep their mode here.
package com.taobao.avplayer.utils;

import java.io.File;

public class DWChmod {
    public static void chmod(File file) {
    }
}
