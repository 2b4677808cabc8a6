/*
 * Shows the header entry of a discussion detail list: the title, a hot logo, and a line of
 * participant and discussion counts. It also records an exposure event on each bind. The data item
 * is a DiscussionSummary whose referType picks both the count format and the click target. Type 4
 * caps the counts and opens the community hot subject page. Any other type shows raw counts and
 * opens the discussion list for the summary's id.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;

import unnamed.AppEntry;
import unnamed.DensityUtil4;
import unnamed.StringBuilderUtil2;
import unnamed.StringBuilderUtil3;
import unnamed.TextViewAppender;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class DiscussionDetailTopItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView discussNumberTxt;
        public TextView discussTitle;
        public ImageView hotLogo;

        public ViewHolder(View view) {
            super(view);
            this.hotLogo = view.findViewById(R.id.discuss_hot_image);
            this.discussTitle = view.findViewById(R.id.discussion_title);
            this.discussNumberTxt = view.findViewById(R.id.discuss_numbers_txt);
        }
    }

    public DiscussionDetailTopItem(DiscussionSummary discussionSummary) {
        super(discussionSummary);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.discussion_detail_top_item_layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        holder.itemView.setOnClickListener(view -> onTopEntryClick(this, view));
        holder.discussTitle.setText(((DiscussionSummary) this.data).title);
        // 0 is View.VISIBLE and 8 is View.GONE, so the logo shows only for hot discussions.
        holder.hotLogo.setVisibility(((DiscussionSummary) this.data).hotDiscussion ? 0 : 8);
        DiscussionSummary discussionSummary = (DiscussionSummary) this.data;
        if (discussionSummary.referType == 4) {
            // counts above 9999 are shown capped
            String personText = discussionSummary.personCount > 9999 ? "9999+"
                    : StringBuilderUtil3.append(new StringBuilder(), ((DiscussionSummary) this.data).personCount, "");
            // Caps at the same bound as personText but with the reverse test: 9999 still prints as
            // 9999, while 10000 becomes 9999+.
            String discussionText = ((DiscussionSummary) this.data).discussionCount <= 9999
                    ? StringBuilderUtil3.append(new StringBuilder(), ((DiscussionSummary) this.data).discussionCount, "") : "9999+";
            holder.discussNumberTxt.setText(personText + "人  " + discussionText + "条讨论");
        } else {
            // No cap applies here: a personCount of 12000 and a discussionCount of 35 render as
            // 12000人  35条讨论.
            TextViewAppender.appendAndShow(new StringBuilder().append(((DiscussionSummary) this.data).personCount).append("人  "), ((DiscussionSummary) this.data).discussionCount, "条讨论", holder.discussNumberTxt);
        }
        ViewGroup.LayoutParams layoutParams = holder.discussNumberTxt.getLayoutParams();
        // The cast assumes the parent layout supplies margin layout params; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // The left margin is 6dp beside the hot logo and 21dp when the logo is gone, with a 6dp
        // top margin in both cases.
        marginLayoutParams.setMargins(DensityUtil4.dpToPx(((DiscussionSummary) this.data).hotDiscussion ? 6.0f : 21.0f), DensityUtil4.dpToPx(6.0f), 0, 0);
        holder.discussNumberTxt.setLayoutParams(marginLayoutParams);
        // Fires on every bind, not just the first. The spm is the event id, a dot, then the
        // discussion id.
        UtTracker.statsHub.withView(holder.itemView).withEventId("discussdetailsTopEntryShow").withSpm(StringBuilderUtil2.createBuilder("discussdetailsTopEntryShow.").append(((DiscussionSummary) this.data).id).toString()).send();
    }

    public static void onTopEntryClick(DiscussionDetailTopItem discussionDetailTopItem, View view) {
        // Passed as the request code for both destinations.
        Integer requestCode = 0;
        UtTracker2.trackControl("discussdetailsTopEntryClick");
        // Uses the same referType 4 test as the count formatting, so capped headers open the hot
        // subject page.
        if (((DiscussionSummary) discussionDetailTopItem.data).referType == 4) {
            AppEntry.getSession().from(view.getContext()).withUrl("tbmovie://movieapp.example/community?location=hotsubject").toPage(requestCode);
        } else {
            // The id is appended to the discussid query value without any encoding.
            String url = StringBuilderUtil2.createBuilder("tbmovie://movieapp.example/movietopicdiscusslist?discussid=").append(((DiscussionSummary) discussionDetailTopItem.data).id).toString();
            AppEntry.getSession().from(view.getContext()).withUrl(url).toPage(requestCode);
        }
    }
}
