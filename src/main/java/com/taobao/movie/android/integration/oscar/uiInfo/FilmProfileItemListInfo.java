/*
 * Generic page of items: a long total count alongside a list of items of type T; unlike its
 * neighbours it is not Serializable.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import java.util.List;

public class FilmProfileItemListInfo<T> {
    public long count;
    public List<T> dataList;
}
