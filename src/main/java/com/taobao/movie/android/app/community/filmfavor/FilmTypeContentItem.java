/*
 * List item that shows up to three favor tags in one row. It takes a list of strings as its data
 * and binds each string to one of three fixed FilmFavorItemView slots. The fragment sets the
 * select listener before adding the item, and binding hands that listener to each filled tag.
 */
package com.taobao.movie.android.app.community.filmfavor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

/**
 * @desc 爱好内容标签
 */
public class FilmTypeContentItem extends RecyclerExtDataItem {

    /**
     * Passed to the tag views on bind; a null here leaves in place any listener they already hold,
     * because setOnFavorSelectListener ignores null.
     */
    private FilmFavorItemView.IFavorSelectListener selectListener;

    public FilmTypeContentItem(List<String> strList, OnItemEventListener listener) {
        super(strList, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_favor_content_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh) {
        ViewHolder holder = (ViewHolder)vh;
        List<String> strList = (List<String>)getData();
        if (CollectionUtils.isEmpty(strList)) {
            // A null or empty list returns before touching the views, so all three keep their
            // earlier text and visibility.
            return;
        }
        int size = strList.size();
        // Only the first three strings are shown, matching the three views in the holder.
        if (size > 3) {
            strList = strList.subList(0, 3);
        }
        for (int i = 0; i < strList.size(); i++) {
            String text = strList.get(i);
            FilmFavorItemView itemView = holder.mViewList.get(i);
            itemView.setText(text);
            itemView.setVisibility(View.VISIBLE);
            itemView.setOnFavorSelectListener(selectListener);
        }

        // Hides the slots the data does not fill. Example: size 2 hides only the third view. Filled
        // slots are set back to visible in the loop above.
        for (int j = size; j < 3; j++) {
            TextView view = holder.mViewList.get(j);
            view.setVisibility(View.GONE);
        }
    }

    public void setSelectListener(FilmFavorItemView.IFavorSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        /**
         * Filled in first, second, third order, so data index i maps to slot i.
         */
        List<FilmFavorItemView> mViewList;

        FilmFavorItemView mFirstView;

        FilmFavorItemView mSecondView;

        FilmFavorItemView mThirdView;

        public ViewHolder(View view) {
            super(view);
            mViewList = new ArrayList<>();
            mFirstView = view.findViewById(R.id.film_content_1);
            mSecondView = view.findViewById(R.id.film_content_2);
            mThirdView = view.findViewById(R.id.film_content_3);
            mViewList.add(mFirstView);
            mViewList.add(mSecondView);
            mViewList.add(mThirdView);
        }
    }

}
