package com.selvanix.music.model;

/**
 * An item with a picture: a name for caching it and its url.
 */
public interface Image {

    String getImageName();

    String getImageUrl();
}
