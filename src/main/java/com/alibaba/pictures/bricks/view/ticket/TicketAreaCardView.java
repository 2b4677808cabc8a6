/*
 * Builds a ticket card view. Construction inflates the card layout into the view itself, and
 * setData then fills a poster, a title, a city and venue line, a show time and an SKU list from a
 * MecItemInfo, sizing the card and poster from the screen width in pixels. Every method except the
 * constructors first asks InstrumentAPI whether its key ("1" to "4") is supported for the static
 * $surgeonFlag; if so, it hands the call to surgeon$dispatch and skips its own body. setData and
 * isHideSensitiveInfo use the views and adapter that init creates. setData calls
 * getPerformImageWidthAndHeight before any sizing so the size fields are current.
 */
package com.alibaba.pictures.bricks.view.ticket;

import android.content.Context;
import android.graphics.Typeface;
import android.taobao.windvane.util.DPUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.component.order.ticketarea.MecItemInfo;
import com.alibaba.pictures.bricks.component.order.ticketarea.SkuInfoAdapter;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import unnamed.ImageLoader2;

public class TicketAreaCardView extends RelativeLayout {

    /**
     * Static hook read at the top of each non-constructor method; it is copied to a local first so
     * the support check and the dispatch use the same reference.
     */
    private static transient ISurgeon $surgeonFlag;
    private final Context mContext;
    TicketAreaCardViewBean mTicketAreaCardViewBean;
    private RelativeLayout root_view;
    private MoImageView ticket_card_performImageUrl;
    private TextView ticket_card_projectName;
    private TextView ticket_card_venueName;
    private TextView ticket_card_showTimeStr;
    RecyclerView ticket_card_skuInfo_package;
    private SkuInfoAdapter skuInfoAdapter;
    /**
     * Screen width in pixels, written by getPerformImageWidthAndHeight and read by setData to
     * choose the card width; it stays 0 until setData reaches that call.
     */
    private int mScreenWidth;
    /**
     * Poster width from the chosen width bucket; setData also uses it as the width of the project
     * name box.
     */
    private int mPerformImageWidth;
    private int mPerformImageHeight;

    /**
     * Each constructor stores the context and runs init, so the child views and adapter exist as
     * soon as the view is built.
     */
    public TicketAreaCardView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public TicketAreaCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public TicketAreaCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Picks the poster size from four screen-width buckets, checked from widest down so the first
     * match wins; for example, a 1080-pixel screen fails the 1440 test and stores DPUtil.a of 149
     * and 197, while anything under 720 gets DPUtil.a of 112 and 149.
     */
    private void getPerformImageWidthAndHeight() throws Throwable {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // 计算屏幕的宽度
        mScreenWidth = DisplayMetrics.getwidthPixels(getResources().getDisplayMetrics());
        if (mScreenWidth >= 1440) {
            mPerformImageWidth = DPUtil.a(153.0F);
            mPerformImageHeight = DPUtil.a(203.0F);
        } else if (mScreenWidth >= 1080) {
            mPerformImageWidth = DPUtil.a(149.0F);
            mPerformImageHeight = DPUtil.a(197.0F);
        } else if (mScreenWidth >= 720) {
            mPerformImageWidth = DPUtil.a(134.0F);
            mPerformImageHeight = DPUtil.a(177.0F);
        } else {
            mPerformImageWidth = DPUtil.a(112.0F);
            mPerformImageHeight = DPUtil.a(149.0F);
        }
    }

