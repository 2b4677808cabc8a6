/*
 * Shows a tag, a title and a description for one schedule promotion, passed in as a serializable
 * intent extra. onCreate binds the three TextViews before initViews, which tries the promotion,
 * special schedule and notify banner extras in that order and fills the views from the first one
 * present. If none of the three is present, the activity finishes at once. The title bar's left
 * button calls onBackPressed, and onClick finishes the activity.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

public class SchedulePromotionInfoActivity extends BaseActivity implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    public static final String PROMOTION_KEY = "PROMOTION_KEY";
    public static final String SCHEDULE_NOTIFY_BANNER_KEY = "SCHEDULE_NOTIFY_BANNER_KEY";
    public static final String SPECIALSCHEDULE_KEY = "SPECIALSCHEDULE_KEY";
    private SchedulePageNotifyBannerViewMo notifyBannerViewMo;
    private PromotionMo promotionMo;
    private TextView promotionDes;
    private TextView promotionTag;
    private TextView promotionTitle;
    private SpecialScheduleMo specialScheduleMo;

    /**
     * All three models start null; initViews sets at most one of them to a non-null value.
     */
    public SchedulePromotionInfoActivity() {
        this.promotionMo = null;
        this.specialScheduleMo = null;
        this.notifyBannerViewMo = null;
    }

    /**
     * Needs the TextViews from onCreate to be non-null, so it must run after they are bound.
     */
    private void initViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // The first extra present wins: with both PROMOTION_KEY and SPECIALSCHEDULE_KEY set,
            // only the promotion is shown and the special schedule extra is never read.
            this.promotionMo = (PromotionMo) getIntent().getSerializableExtra(PROMOTION_KEY);
            if (this.promotionMo != null) {
                TextView textView = this.promotionTag;
                PromotionMo promotionMo2 = this.promotionMo;
                textView.setText(promotionMo2.activityTag);
                this.promotionTitle.setText(this.promotionMo.activityTitle);
                this.promotionDes.setText(this.promotionMo.longDescription);
                return;
            }
            // Reached only when no promotion extra is present.
            this.specialScheduleMo = (SpecialScheduleMo) getIntent().getSerializableExtra(SPECIALSCHEDULE_KEY);
            if (this.specialScheduleMo != null) {
                TextView textView2 = this.promotionTag;
                SpecialScheduleMo specialScheduleMo2 = this.specialScheduleMo;
                textView2.setText(specialScheduleMo2.tag);
                this.promotionTitle.setText(this.specialScheduleMo.title);
                this.promotionDes.setText(this.specialScheduleMo.description);
                return;
            }
            // Last fallback; its title and desc fields fill the title and description views.
            this.notifyBannerViewMo = (SchedulePageNotifyBannerViewMo) getIntent().getSerializableExtra(SCHEDULE_NOTIFY_BANNER_KEY);
            if (this.notifyBannerViewMo != null) {
                TextView textView3 = this.promotionTag;
                SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = this.notifyBannerViewMo;
                textView3.setText(schedulePageNotifyBannerViewMo.activityTag);
                this.promotionTitle.setText(this.notifyBannerViewMo.title);
                this.promotionDes.setText(this.notifyBannerViewMo.desc);
                return;
            }
            // Finishing here closes the page instead of showing it with empty views.
            finish();
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    @Override // com.taobao.movie.android.commonui.component.BaseActivity
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // The title comes from a string resource, and the left button text is an icon-font
            // back glyph.
            mTitleBar.setTitle(getString(R.string.activity_detail_title));
            mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            // The left button goes through onBackPressed, unlike onClick below, which calls finish
            // directly.
            mTitleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        SchedulePromotionInfoActivity.this.onBackPressed();
                    } else {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    }
                }
            });
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, mTitleBar});
    }

    /**
     * Any view that uses this activity as its listener closes the page.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            finish();
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onCreate(bundle);
            setContentView(R.layout.schedule_promotion_info_activity);
            setUTPageName("Page_MVScheduleFilmActivityDetailView");
            // These lookups must precede initViews, which writes into all three views.
            this.promotionTag = findViewById(R.id.schedule_promotion_tag);
            this.promotionTitle = findViewById(R.id.schedule_promotion_title);
            this.promotionDes = findViewById(R.id.schedule_promotion_des);
            initViews();
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
    }
}
