/*
 * Keeps a floating date header in step with a RecyclerView while it scrolls. On each scroll it
 * first probes the child at the header's horizontal middle, one pixel below the top, to choose the
 * header's text and visibility. It then probes the child just below the header's bottom edge, so
 * the header is pushed upward when the next date section arrives. The header and adapter are
 * passed in at construction and kept for the listener's lifetime.
 */
package com.taobao.movie.android.app.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.community.recycleitem.CommunityFilmCalendarItem;
import com.taobao.movie.android.app.community.recycleitem.CommunityStickItem;

public class FilmCalendarStickyScrollListener extends RecyclerView.OnScrollListener {
    private static transient ISurgeon $surgeonFlag;

    private TextView stickyHeader;

    private CustomRecyclerAdapter adapter;


    public FilmCalendarStickyScrollListener(TextView stickHeader, CustomRecyclerAdapter adapter) {
        this.stickyHeader = stickHeader;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, recyclerView, dx, dy});
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Only purely horizontal scrolls are skipped; a call with both dx and dy at zero still
        // runs the probes.
        if (dy == 0 && dx != 0) {
            //纵向滑动的引起的滚动才做处理
            return;
        }
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, recyclerView});
            return;
        }

        //sticky顶部探测
        View childUp = recyclerView.findChildViewUnder(stickyHeader.getMeasuredWidth() / 2, 1);
        int childUpPosition = recyclerView.getChildAdapterPosition(childUp);
        if (childUp != null && childUpPosition >= 0) {
            RecyclerDataItem item = adapter.getItem(childUpPosition);
            // A CommunityFilmCalendarItem keeps the header visible without changing its text, so
            // it shows the last date set; any other item hides the header.
            if (item instanceof CommunityStickItem) {
                //找到当前字符串标题 并展示
                stickyHeader.setVisibility(View.VISIBLE);
                stickyHeader.setText(((CommunityStickItem) item).getDateText());
            } else if (item instanceof CommunityFilmCalendarItem) {
                //如果刚开始往下滑   需要特殊处理  总不能啥都不显示吧
                stickyHeader.setVisibility(View.VISIBLE);
            } else {
                //默认  隐藏
                stickyHeader.setVisibility(View.GONE);

            }
        }

        //顶部SticK椎体移动探测
        View childDown = recyclerView.findChildViewUnder(stickyHeader.getMeasuredWidth() / 2, stickyHeader.getMeasuredHeight() + 1);
        // The probe y is the header height plus one, which lands on the first row below the
        // header.
        int childDownPosition = recyclerView.getChildAdapterPosition(childDown);
        RecyclerDataItem item = adapter.getItem(childDownPosition);
        if (childDownPosition >= 0 && item instanceof CommunityStickItem) {
            // With a date row right under the header, top is the row's top minus the header
            // height. For example, a row at top 30 with a 40 px header gives -10, so the header
            // shifts up by 10 and the row appears to push it out. Once the row's top reaches 0 or
            // less, the header goes back to 0.
            int top = childDown.getTop() - stickyHeader.getMeasuredHeight();
            if (childDown.getTop() > 0) {
                stickyHeader.setTranslationY(top);
            } else {
                stickyHeader.setTranslationY(0);
            }
        } else {
            // Any other row below the header resets the translation, so the header sits at its
            // laid-out position.
            stickyHeader.setTranslationY(0);
        }
    }

}
