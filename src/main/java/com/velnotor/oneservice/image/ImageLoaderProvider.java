package com.velnotor.oneservice.image;

import android.widget.ImageView;

/**
 * Loads remote images into views, or downloads them and reports to listeners.
 */
public interface ImageLoaderProvider {

    ImageTicket loadinto(String url, ImageView imageView);

    ImageTicket loadinto(String url, ImageView imageView, int loading, int fallback);

    ImageTicket load(String url, IImageSuccListener successAction, IImageFailListener failAction);

    ImageTicket load(String url, int loading, IImageSuccListener successAction, IImageFailListener failAction);
}
