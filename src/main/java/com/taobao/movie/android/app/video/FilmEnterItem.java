/*
 * List item that displays a ShowMo film entry through an AssociatedFilmView at the end of a card.
 * Each bind reports an event to the item listener, then renders the film and attaches a
 * FilmEnterClickListener built from this item and the show. updateFilmData lets callers push a
 * newer watch status into the bound row without rebinding.
 */
package com.taobao.movie.android.app.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

/**
 * desc 卡片末尾片入口
 */
public class FilmEnterItem extends RecyclerExtDataItem<FilmEnterItem.ViewHolder, ShowMo> {
    private VideoListPresenter presenter;
    private BaseFragment fragment;

    public FilmEnterItem(ShowMo showMo, VideoListPresenter presenter, OnItemEventListener itemEventListener, BaseFragment fragment) {
        super(showMo, itemEventListener);
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_film_enter_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        final ViewHolder holder = viewHolder;

        // Reports event code 13 with the item view on every bind, before any data check;
        // eventListener is called without a null check, so this item needs a listener.
        eventListener.onEvent(13, null, holder.itemView);

        if (getData() != null) {
            ShowMo mo = (ShowMo) getData();
            setFilmData(mo, holder);
        }

    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        private AssociatedFilmView associatedFilmView;

        public ViewHolder(View view) {
            super(view);
            associatedFilmView = (AssociatedFilmView) findViewById(R.id.associated_film_view);
        }
    }

    /**
     * Ignored when the item is unbound or the show is null. Only userShowStatus is copied into the
     * stored ShowMo, while the view is redrawn from the passed show as a whole.
     */
    public void updateFilmData(ShowMo show) {
        if (getBoundHolder() == null || show == null) {
            return;
        }
        ShowMo showMo = (ShowMo) getData();
        showMo.userShowStatus = show.userShowStatus;

        ((ViewHolder) getBoundHolder()).associatedFilmView.setFilmData(show);
    }

    private void setFilmData(final ShowMo showMo, final ViewHolder holder) {
        if (showMo != null) {

            // The exposure index is one-based: position 0 is sent as "1".
            holder.associatedFilmView.setFilmData(showMo, true, "FilmEnterAreaExpose.", "" + (getPosition() + 1));

            holder.associatedFilmView.setAssociatedFilmClickListener(new FilmEnterClickListener(this, showMo));

        }

    }

    /**
     * Package-level accessors that hand out the private fragment and presenter, for example to the
     * FilmEnterClickListener that receives this item.
     */
    static BaseFragment getFragment(FilmEnterItem item) {
        return item.fragment;
    }

    static VideoListPresenter getPresenter(FilmEnterItem item) {
        return item.presenter;
    }

}
