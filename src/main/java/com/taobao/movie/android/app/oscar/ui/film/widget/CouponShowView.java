/*
 * Shows a user's avatar, a greeting, a benefit text and a level badge in an inflated layout, with
 * close and container click handlers supplied by the caller. Each constructor inflates the layout
 * and caches its child views. After that, updateInfo fills the text and avatar from plain strings,
 * while onBind fills them from a profile and also sets the badge and listeners. Empty inputs leave
 * the current content in place rather than clearing it.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.userlevel.UserLevelType;

public class CouponShowView extends RelativeLayout {

    private Context context;
    private LayoutInflater inflater;

    private SimpleDraweeView headerImage;
    private ImageView userLevelView;
    private TextView nameView;
    private TextView contentView;
    private View closeView;
    private View containerView;


    public CouponShowView(Context context) {
        super(context);
        initViews(context);
    }


    public CouponShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public CouponShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so the
     * findViewById lookups below must run after inflation to find them.
     */
    private void initViews(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        inflater.inflate(R.layout.coupon_show_view, this, true);
        headerImage = (SimpleDraweeView)findViewById(R.id.header);
        userLevelView = (ImageView) findViewById(R.id.user_level);
        nameView = (TextView)findViewById(R.id.name);
        contentView = (TextView)findViewById(R.id.content);
        closeView = (View)findViewById(R.id.close);
        containerView = findViewById(R.id.container);
    }

    /**
     * Each argument is applied only when it is non-empty; listeners and the badge are left alone.
     * For example, name "Ann" shows "Hi，Ann", while an empty content keeps the previous text.
     */
    public void updateInfo(String content,String name,String headerUrl){
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(name)) {
            nameView.setText("Hi，"+name);
        }
        if (!TextUtils.isEmpty(headerUrl)) {
            headerImage.setUrl(headerUrl);
        }

    }
    /**
     * When data or its userLevelForMtopResult is null, nothing is bound, not even the listeners,
     * so earlier content and handlers stay.
     */
    public void onBind(UserProfile data, OnClickListener closeListener,OnClickListener containerListener){

        if(data != null && data.userLevelForMtopResult != null){
            containerView.setOnClickListener(containerListener);
            closeView.setOnClickListener(closeListener);
            if (!TextUtils.isEmpty(data.userIcon)) {
                headerImage.setUrl(data.userIcon);
            }

            if (!TextUtils.isEmpty(data.userNick)) {
                nameView.setText("Hi，"+data.userNick);
            }

            if (!TextUtils.isEmpty(data.userLevelForMtopResult.homeProfitDesc)) {
                contentView.setText(data.userLevelForMtopResult.homeProfitDesc);
            }
            // Codes matching V0 through V3 pick the matching drawable, and any other non-empty
            // code falls back to the level 0 image. An empty code hides the badge with INVISIBLE,
            // which still keeps its space in the layout.
            if (data.userLevelForMtopResult != null && !TextUtils.isEmpty(data.userLevelForMtopResult.userLevelCode)) {
                if (UserLevelType.LEVEL_V0.levelV.equals(data.userLevelForMtopResult.userLevelCode)) {
                    userLevelView.setImageResource(R.drawable.user_level_0);
                } else if (UserLevelType.LEVEL_V1.levelV.equals(data.userLevelForMtopResult.userLevelCode)) {
                    userLevelView.setImageResource(R.drawable.user_level_1);
                } else if (UserLevelType.LEVEL_V2.levelV.equals(data.userLevelForMtopResult.userLevelCode)) {
                    userLevelView.setImageResource(R.drawable.user_level_2);
                } else if (UserLevelType.LEVEL_V3.levelV.equals(data.userLevelForMtopResult.userLevelCode)) {
                    userLevelView.setImageResource(R.drawable.user_level_3);
                } else {
                    userLevelView.setImageResource(R.drawable.user_level_0);
                }
                userLevelView.setVisibility(View.VISIBLE);
            } else {
                userLevelView.setVisibility(View.INVISIBLE);
            }
        }


    }


}
