/*
 * Builds one community activity row by inflating community_activity_list_item into this
 * FrameLayout and then filling it from a CommunityActivityMo. Either constructor runs initViews
 * once, so every child reference and the coin prefix text are ready before setModel is called.
 * setModel writes text, image and visibility, then keeps the model so getMo can hand it back
 * later, for example to a click handler. Each method first offers the call to
 * AndroidInstantRuntime and skips its own body when the call is dispatched there.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.CommunityActivityMo;

public class ActivityItemView extends FrameLayout {
    private static transient IpChange $ipChange;
    private SimpleDraweeView coverImage;
    /**
     * Prefix read once from resources; setModel puts it directly in front of the coin amount.
     */
    private String coinDivideText;
    private TextView coinView;
    private TextView appendTagView;
    private TextView mainTagView;
    private ViewGroup tagLayout;
    private TextView descView;
    private TextView titleView;
    /**
     * Last model accepted by setModel; stays null until a non-null model is bound.
     */
    private CommunityActivityMo mo;

    public ActivityItemView(@NonNull Context context) {
        super(context, null);
        initViews();
    }

    public ActivityItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        IpChange ipChange = $ipChange;
        // When the runtime supports this key, the dispatcher runs instead, and none of the view
        // fields below are assigned here.
        if (AndroidInstantRuntime.support(ipChange, "16503")) {
            ipChange.ipc$dispatch("16503", new Object[]{this});
            return;
        }
        // attachToRoot true places the layout's views directly inside this FrameLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.community_activity_list_item, this, true);
        coverImage = findViewById(R.id.activity_cover);
        titleView = findViewById(R.id.activity_item_title);
        descView = findViewById(R.id.activity_item_desc);
        tagLayout = findViewById(R.id.tag_layout);
        mainTagView = findViewById(R.id.main_tag);
        appendTagView = findViewById(R.id.append_tag);
        coinView = findViewById(R.id.activity_item_coin);
        coinDivideText = getContext().getString(R.string.coin_divide);
    }

    public void setModel(CommunityActivityMo model) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16504")) {
            ipChange.ipc$dispatch("16504", new Object[]{this, model});
            return;
        }
        // A null model changes nothing and keeps the previous mo.
        if (model == null) {
            return;
        }
        // Image, description and title are written only when non-empty, so an empty field leaves
        // the text or image from an earlier bind in place.
        if (!TextUtils.isEmpty(model.imageUrl)) {
            coverImage.setUrl(model.imageUrl);
        }
        if (!TextUtils.isEmpty(model.desc)) {
            descView.setText(model.desc);
        }
        if (!TextUtils.isEmpty(model.title)) {
            titleView.setText(model.title);
        }
        // 设置tag
        if (TextUtils.isEmpty(model.tag)) {
            // The tag, level limit and coin views are hidden when empty, so unlike the fields
            // above they reset when a view is rebound with less data.
            mainTagView.setVisibility(View.GONE);
        } else {
            mainTagView.setVisibility(View.VISIBLE);
            mainTagView.setText(model.tag);
        }
        if (TextUtils.isEmpty(model.levelLimit)) {
            appendTagView.setVisibility(View.GONE);
        }else{
            appendTagView.setVisibility(View.VISIBLE);
            appendTagView.setText(model.levelLimit);
        }
        if (TextUtils.isEmpty(model.happyCoinLimit)){
            coinView.setVisibility(View.GONE);
        }else{
            // The prefix and amount are joined with nothing between them: prefix "X" and
            // happyCoinLimit "20" give "X20".
            coinView.setText(coinDivideText + model.happyCoinLimit);
            coinView.setVisibility(View.VISIBLE);
        }
        // Stored last, so mo changes only after every view reflects the new model.
        this.mo = model;
    }

    public CommunityActivityMo getMo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16498")) {
            return (CommunityActivityMo) ipChange.ipc$dispatch("16498", new Object[]{this});
        }
        return mo;
    }
}
