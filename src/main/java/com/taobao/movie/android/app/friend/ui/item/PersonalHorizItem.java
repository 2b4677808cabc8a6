/*
 * Builds a horizontal row of film posters for a user's wanted or watched shows. bindFilms fills
 * the holder's container by reusing existing children, adding new FilmRoleItem views and hiding
 * leftovers. Each poster is tagged with its ShowMo and uses this item as its click listener.
 * onClick reads that tag, logs the click under a module chosen by the item's runtime type, and
 * forwards the show to the listener.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.friend.ui.constant.HrizItemConstant;
import com.taobao.movie.android.app.friend.ui.item.viewholder.PersonalHorizHolder;
import com.taobao.movie.android.app.oscar.ui.widget.FilmRoleItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;

import java.util.List;

import unnamed.CountFormatter;

/**
 * 个人主页看过，想看横版Item
 */
public class PersonalHorizItem extends RecyclerExtDataItem<PersonalHorizHolder, FocusedUserModel> implements
        View.OnClickListener, HrizItemConstant {

    public PersonalHorizItem(FocusedUserModel model, OnItemEventListener listener) {
        super(model, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_horiz_view;
    }

    @Override
    public void onBindViewHolder(PersonalHorizHolder holder) {
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof ShowMo) {
            ShowMo show = (ShowMo) v.getTag();
            int tl = 0;
            int index = 0;
            String mod = "";
            // The two type checks are independent; if neither matches, mod stays empty and the
            // size stays 0.
            if (this instanceof PersonalWantItem) {
                tl = getData() != null && getData().wantedShows != null ? getData().wantedShows.size() : 0;
                // indexOf returns -1 when the show is not in the list, so the logged index becomes
                // 0. With no data, index stays 0 and is logged as 1.
                index = getData() != null && ((FocusedUserModel) getData()).wantedShows != null ? ((FocusedUserModel) getData()).wantedShows.indexOf(show) : 0;
                mod = "want";
            }
            if (this instanceof PersonalWatchedItem) {
                tl = getData() != null && getData().watchedShows != null ? getData().watchedShows.size() : 0;
                index = getData() != null && ((FocusedUserModel) getData()).watchedShows != null ? ((FocusedUserModel) getData()).watchedShows.indexOf(show) : 0;
                mod = "watched";
            }
            // The position is logged 1-based; a click on the third poster of a 10-film list sends
            // index "3" with size formatted from 10.
            UTFacade.trackControlDefault("FilmClick", "module", mod, "index", (index + 1) + "", "size", CountFormatter.format(tl, ""), "showId", show.id);
            // Forwards the clicked show to the item listener with event code 2.
            listener.onEvent(2, show, null);
        }
    }

    public void bindFilms(PersonalHorizHolder holder, List<ShowMo> filmList) {
        // A null or empty list returns at once, so children from an earlier bind keep their state
        // and are not hidden.
        if (DataUtil.isListEmpty(filmList)) {
            return;
        }

        int childCount = holder.filmContainer.getChildCount();
        Context context = holder.itemView.getContext();
        int margin = (int) DisplayUtil.dpToPxFloat(8);
        int width = (int) DisplayUtil.dpToPxFloat(87);

        //设置进行约束
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object serves every newly added child: 87dp wide, with 8dp on each side,
        // which leaves a 16dp gap between neighbours.
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;

        //add view
        int listSize = filmList.size();
        for (int i = 0; i < listSize; i++) {
            FilmRoleItem item;
            // Children are reused by position, so the container must hold only FilmRoleItem views
            // or this cast fails.
            if (i < childCount) {
                item = (FilmRoleItem) holder.filmContainer.getChildAt(i);
                item.setVisibility(View.VISIBLE);
            } else {
                item = new FilmRoleItem(context);
                holder.filmContainer.addView(item, layoutParams);
            }
            if (!TextUtils.isEmpty(filmList.get(i).poster)) {
                item.setUrl(filmList.get(i).poster);
            } else {
                // Clearing the image stops a reused child from showing the poster of its previous
                // film.
                item.getRolePic().setImageURI("");
            }
            if (!TextUtils.isEmpty(filmList.get(i).showName)) {
                item.setName(filmList.get(i).showName);
                item.getName().setVisibility(View.VISIBLE);
            } else {
                item.setName("");
                item.getName().setVisibility(View.GONE);
            }
            // Role names are never shown in this row.
            item.getRoleName().setVisibility(View.GONE);
            // The tag is what onClick reads to identify the film.
            item.setTag(filmList.get(i));
            item.setOnClickListener(this);
        }

        //复用View隐藏，设置多余元素为隐藏状态
        if (childCount > listSize) {
            // For example, with 5 existing children and 3 films, the children at indices 3 and 4
            // are hidden.
            for (int i = listSize; i < childCount; i++) {
                holder.filmContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }
}