    /**
     * Inflates with this view as parent and attachToRoot true, so the layout's views become
     * children and mLayout is this view itself; it then looks up each child and attaches a
     * vertical list whose adapter setData fills later.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = inflater.inflate(R.layout.ticket_area_card_view,
            this, true);
        root_view = mLayout.findViewById(R.id.root_view);
        ticket_card_performImageUrl = mLayout.findViewById(R.id.ticket_card_performImageUrl);
        ticket_card_projectName = mLayout.findViewById(R.id.ticket_card_projectName);
        ticket_card_venueName = mLayout.findViewById(R.id.ticket_card_venueName);
        ticket_card_showTimeStr = mLayout.findViewById(R.id.ticket_card_showTimeStr);
        ticket_card_skuInfo_package = mLayout.findViewById(R.id.ticket_card_skuInfo_package);
        ticket_card_skuInfo_package.setLayoutManager(new LinearLayoutManager(mContext));
        skuInfoAdapter = new SkuInfoAdapter(mContext);
        ticket_card_skuInfo_package.setAdapter(skuInfoAdapter);
    }

    /**
     * Passes the flag to the adapter's setHidePrice; the null check covers the case where init's
     * body was skipped by the dispatch hook and the adapter was never created.
     */
    public void isHideSensitiveInfo(boolean isHide) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, isHide});
            return;
        }
        if (skuInfoAdapter != null) {
            skuInfoAdapter.setHidePrice(isHide);
        }
    }

    /**
     * Returns without change when the bean or its mecItemInfo is null, so the earlier bean and
     * content stay. Otherwise it stores the bean, sizes the card and poster, and sets each field;
     * an empty name or time, or an empty SKU list, leaves that view's earlier content in place.
     */
    public void setData(TicketAreaCardViewBean ticketAreaCardViewBean) throws Throwable {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketAreaCardViewBean});
            return;
        }
        if (ticketAreaCardViewBean == null || ticketAreaCardViewBean.mecItemInfo == null) {
            return;
        }
        mTicketAreaCardViewBean = ticketAreaCardViewBean;
        MecItemInfo mecItemInfo = ticketAreaCardViewBean.mecItemInfo;
        // 根据分辨率动态计算
        getPerformImageWidthAndHeight();
        ViewGroup.LayoutParams layoutParamsRootView = root_view.getLayoutParams();
        // At 1536 pixels or wider the card is held to DPUtil.a(400) instead of filling its parent;
        // a 1440-pixel screen falls below the threshold and gets MATCH_PARENT.
        if (mScreenWidth >= 1536) {
            layoutParamsRootView.width = DPUtil.a(400.0F);
        } else {
            layoutParamsRootView.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        layoutParamsRootView.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        root_view.setLayoutParams(layoutParamsRootView);
        ticket_card_performImageUrl.setRadiusClipModel(true);
        ViewGroup.LayoutParams layoutParams = ticket_card_performImageUrl.getLayoutParams();
        layoutParams.width = mPerformImageWidth;
        layoutParams.height = mPerformImageHeight;
        ticket_card_performImageUrl.setLayoutParams(layoutParams);
        // The same gradient drawable is shown both while the image loads and if it fails.
        ImageLoader2.with(mContext).load(mecItemInfo.performImageUrl).placeholder(R.drawable.bricks_default_image_bg_gradient).error(R.drawable.bricks_default_image_bg_gradient).into(ticket_card_performImageUrl);
        // 自动调整字号
        try {
            if (!TextUtils.isEmpty(mecItemInfo.projectName)) {
                ViewGroup.LayoutParams projectNameParams = ticket_card_projectName.getLayoutParams();
                projectNameParams.width = mPerformImageWidth;
                ticket_card_projectName.setLayoutParams(projectNameParams);
                // Starts at 15 dip before enabling uniform auto-size from 10 to 15 dip in 1-dip
                // steps, so the title can shrink to fit the poster-width box but never grows past
                // 15.
                ticket_card_projectName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(ticket_card_projectName, 10, 15, 1, TypedValue.COMPLEX_UNIT_DIP);
                ticket_card_projectName.setText(mecItemInfo.projectName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mecItemInfo.projectCityName)) {
            builder.append(mecItemInfo.projectCityName);
        }
        // The separator is added only after a city was appended. City A with venue B gives "A |
        // B", no city gives just "B", and a city with no venue ends in " | ".
        if (builder.length() > 0) {
            builder.append(" | ");
        }
        if (!TextUtils.isEmpty(mecItemInfo.venueName)) {
            builder.append(mecItemInfo.venueName);
        }
        ticket_card_venueName.setText(builder.toString());
        if (!TextUtils.isEmpty(mecItemInfo.showTimeStr)) {
            // The font is loaded from assets on each call that has a show time; createFromAsset
            // throws if DIN-Bold.otf is missing from assets.
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "DIN-Bold.otf");
            ticket_card_showTimeStr.setTypeface(typeface);
            ticket_card_showTimeStr.setText(mecItemInfo.showTimeStr);
        }
        // A null or empty list leaves the adapter's earlier SKU list unchanged.
        if (mecItemInfo.skuInfos != null && mecItemInfo.skuInfos.size() > 0) {
            skuInfoAdapter.setSkuInfos(mecItemInfo.skuInfos);
        }
    }
}
