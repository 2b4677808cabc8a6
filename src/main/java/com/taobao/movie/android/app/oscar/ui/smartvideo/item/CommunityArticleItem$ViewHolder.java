/*
 * Holds the views of one community article row. The constructor looks each one up once by id in
 * the inflated row view and keeps it in a field, so later code can reach the header, title,
 * article picture, link title and footer directly.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.community.view.CommunityBusinessBottomView;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityBusinessHeadView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;

public class CommunityArticleItem$ViewHolder extends BaseShareFavorCommentItem.ViewHolder {
    public CommunityBusinessHeadView mCommunityBusinessHeadView;
    private TextView community_film_media_business_title;
    public LinearLayout community_media_business_article_layout;
    public SimpleDraweeView community_article_pic;
    public TextView community_article_link_title;
    public CommunityBusinessBottomView mCommunityBusinessBottomView;

    /**
     * Each lookup searches only this row's subtree. An id missing from the layout leaves its field
     * null, and a view of a different type makes the cast throw when the holder is built.
     */
    public CommunityArticleItem$ViewHolder(View view) {
        super(view);
        // The header is found under a generic item-head id.
        this.mCommunityBusinessHeadView = (CommunityBusinessHeadView) view.findViewById(R.id.community_item_head_view);
        this.community_film_media_business_title = (TextView) view.findViewById(R.id.community_film_media_business_title);
        this.community_media_business_article_layout = (LinearLayout) view.findViewById(R.id.community_media_business_article_layout);
        this.community_article_pic = (SimpleDraweeView) view.findViewById(R.id.community_article_pic);
        this.community_article_link_title = (TextView) view.findViewById(R.id.community_article_link_title);
        // The footer is found under a layout-style id, which must stay on a
        // CommunityBusinessBottomView.
        this.mCommunityBusinessBottomView = (CommunityBusinessBottomView) view.findViewById(R.id.community_media_business_bottom_layout);
    }
}
