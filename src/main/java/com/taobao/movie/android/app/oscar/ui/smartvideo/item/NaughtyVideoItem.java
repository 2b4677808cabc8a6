/*
 * Binds one play-show record into a list row by showing its poster and name and a one-decimal
 * score label, hiding the description tab, attaching a click listener that holds this item, and
 * logging an exposure event keyed to the row position. The nested ViewHolder looks up the four
 * views once and tries to apply a bundled font to the score view. Each method first asks
 * InstrumentAPI whether the static surgeon handles that method's key; if it does, the call and its
 * arguments are forwarded through surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;

import java.text.DecimalFormat;

import unnamed.ScoreUtil;
import unnamed.Logger4;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class NaughtyVideoItem extends RecyclerExtDataItem {
    /**
     * Shared by all instances and checked at the top of each method before any local work runs.
     */
    private static transient ISurgeon $surgeonFlag;

    public NaughtyVideoItem(NaughtyVideoVo.PlayShow item, OnItemEventListener seatSelectEventListener) {
        super(item, seatSelectEventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_naugthy_video_item_layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // Returning here leaves the recycled views showing whatever the previous bind put in them,
        // because nothing above this check resets them.
        if (data == null) {
            return;
        }

        viewHolder.filmImageView.setUrl(((NaughtyVideoVo.PlayShow) data).poster);
        viewHolder.filmNameView.setText(((NaughtyVideoVo.PlayShow) data).showName);
        // Starts empty so that a row with no usable score clears the score view instead of keeping
        // an old label.
        String showScore = "";
        if (((NaughtyVideoVo.PlayShow) data).scoreAndFavor != null) {
            // The outer test admits a null score object, a null value or any nonzero value, and
            // the inner test formats only a present value above zero, so zero, negative and
            // missing scores all leave the label empty; with pattern 0.0 a score of 8 shows as the
            // score name, a space, then 8.0.
            if (((NaughtyVideoVo.PlayShow) data).scoreAndFavor.score == null || ((NaughtyVideoVo.PlayShow) data).scoreAndFavor.score.score == null || ((NaughtyVideoVo.PlayShow) data).scoreAndFavor.score.score != 0) {
                if (((NaughtyVideoVo.PlayShow) data).scoreAndFavor.score != null && ((NaughtyVideoVo.PlayShow) data).scoreAndFavor.score.score != null && ((NaughtyVideoVo.PlayShow) data).scoreAndFavor.score.score > 0) {
                    showScore = ((NaughtyVideoVo.PlayShow) data).scoreAndFavor.score.scoreName + " " + new DecimalFormat("0.0").format(((NaughtyVideoVo.PlayShow) data).scoreAndFavor.score.score);
                }
            }
        } else {
            if (ScoreUtil.clampScore(((NaughtyVideoVo.PlayShow) data).remark) != 0) {
                showScore = StringBuilderUtil2.createBuilder("星影评分 ").append(new DecimalFormat("0.0").format(((NaughtyVideoVo.PlayShow) data).remark)).toString();
            }
        }

        // The description tab is hidden on every bind, whatever the data holds.
        viewHolder.filmDescView.setVisibility(View.GONE);

        viewHolder.scoreView.setText(showScore);

        // A new listener is made on each bind and holds this item, so a click acts on the item
        // bound last.
        viewHolder.itemView.setOnClickListener(new NaughtyVideoClickListener(this));


        // The spm suffix is the position minus one, so position 1 gives dfilm_0.
        UtTracker.INSTANCE.newExposure(viewHolder.itemView)
                .setName("NaughtyVideoItemShow")
                .setSpm(StringBuilderUtil2.createBuilder("fullfilmlist.dfilm_").append((getPosition() - 1)).toString())
                .setArg("videoId",((NaughtyVideoVo.PlayShow) data).id).commit();
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;

        SimpleDraweeView filmImageView;
        TextView  scoreView;
        TextView  filmNameView;
        TextView  filmDescView;
        /**
         * Cached after the first successful load; if loading returns null or throws, the score
         * view keeps its default typeface.
         */
        Typeface typeface;
        public ViewHolder(View itemView) {
            super(itemView);
            filmImageView = itemView.findViewById(R.id.film_image);
            scoreView = itemView.findViewById(R.id.film_score);
            filmNameView = itemView.findViewById(R.id.film_name);
            filmDescView = itemView.findViewById(R.id.film_desc_tab);
            setTypeface(scoreView);
        }

        private void setTypeface(TextView textView) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, textView});
                return;
            }
            // A font loading failure is logged and swallowed, so building the holder still
            // completes.
            try {
                if (typeface == null) {
                    typeface = ResourcesCompat.getFont(textView.getContext(), com.taobao.movie.android.component.R.font.rubik_medium);
                }
                if (typeface != null) {
                    textView.setTypeface(typeface);
                }
            } catch (Exception e) {
                Logger4.logException(e);
            }
        }
    }

}
