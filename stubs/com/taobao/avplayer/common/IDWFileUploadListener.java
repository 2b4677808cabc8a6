// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the answer of an upload.
package com.taobao.avplayer.common;

public interface IDWFileUploadListener {
    void onUploadSuccess(String localFile, String url);

    void onUploadFailure(String error);
}
