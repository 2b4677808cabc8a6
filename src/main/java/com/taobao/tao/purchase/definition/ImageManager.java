/*
 * Injectable contract that loads an image from a URL into an ImageView at a given width and
 * height, returning a boolean.
 */
package com.taobao.tao.purchase.definition;

import android.widget.ImageView;

import com.taobao.tao.purchase.inject.Definition;

public interface ImageManager extends Definition {
  boolean loadImage(String url, int width, int height, ImageView imageView);
}
