/*
 * Handles taps on a TopicMoreItem by first calling the item's onEvent with its position, then
 * building a ClickCat for the "SearchResultAllButtonClick" event with the item's keyword and type
 * attached.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ClickCatFactory;

public class TopicMoreItem$1 implements View.OnClickListener {
    // Runtime patch hook: when a patch supports a method, the call is handed to it.
    private static transient IpChange $ipChange;
    /**
     * Outer item; each click reads its position, keyword and type.
     */
    final TopicMoreItem item;

    TopicMoreItem$1(TopicMoreItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IpChange change = $ipChange;
        // A supporting patch takes the whole click, so neither onEvent nor the ClickCat below
        // runs.
        if (AndroidInstantRuntime.support(change, "-2040421689")) {
            change.ipc$dispatch("-2040421689", new Object[]{this, v});
            return;
        }
        TopicMoreItem item = this.item;
        item.onEvent(item.position);
        ClickCat cat = ClickCatFactory.create(DogCat.i, "SearchResultAllButtonClick", "search_list.all");
        cat.o("keyword", this.item.keyword);
        // Type is attached as its String.valueOf text.
        cat.o("type", String.valueOf(this.item.type));
        cat.m(true);
        cat.j();
    }
}
