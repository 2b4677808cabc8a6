/*
 * Combines favor, comment and share buttons with favor and comment count labels, inflated from
 * community_bottom_favor_comment_share_view into this LinearLayout. Every constructor runs init,
 * which inflates the layout, looks up the child views and registers this view as click listener
 * for the three buttons.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.community.R;

public class CommunityShareCommentPraiseView extends LinearLayout implements View.OnClickListener {
    private MIconfontTextView community_add_favor;
    private MIconfontTextView community_add_comment;
    private MIconfontTextView community_share_button;
    private TextView community_favor_count;
    private TextView community_comment_count;

    public CommunityShareCommentPraiseView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as the parent attaches the inflated children directly to this layout, so
        // the findViewById lookups below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.community_bottom_favor_comment_share_view, this);
        community_add_favor = findViewById(R.id.article_add_favor);
        community_add_favor.setOnClickListener(this);
        community_favor_count = findViewById(R.id.article_favor_count);
        community_add_comment = findViewById(R.id.article_add_comment);
        community_add_comment.setOnClickListener(this);
        community_comment_count = findViewById(R.id.article_comment_count);
        community_share_button = findViewById(R.id.article_detail_share);
        community_share_button.setOnClickListener(this);
    }

    public CommunityShareCommentPraiseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommunityShareCommentPraiseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onClick(View v) {

    }

    public void setData() {
    }
}
