// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the host's file uploader.
package com.taobao.avplayer.common;

import java.util.HashMap;

public interface IDWFileUploadAdapter {
    void upload(HashMap<String, String> args, IDWFileUploadListener listener);
}
