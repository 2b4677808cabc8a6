/*
 * Declares the callbacks a POI search screen gives its presenter: page results, clear-button
 * visibility, current search text and keyboard dismissal.
 */
package com.taobao.movie.android.app.presenter.poi;

import com.amap.api.services.core.PoiItem;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import java.util.ArrayList;

public interface IPoiListView extends ILceeView {
    void showPois(int pageNum, String currentTitle, ArrayList<PoiItem> items);
    void showClean(boolean show);
    String getEditorWord();
    void hideSoftInput();
}
