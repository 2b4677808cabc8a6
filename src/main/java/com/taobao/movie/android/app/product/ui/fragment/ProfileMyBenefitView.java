/*
 * Shows one benefit entry on a profile card as an icon, title, subtitle and a badge. initView
 * inflates the layout and installs a click handler that reads the data and activity saved by
 * updateData. Until both are set, clicks do nothing. An entry that needs login runs its action
 * only after LoginHelper reports status 0. updateData also writes into the data whether the
 * badge's red point is shown, as "1" or "0".
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileBenefitData;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import unnamed.BadgeHelper;
import unnamed.DebouncedClickListener;

public class ProfileMyBenefitView extends RelativeLayout {

    private Context context;
    private LayoutInflater inflater;

    private IconFontTextView iconView;

    private TextView titleView;

    private TextView subTitleView;


    /**
     * Bound to the data's badgeId through BadgeHelper when a badge is wanted, and unbound at the
     * start of a later update.
     */
    private ComboBadgeView badgeView;

    private View containerView;

    /**
     * Replaced on every updateData, including by null, and read by the click handler at click
     * time.
     */
    private ProfileBenefitData benefitData;

    private BaseActivity activity;

    /**
     * Both constructors run initView, so the child views exist whether the view is made in code or
     * from XML.
     */
    public ProfileMyBenefitView(Context context) {
        super(context);
        initView(context);
    }

    public ProfileMyBenefitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Attaching to this lets the findViewById calls below find the inflated children.
        this.inflater.inflate(R.layout.profile_unit_single_view, this, true);
        iconView = (IconFontTextView) this.findViewById(R.id.profile_single_item_iconf);
        titleView = (TextView) this.findViewById(R.id.profile_single_item_title);
        subTitleView = (TextView) this.findViewById(R.id.profile_single_item_subtitle);
        badgeView = (ComboBadgeView) this.findViewById(R.id.profile_single_item_badge);
        containerView = this.findViewById(R.id.profile_single_item_container);
        this.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onClicked(View v) {
                if (benefitData != null && activity != null) {
                    if (benefitData.needLogin) {
                        LoginHelper.login(activity, new LoginExtService.OnLoginResultInterface() {
                            @Override
                            public void OnResultStatus(int Status) {
                                // Only status 0 runs the item action; any other status drops the
                                // click.
                                if (Status == 0) {
                                    benefitData.onItemClick();
                                }
                            }
                        });
                    } else {
                        benefitData.onItemClick();
                    }
                }
            }
        });
    }


    /**
     * Null data is still stored, which turns off clicks, and the method returns leaving the views
     * as they were.
     */
    public void updateData(ProfileBenefitData benefitData, BaseActivity activity, int cardType) {
        this.benefitData = benefitData;
        this.activity = activity;
        if (this.benefitData == null) {
            return;
        }
        // Hidden data sets the view to GONE; visible data sets it back to VISIBLE.
        if (!this.benefitData.visible) {//隐藏
            this.setVisibility(GONE);
        } else {//show and update data
            this.setVisibility(VISIBLE);
            // An existing binding is released first, so each update starts unbound before it may
            // bind the new badgeId.
            if (!TextUtils.isEmpty(badgeView.getWidgetId())) {
                BadgeHelper.unbind(badgeView);
            }
            if (this.benefitData.showBadge) {
                this.badgeView.setVisibility(View.VISIBLE);
                BadgeHelper.bind(badgeView, this.benefitData.badgeId);
            } else {
                // INVISIBLE keeps the badge's space in the layout.
                this.badgeView.setVisibility(View.INVISIBLE);
            }
            // Size and background are set on every visible update, whether or not the badge is
            // shown.
            badgeView.setPointImageViewSize(10);
            badgeView.setPointImageViewBg(R.drawable.profile_my_benefit_red_circle);

            // Mutates the data object so it records "1" when the point image is showing and "0"
            // when it is not.
            benefitData.redPointShown = this.badgeView.isPointImageViewShow() ? "1" : "0";

            // -1 keeps the current icon color.
            if (this.benefitData.iconColor != -1) {
                this.iconView.setTextColor(benefitData.iconColor);
            }
            this.iconView.setText(this.benefitData.iconText);
            // Card types 5 and 7 use the plain subTitle; every other type uses richSubTitle.
            if (cardType == 5) {
                this.titleView.setText(this.benefitData.title);
                if (!TextUtils.isEmpty(this.benefitData.subTitle)) {
                    this.subTitleView.setText(this.benefitData.subTitle);
                    this.subTitleView.setVisibility(VISIBLE);
                } else {
                    // INVISIBLE keeps the subtitle's height, so the row layout does not shift.
                    this.subTitleView.setVisibility(INVISIBLE);
                }
            } else if (cardType == 7) {
                this.titleView.setText(this.benefitData.title);
                if (!TextUtils.isEmpty(this.benefitData.subTitle)) {
                    this.subTitleView.setText(this.benefitData.subTitle);
                    this.subTitleView.setVisibility(VISIBLE);
                } else {
                    this.subTitleView.setVisibility(INVISIBLE);
                }
            } else {
                titleView.setText(this.benefitData.title);
                if (!TextUtils.isEmpty(this.benefitData.richSubTitle)) {
                    // The tags are removed only when both are found with start > 0 and start <
                    // end, e.g. "Get <b>5</b> off" gives start 4 and end 8 and shows "Get 5 off"
                    // as plain text; a string that opens with "<b>" has start 0 and is shown with
                    // its tags.
                    int start = this.benefitData.richSubTitle.indexOf("<b>");
                    int end = this.benefitData.richSubTitle.indexOf("</b>");
                    if (start > 0 && end > 0 && start < end) {
                        String ttt = this.benefitData.richSubTitle.replace("<b>", "").replace("</b>", "");
                        SpannableString spannableString = new SpannableString(ttt);
                        subTitleView.setText(ttt);
                    } else {
                        subTitleView.setText(this.benefitData.richSubTitle);
                    }
                    subTitleView.setVisibility(VISIBLE);
                } else {
                    subTitleView.setVisibility(INVISIBLE);
                }
            }

        }
    }

    /**
     * Lets callers reach the subtitle view after updateData has set its text and visibility.
     */
    public TextView getSubTitleView() {
        return subTitleView;
    }
}
