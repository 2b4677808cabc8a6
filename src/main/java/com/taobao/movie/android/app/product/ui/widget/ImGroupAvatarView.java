/*
 * Shows up to four avatar images as one group icon, laid out in two rows of two. setUserAvater
 * picks the layout from the array length: a single tile for none or one URL, a top row only for
 * two, and both rows for three or more. Spacer views are shown only next to the tiles they
 * separate. Every branch sets the visibility of all nine child views, so calling it again with a
 * different count never leaves tiles from the earlier layout.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

import unnamed.CollectionUtils6;

public class ImGroupAvatarView extends LinearLayout {

    private SimpleDraweeView childTopLeft;
    private SimpleDraweeView childTopRight;
    private SimpleDraweeView childBottomLeft;
    private SimpleDraweeView childBottomRight;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    /**
     * topSpace is shown once the top row has two tiles; centerSpace and bottomSpace are shown only
     * together with the bottom row.
     */
    private View topSpace;
    private View centerSpace;
    private View bottomSpace;

    public ImGroupAvatarView(Context context) {
        this(context, null);
    }

    public ImGroupAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImGroupAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The inflated layout is attached to this view, and the nine views found here are the only
     * children setUserAvater changes.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.common_group_avatar, this, true);
        topContainer = view.findViewById(R.id.im_group_avatar_top_container);
        bottomContainer = view.findViewById(R.id.im_group_avatar_bottom_container);
        childTopLeft = view.findViewById(R.id.im_group_avatar_child_1);
        childTopRight = view.findViewById(R.id.im_group_avatar_child_2);
        childBottomLeft = view.findViewById(R.id.im_group_avatar_child_3);
        childBottomRight = view.findViewById(R.id.im_group_avatar_child_4);
        topSpace = view.findViewById(R.id.im_group_top_space);
        centerSpace = view.findViewById(R.id.im_group_center_space);
        bottomSpace = view.findViewById(R.id.im_group_bottom_space);
    }

    public void setUserAvater(String[] avaters){
        // With no avatars, the single top-left tile stays visible and is given a null URL in place
        // of whatever image it showed before.
        if(CollectionUtils6.isEmpty(avaters)){
            topContainer.setVisibility(VISIBLE);
            bottomContainer.setVisibility(GONE);
            childTopLeft.setVisibility(VISIBLE);
            childTopRight.setVisibility(GONE);
            childBottomLeft.setVisibility(GONE);
            childBottomRight.setVisibility(GONE);
            topSpace.setVisibility(GONE);
            centerSpace.setVisibility(GONE);
            bottomSpace.setVisibility(GONE);
            childTopLeft.setUrl(null);
        }else {
            if (avaters.length == 1) {
                topContainer.setVisibility(VISIBLE);
                bottomContainer.setVisibility(GONE);
                childTopLeft.setVisibility(VISIBLE);
                childTopRight.setVisibility(GONE);
                childBottomLeft.setVisibility(GONE);
                childBottomRight.setVisibility(GONE);
                topSpace.setVisibility(GONE);
                centerSpace.setVisibility(GONE);
                bottomSpace.setVisibility(GONE);
                childTopLeft.setUrl(avaters[0]);
            } else if (avaters.length == 2) {
                topContainer.setVisibility(VISIBLE);
                bottomContainer.setVisibility(GONE);
                childTopLeft.setVisibility(VISIBLE);
                childTopRight.setVisibility(VISIBLE);
                childBottomLeft.setVisibility(GONE);
                childBottomRight.setVisibility(GONE);
                topSpace.setVisibility(VISIBLE);
                centerSpace.setVisibility(GONE);
                bottomSpace.setVisibility(GONE);
                childTopLeft.setUrl(avaters[0]);
                childTopRight.setUrl(avaters[1]);
            } else if (avaters.length == 3) {
                topContainer.setVisibility(VISIBLE);
                bottomContainer.setVisibility(VISIBLE);
                childTopLeft.setVisibility(VISIBLE);
                childTopRight.setVisibility(VISIBLE);
                childBottomLeft.setVisibility(VISIBLE);
                childBottomRight.setVisibility(VISIBLE);
                topSpace.setVisibility(VISIBLE);
                centerSpace.setVisibility(VISIBLE);
                bottomSpace.setVisibility(VISIBLE);
                childTopLeft.setUrl(avaters[0]);
                childTopRight.setUrl(avaters[1]);
                childBottomLeft.setUrl(avaters[2]);
                childBottomRight.setImageResource(R.color.color_tpp_primary_bg);
            } else {
                topContainer.setVisibility(VISIBLE);
                bottomContainer.setVisibility(VISIBLE);
                childTopLeft.setVisibility(VISIBLE);
                childTopRight.setVisibility(VISIBLE);
                childBottomLeft.setVisibility(VISIBLE);
                childBottomRight.setVisibility(VISIBLE);
                topSpace.setVisibility(VISIBLE);
                centerSpace.setVisibility(VISIBLE);
                bottomSpace.setVisibility(VISIBLE);
                childTopLeft.setUrl(avaters[0]);
                childTopRight.setUrl(avaters[1]);
                childBottomLeft.setUrl(avaters[2]);
                childBottomRight.setUrl(avaters[3]);
            }
        }
    }
}
