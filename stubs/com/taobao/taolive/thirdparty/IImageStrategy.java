package com.taobao.taolive.thirdparty;

import android.widget.ImageView;

/**
 * Stand-in for the live SDK's image hook (the host app's image loader, set on the SDK's runtime):
 * loads a picture into a view and gives a user's head picture address.
 */
public interface IImageStrategy {
    void loadImage(ImageView imageView, String url);

    String getHeadPicUrl(String userId);
}
