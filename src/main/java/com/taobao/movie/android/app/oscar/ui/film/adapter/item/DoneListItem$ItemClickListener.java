/*
 * Callback contract for a list item that reports taps and long presses, each passing the combo
 * item, the touched view and its ShowMo.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.View;

import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.combolist.component.ComboItem;

public interface DoneListItem$ItemClickListener {
    void onItemClick(ComboItem comboItem, View view, ShowMo showMo);

    void onItemLongClick(ComboItem comboItem, View view, ShowMo showMo);
}
