/*
 * Binds one SimpleVO as a list row that shows its name in a formatted film-festival label. A tap
 * on that label is forwarded to the list's event listener as event code 8193, so the handler that
 * receives that code decides what happens next.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.SimpleVO;

public class FilmFestivalItem extends RecyclerExtDataItem<SimpleVO, FilmFestivalItem> implements View.OnClickListener {

    public FilmFestivalItem(SimpleVO _mo, OnItemEventListener _eventCallback) {
        super(_mo, _eventCallback);
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mytickets_filmfestvial_item;
    }


    /**
     * 绑定控件数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh) {
        CustomRecyclerViewHolder holder = (CustomRecyclerViewHolder) vh;
        MIconfontTextView filmFestival = (MIconfontTextView) holder.findViewById(R.id.film_festival);

        // The string resource is formatted with vo.name as its argument, so the label text follows
        // whatever placeholder that resource defines.
        filmFestival.setText(filmFestival.getResources().getString(R.string.product_ticket_festival, vo.name));

        // The item itself is the click listener, so each rebind points the label back at this item
        // and its current vo.
        filmFestival.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // 8193 is the only event this item raises, and the listener receives it through the
        // callback passed to the constructor.
        onEvent(8193);
    }
}
