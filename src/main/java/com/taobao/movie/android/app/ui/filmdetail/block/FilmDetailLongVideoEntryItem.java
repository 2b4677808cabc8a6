/*
 * Renders a single tappable entry row for a show's long video, in a dark or light color scheme.
 * The constructor and updateShow store the style flag. Both RecyclerView bind paths go through
 * renderViewHolder, which first recolors the row by that flag and then binds the data. Binding,
 * the click listener and the show tracking event happen only when isDataValid accepts the current
 * data. A click raises the item event and a click tracking event.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import unnamed.BaseScoreItem;
import unnamed.StringResUtils;

public class FilmDetailLongVideoEntryItem extends BaseScoreItem implements View.OnClickListener {
    /**
     * Set at construction and replaced by updateShow; it is read on each render, so a change shows
     * at the next bind.
     */
    private boolean isDarkStyle;

    public FilmDetailLongVideoEntryItem(ShowMo videoMo, boolean isDarkStyle) {
        super(videoMo);
        this.isDarkStyle = isDarkStyle;
    }

    public void renderViewHolder(ViewHolder viewHolder) {

        // Colors are applied before the data check, so the row is restyled even when its data is
        // rejected; the right arrow is visible only in dark style.
        if (isDarkStyle) {
            ((ViewHolder) viewHolder).tvPlay.setTextColor(StringResUtils.getColor(R.color.common_text_color46));
            ((ViewHolder) viewHolder).tvRightArrow.setTextColor(StringResUtils.getColor(R.color.color_white_alpha_60));
            ((ViewHolder) viewHolder).viewPart.setBackgroundColor(StringResUtils.getColor(R.color.color_white_alpha_20));
            ((ViewHolder) viewHolder).tvRightArrow.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).tvIcon.setTextColor(StringResUtils.getColor(R.color.white));
        } else {
            ((ViewHolder) viewHolder).tvPlay.setTextColor(StringResUtils.getColor(R.color.common_text_color45));
            ((ViewHolder) viewHolder).tvRightArrow.setTextColor(StringResUtils.getColor(R.color.common_color_1002));
            ((ViewHolder) viewHolder).viewPart.setBackgroundColor(StringResUtils.getColor(R.color.common_color_1011));
            ((ViewHolder) viewHolder).tvIcon.setTextColor(StringResUtils.getColor(R.color.common_text_color1));
            ((ViewHolder) viewHolder).tvRightArrow.setVisibility(View.GONE);
        }

        if (isDataValid(data)) {
            super.bindHolder(viewHolder);
            // The listener is attached only on this path, so a row bound with invalid data gets no
            // click handling from this item.
            viewHolder.itemView.setOnClickListener(this);

            // Fired on every successful bind, so rebinding the same row counts another show.
            UTFacade.trackEvent("Page_MVFilmDetail", "longVideoEntryShow");

        }
    }


    @Override
    public int getItemType() {
        return 8;
    }

    @Override
    public void onClick(View v) {
        onEvent(61444);
        UTFacade.trackEvent("Page_MVFilmDetail", "longVideoEntryClick");

    }

    @Override
    public int getLayoutId() {
        return R.layout.film_detail_long_video_entry_block_layout;
    }

    @Override
    public void bindHolder(CustomRecyclerViewHolder customRecyclerViewHolder) {
        renderViewHolder((ViewHolder) customRecyclerViewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder customHolder) {
        renderViewHolder((ViewHolder) customHolder);
    }

    public void updateShow(ShowMo showMo, boolean isDarkStyle) {
        // The flag is stored before the data update so that the next render already reads the new
        // style.
        this.isDarkStyle = isDarkStyle;
        super.updateData(showMo);
    }

    /**
     * Looks up the four styled views once per inflated row by id; renderViewHolder only recolors
     * and toggles them.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tvPlay;
        public MIconfontTextView tvRightArrow;
        public View viewPart;
        public TextView tvIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPlay = itemView.findViewById(R.id.tv_play);
            tvRightArrow = itemView.findViewById(R.id.tv_right_arrow);
            viewPart = itemView.findViewById(R.id.view_part);
            tvIcon = itemView.findViewById(R.id.tv_icon);
        }
    }
}
