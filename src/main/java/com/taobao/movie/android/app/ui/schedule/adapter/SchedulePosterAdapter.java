/*
 * Binds a list of film show models to poster items for an adapter-backed widget, showing the
 * poster and a set of tags whose visibility depends on which model fields are filled. setFilmList
 * replaces the owned list and triggers a refresh; getView then builds or reuses an item view and
 * rebinds it. Item views are also kept in a position-keyed map, so a position whose view was
 * already built gets that view back when the caller offers none. Some tags take precedence over
 * others and hide them, decided in a fixed order during binding.
 */
package com.taobao.movie.android.app.ui.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.pictures.bricks.component.home.moviecard.FlashRedPacketView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.BubbleView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageShowViewMo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ColorTheme;
import unnamed.DisplayHelper;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;

public class SchedulePosterAdapter extends BaseAdapter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Map keys are this prefix plus the position, e.g. position 2 → "VIEW2".
     */
    private static final String PREFIX = "VIEW";
    /**
     * Owned, never-null list; setFilmList replaces its contents rather than the reference.
     */
    private ArrayList<SchedulePageShowViewMo> filmList;
    // item views cached by position, keyed with PREFIX
    private Map<String, View> viewHolderMap;
    Context context;
    private LayoutInflater inflater;

    public SchedulePosterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.filmList = new ArrayList<>();
        this.viewHolderMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            return filmList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(position)});
        } else {
            return filmList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(position)});
        } else {
            return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (View) surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(position), convertView, parent});
        } else {

            // When the caller offers no recycled view, the view stored earlier for this position
            // is used, so each position tends to keep its own view.
            if (convertView == null) {
                convertView = viewHolderMap.get(PREFIX + position);
            }
            PosterViewHolder holder;
            // Still null means neither recycling nor the map supplied a view, so the layout is
            // inflated and its children are looked up once into a holder stored as the view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.oscar_cinema_frag_poster_gallery_item, null);
                holder = new PosterViewHolder();
                holder.tagContainer = convertView.findViewById(R.id.schedule_tag_container);
                holder.posterView = convertView.findViewById(R.id.schedule_film_poster);
                // Enables rounded clipping on the poster once, at creation, since the holder keeps
                // the same poster view afterwards.
                holder.posterView.setRadiusClipModel(true);
                holder.activityTagView = convertView.findViewById(R.id.schedule_activity_tag);
                holder.starTagView = convertView.findViewById(R.id.schedule_star_tag);
                holder.festivalTagView = convertView.findViewById(R.id.schedule_film_festival);
                holder.luckyTagView = convertView.findViewById(R.id.iv_schedule_lucky_tag);
                holder.redPacketView = convertView.findViewById(R.id.flash_red_packet);
                holder.buyOneGetOneTagView = convertView.findViewById(R.id.schedule_buyone_getone_tag);
                holder.tagFrame = convertView.findViewById(R.id.fl_schedule_tag);
                holder.specialBubbleView = convertView.findViewById(R.id.bv_special_tag);
                holder.specialTagView = convertView.findViewById(R.id.tv_special_tag);

                convertView.setTag(holder);
            } else {
                holder = (PosterViewHolder) convertView.getTag();
            }
            // Theme colours are reapplied on every bind, so a reused view picks up the current
            // theme even if it was built under another.
            holder.activityTagView.setBackgroundColor(ColorTheme.primaryColor());
            holder.buyOneGetOneTagView.setBackgroundColor(ColorTheme.primaryColor());
            // The special tag's bubble uses a theme colour resource in dark mode and a fixed
            // colour parsed from a hex string otherwise.
            holder.specialBubbleView.setBubbleColor(ColorTheme.isDarkMode() ? ResourceUtils.getColor(R.color.dm_cb_primary_light) : ResourceUtils.parseColor("#ffb4c0"));
            holder.specialTagView.setTextColor(ColorTheme.primaryColor());
            if (null != filmList && null != filmList.get(position)) {
                SchedulePageShowViewMo mo = filmList.get(position);
                holder.posterView.setUrl(mo.poster);
                holder.festivalTagView.setVisibility(TextUtils.isEmpty(mo.exhibitionTag) ? View.GONE : View.VISIBLE);
                holder.activityTagView.setVisibility(TextUtils.isEmpty(mo.activityTag) ? View.GONE : View.VISIBLE);
                // The lucky tag is an image loaded from the luckTag value itself, not just a
                // visibility toggle.
                if (TextUtils.isEmpty(mo.luckTag)) {
                    holder.luckyTagView.setVisibility(View.GONE);
                } else {
                    holder.luckyTagView.setVisibility(View.VISIBLE);
                    holder.luckyTagView.setUrl(mo.luckTag);
                }
                holder.starTagView.setVisibility(TextUtils.isEmpty(mo.starTag) ? View.GONE : View.VISIBLE);
                // The tag container shows when at least one of the festival, activity, star or
                // lucky tags is visible; later steps may still hide it.
                if (holder.festivalTagView.getVisibility() == View.VISIBLE
                        || holder.activityTagView.getVisibility() == View.VISIBLE
                        || holder.starTagView.getVisibility() == View.VISIBLE
                        || holder.luckyTagView.getVisibility() == View.VISIBLE) {
                    holder.tagContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.tagContainer.setVisibility(View.GONE);
                }
                // The red packet needs both flashTagIcon and discount; when it shows, it hides the
                // tag container, overriding the step above.
                if (TextUtils.isEmpty(mo.flashTagIcon) || TextUtils.isEmpty(mo.discount)) {
                    holder.redPacketView.setVisibility(View.GONE);
                } else {
                    holder.tagContainer.setVisibility(View.GONE);
                    holder.redPacketView.bindData(mo.flashTagIcon, mo.discount);
                    holder.redPacketView.setVisibility(View.VISIBLE);
                }

                // This tag wins over both the tag container and the red packet. Example: with a
                // red packet and a fullReductionTag set, only this tag shows.
                if (TextUtils.isEmpty(mo.buyOneAndGetOneFreeTag) && TextUtils.isEmpty(mo.fullReductionTag)) {
                    holder.buyOneGetOneTagView.setVisibility(View.GONE);
                } else {
                    // buyOneAndGetOneFreeTag is preferred; fullReductionTag is used only when the
                    // former is empty.
                    String text = TextUtils.isEmpty(mo.buyOneAndGetOneFreeTag) ? mo.fullReductionTag : mo.buyOneAndGetOneFreeTag;
                    holder.tagContainer.setVisibility(View.GONE);
                    holder.redPacketView.setVisibility(View.GONE);
                    holder.buyOneGetOneTagView.setText(text);
                    holder.buyOneGetOneTagView.setVisibility(View.VISIBLE);
                }

                // A special tag pushes the tag frame down to a 15dp top margin to make room for
                // the bubble; without one the margin resets to 6dp. The margin is only changed
                // when the frame sits in a RelativeLayout.
                if (!TextUtils.isEmpty(mo.specialTag)) {
                    holder.specialBubbleView.setVisibility(View.VISIBLE);
                    holder.specialTagView.setText(mo.specialTag);
                    if (holder.tagFrame.getLayoutParams() != null && holder.tagFrame.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) holder.tagFrame.getLayoutParams()).topMargin = DisplayHelper.instance.dpToPxInt(15.0F);
                    }
                } else {
                    if (holder.tagFrame.getLayoutParams() != null && holder.tagFrame.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) holder.tagFrame.getLayoutParams()).topMargin = DisplayHelper.instance.dpToPxInt(6.0F);
                    }
                    holder.specialBubbleView.setVisibility(View.GONE);
                }
            }
            // Only the first view bound for a position is stored; later views for that position
            // never replace it.
            if (viewHolderMap.get(PREFIX + position) == null) {
                viewHolderMap.put(PREFIX + position, convertView);
            }
            return convertView;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else {

            super.notifyDataSetChanged();
        }
    }

    /**
     * Copies the given items into the owned list; null clears it. The refresh call follows so the
     * widget re-reads the count and views.
     */
    public void setFilmList(
            List<SchedulePageShowViewMo> filmList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, filmList});
        } else {
            this.filmList.clear();
            if (filmList != null) {
                this.filmList.addAll(filmList);
            }

            notifyDataSetChanged();
        }
    }

    public void setSelectIndex(int selectIndex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(selectIndex)});
        } else {
            // Acts only on a non-empty list with selectIndex in 0..size-1; with 3 films, 3 or -1
            // does nothing. The loop walks every position whose cached view carries a holder tag.
            if (!CollectionUtils6.isEmpty(filmList) && selectIndex >= 0 && selectIndex < filmList.size()) {
                for (int index = 0; index < filmList.size(); index++) {
                    if (viewHolderMap.get(PREFIX + index) != null
                            && viewHolderMap.get(PREFIX + index).getTag() != null) {
                        PosterViewHolder holder = (PosterViewHolder) viewHolderMap
                                .get(PREFIX + index).getTag();
                    }
                }
            }
        }
    }

    /**
     * Holds the child views found once at inflation, so rebinding a reused view needs no further
     * lookups.
     */
    private class PosterViewHolder {
        View activityTagView;
        View starTagView;
        View festivalTagView;
        MoImageView posterView;
        FlashRedPacketView redPacketView;
        RoundedTextView buyOneGetOneTagView;
        FrameLayout tagFrame;
        BubbleView specialBubbleView;
        TextView specialTagView;
        View tagContainer;
        MoImageView luckyTagView;

    }
}
