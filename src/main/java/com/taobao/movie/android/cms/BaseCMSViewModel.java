/*
 * Contract for turning one CMS section into the recycler items that show it; neither the argument
 * nor the result may be null.
 */
package com.taobao.movie.android.cms;

import com.taobao.movie.android.arch.recyclerview.RecyclerItem;
import com.taobao.movie.android.cms.model.CMSSection;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BaseCMSViewModel {
    @NotNull
    List<RecyclerItem> parseData(@NotNull CMSSection section);
}
