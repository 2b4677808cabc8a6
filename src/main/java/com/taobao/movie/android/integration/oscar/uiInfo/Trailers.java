/*
 * Builds TrailerWrapper items, plus a parallel list of their image URLs, from image URL strings
 * and optional ImageMeta. Input comes either as two lists, a ShowMo or an ImagesMo. The three
 * constructors run the same loop: empty strings are skipped, and each kept entry records its index
 * in the source list as its position, so positions can have gaps.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.ImageMeta;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;

import java.util.ArrayList;
import java.util.List;

public class Trailers {
    public List<TrailerItem> trailerItemList = new ArrayList<>(10);
    public ArrayList<String> trailerUrls = new ArrayList<>();

    public Trailers(List<String> list, List<ImageMeta> list2) {
        ImageMeta imageMeta = new ImageMeta();
        // A null URL list leaves both lists empty rather than failing.
        if (list == null) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                // Metadata is taken per index only when its list exists and has exactly the URL
                // list's size; otherwise every wrapper shares the single ImageMeta created above.
                // For example, URLs [a, "", c] with two metas differ in size, so a and c share
                // that fresh ImageMeta, with positions 0 and 2.
                if (list2 != null && list2.size() == size) {
                    imageMeta = list2.get(i);
                }
                TrailerWrapper trailerWrapper = new TrailerWrapper(list.get(i), imageMeta, i);
                this.trailerItemList.add(trailerWrapper);
                // The URL is read back through getImageUrl, so a dispatched getter decides which
                // string is recorded.
                this.trailerUrls.add(trailerWrapper.getImageUrl());
            }
        }
    }

    public Trailers(ShowMo showMo) {
        ImageMeta imageMeta = new ImageMeta();
        ArrayList<String> arrayList = showMo.trailer;
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(showMo.trailer.get(i))) {
                ArrayList<ImageMeta> arrayList2 = showMo.trailerMeta;
                if (arrayList2 != null && arrayList2.size() == size) {
                    imageMeta = showMo.trailerMeta.get(i);
                }
                TrailerWrapper trailerWrapper = new TrailerWrapper(showMo.trailer.get(i), imageMeta, i);
                this.trailerItemList.add(trailerWrapper);
                this.trailerUrls.add(trailerWrapper.getImageUrl());
            }
        }
    }

    public Trailers(ImagesMo imagesMo) {
        ImageMeta imageMeta = new ImageMeta();
        ArrayList<String> arrayList = imagesMo.trailer;
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(imagesMo.trailer.get(i))) {
                List<ImageMeta> list = imagesMo.trailerMeta;
                if (list != null && list.size() == size) {
                    imageMeta = imagesMo.trailerMeta.get(i);
                }
                TrailerWrapper trailerWrapper = new TrailerWrapper(imagesMo.trailer.get(i), imageMeta, i);
                this.trailerItemList.add(trailerWrapper);
                this.trailerUrls.add(trailerWrapper.getImageUrl());
            }
        }
    }
}
