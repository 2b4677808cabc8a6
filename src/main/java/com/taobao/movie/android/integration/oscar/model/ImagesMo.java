/*
 * Serializable holder mapping string keys to lists of image strings, alongside a list of image
 * categories, trailer strings with their ImageMeta, and paging values kept as strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImagesMo implements Serializable {
    public HashMap<String, ArrayList<String>> images;
    public ArrayList<String> imageTypes; // 图片类别

    public ArrayList<String> trailer;
    public List<ImageMeta> trailerMeta;
    public String count;
    public String hasMore;

    public ArrayList<String> photoList;
}
