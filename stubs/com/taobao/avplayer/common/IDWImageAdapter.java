// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the host's image loader.
package com.taobao.avplayer.common;

import android.widget.ImageView;

public interface IDWImageAdapter {
    void setImage(String url, ImageView imageView);
}
