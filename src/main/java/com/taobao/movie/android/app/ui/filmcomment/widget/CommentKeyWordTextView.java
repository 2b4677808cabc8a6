/*
 * Shows one comment keyword tag with a title and an optional subtitle, and reports taps to a
 * listener together with the tag's data and its index. A caller binds data with setCommentTabInfo,
 * assigns a position with setIndex and registers an OnSelectedListener. The caller then switches
 * the selection state with setKeyWordSelected and setKeyWordUnselected, which both read the stored
 * tabInfo. Taps always go through this view's own onClick, because outside click listeners are
 * discarded.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;

public class CommentKeyWordTextView extends LinearLayout implements View.OnClickListener {
    /**
     * In every method, when AndroidInstantRuntime reports support for that method's id, the call
     * and its arguments are forwarded to $ipChange and the local body is skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Handed back unchanged in onSelect so the listener knows which tag was tapped; it stays 0
     * until setIndex is called.
     */
    private int index;
    OnSelectedListener onSelectedListener;
    TabShowComment.TabInfo tabInfo;
    View container;
    TextView tv_title;
    TextView tv_subtitle;

    public interface OnSelectedListener {
        void onSelect(CommentKeyWordTextView textView, TabShowComment.TabInfo tabInfo, int i);
    }

    public CommentKeyWordTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Registered through super because the overridden setOnClickListener below discards its
        // argument; calling that override here would leave taps unhandled.
        super.setOnClickListener(this);
        LayoutInflater.from(context).inflate(R.layout.oscar_common_tag, this);
        this.container = findViewById(R.id.comment_tag_container);
        this.tv_title = findViewById(R.id.comment_tag_text);
        this.tv_subtitle = findViewById(R.id.comment_tag_sub_text);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2107599558")) {
            ipChange.ipc$dispatch("2107599558", new Object[]{this, view});
            return;
        }
        OnSelectedListener onSelectedListener = this.onSelectedListener;
        if (onSelectedListener != null) {
            // The cast holds because this object is the only view that registers this listener, so
            // view is the tag itself. When no listener is set, the tap is silently dropped.
            onSelectedListener.onSelect((CommentKeyWordTextView) view, this.tabInfo, this.index);
        }
    }

    public void setCommentTabInfo(TabShowComment.TabInfo tabInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-748995340")) {
            ipChange.ipc$dispatch("-748995340", new Object[]{this, tabInfo});
            return;
        }
        this.tabInfo = tabInfo;
        // A type of 1 selects the custom background, and a null type falls through to the normal
        // one. Both selection methods repeat this rule, so a custom tag looks the same whether it
        // is selected or not.
        if (tabInfo.type != null && tabInfo.type.intValue() == 1) {
            this.container.setBackgroundResource(R.drawable.comment_custom_bg);
        } else {
            this.container.setBackgroundResource(R.drawable.comment_normal_bg);
        }
        // A null or empty title hides the whole tag, while an empty subtitle hides only the
        // subtitle line. The title text is set in either case.
        if (TextUtils.isEmpty(tabInfo.title)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        this.tv_title.setText(tabInfo.title);
        if (TextUtils.isEmpty(tabInfo.subTitle)) {
            this.tv_subtitle.setVisibility(View.GONE);
            return;
        }
        this.tv_subtitle.setVisibility(View.VISIBLE);
        this.tv_subtitle.setText(tabInfo.subTitle);
    }

    public void setIndex(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "445996638")) {
            ipChange.ipc$dispatch("445996638", new Object[]{this, Integer.valueOf(i)});
        } else {
            this.index = i;
        }
    }

    public void setKeyWordSelected() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1237280403")) {
            ipChange.ipc$dispatch("1237280403", new Object[]{this});
            return;
        }
        // Precondition: setCommentTabInfo must already have run, because tabInfo is dereferenced
        // below.
        this.tv_title.setTextColor(getResources().getColor(R.color.tpp_primary_red));
        this.tv_subtitle.setTextColor(getResources().getColor(R.color.tpp_primary_red));
        // The subtitle stays at half opacity in both states, so only the colour and the background
        // mark the selection.
        this.tv_subtitle.setAlpha(0.5f);
        if (this.tabInfo.type != null && this.tabInfo.type.intValue() == 1) {
            this.container.setBackgroundResource(R.drawable.comment_custom_bg);
        } else {
            this.container.setBackgroundResource(R.drawable.comment_normal_selected_bg);
        }
    }

    public void setKeyWordUnselected() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-516756454")) {
            ipChange.ipc$dispatch("-516756454", new Object[]{this});
            return;
        }
        // Mirrors setKeyWordSelected and needs tabInfo to be set in the same way.
        this.tv_title.setTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
        this.tv_subtitle.setTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
        this.tv_subtitle.setAlpha(0.5f);
        if (this.tabInfo.type != null && this.tabInfo.type.intValue() == 1) {
            this.container.setBackgroundResource(R.drawable.comment_custom_bg);
        } else {
            this.container.setBackgroundResource(R.drawable.comment_normal_bg);
        }
    }

    public void setOnSelectListener(OnSelectedListener onSelectedListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "58043577")) {
            ipChange.ipc$dispatch("58043577", new Object[]{this, onSelectedListener});
            return;
        }
        this.onSelectedListener = onSelectedListener;
    }

    @Override // android.view.View
    @Deprecated
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Accepts and ignores any listener, so tap handling stays with onClick and the
        // OnSelectedListener.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "524611839")) {
            ipChange.ipc$dispatch("524611839", new Object[]{this, onClickListener});
        }
    }
}
