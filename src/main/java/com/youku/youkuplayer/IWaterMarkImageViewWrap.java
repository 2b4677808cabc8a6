package com.youku.youkuplayer;

import android.widget.ImageView;

/**
 * Stand-in: supplies the image view the player shows its watermark in and loads its address.
 */
public interface IWaterMarkImageViewWrap {
    ImageView getWaterMarkImageView();

    void setImageUrl(ImageView imageView, String url);
}
