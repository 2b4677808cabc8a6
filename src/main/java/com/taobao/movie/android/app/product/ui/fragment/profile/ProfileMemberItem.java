/*
 * A RecyclerView row holder for a profile menu entry that shows a title, an optional red-point
 * badge and a membership section. Tapping the row always goes through the default login flow, and
 * the bound item's action runs only when that login returns status 0. onBind swaps the badge
 * binding to the item's key. It then fills the membership description, level view and banner from
 * the cached user profile, but only while the session is valid.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.product.ui.fragment.ComboBadgeView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class ProfileMemberItem extends RecyclerView.ViewHolder {

    private TextView title;
    private ComboBadgeView badge;
    private View conntainer;

    private View memberView;
    private ProfitShowView64 profitShowView64;
    private SimpleDraweeView headerView;
    private TextView descView;

    BaseActivity activity;
    ProfileItemInfo itemInfo;

    public ProfileMemberItem(View itemView,BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        title = (TextView) itemView.findViewById(R.id.profile_item_left_text);
        badge = (ComboBadgeView) itemView.findViewById(R.id.profile_item_right_badge);
        conntainer = itemView.findViewById(R.id.profile_item_container);
        conntainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemInfo stays null until the first onBind, so a tap before binding does
                // nothing.
                if(itemInfo != null) {
                    LoginHelper.loginFromActivityDefault(ProfileMemberItem.this.activity, new LoginExtService.OnLoginResultInterface() {
                        @Override
                        public void OnResultStatus(int statusCode) {
                            switch (statusCode) {
                                // login succeeded
                                case 0:
                                    ProfileMemberItem.this.itemInfo.perform();
                                    break;
                            }
                        }

                    });
                }
            }
        });

        memberView = itemView.findViewById(R.id.member_container);
        profitShowView64 = (ProfitShowView64) itemView.findViewById(R.id.member_level);
        headerView = (SimpleDraweeView) itemView.findViewById(R.id.header);
        descView = (TextView) itemView.findViewById(R.id.content);

    }

    public void onBind(ProfileItemInfo itemInfo){
        // With a null item or activity the call returns early and the row keeps its previous
        // content.
        if(itemInfo == null || activity == null) return;
        this.itemInfo = itemInfo;
        // Any earlier widget binding is released first, so a reused row does not keep reacting to
        // the previous item's badge key.
        if(!TextUtils.isEmpty(badge.getWidgetId())) RedPointUtil.unbindWidget(badge);
        badge.setIsForce(this.itemInfo.forceBadge);
        if(this.itemInfo.showBadge){
            badge.setVisibility(View.VISIBLE);
            RedPointUtil.bindWidget(badge, this.itemInfo.badgeKey);
        } else badge.setVisibility(View.INVISIBLE);
        title.setText(this.itemInfo.title);
        UserProfile profile = UserProfileWrapper.getInstance().getCachedProfile();
        // Both a cached profile and a valid session are required; otherwise all three membership
        // views are hidden.
        if(profile!=null && LoginHelper.checkSessionValid()){
            // memberView's visibility depends only on needPointDesc, separately from the level and
            // banner views below.
            if(!TextUtils.isEmpty(profile.needPointDesc)){
                memberView.setVisibility(View.VISIBLE);
                descView.setText(profile.needPointDesc);
            } else {
                memberView.setVisibility(View.GONE);
                descView.setText("");
            }
            if(profile.userLevelForMtopResult!=null){
                profitShowView64.setVisibility(View.VISIBLE);
                profitShowView64.switchLevel(profile.userLevelForMtopResult);
                // The banner is shown only when extendFeatures exists and holds a non-empty
                // "bannerImage" value; a missing map, a missing key or an empty value hides it.
                if(profile.userLevelForMtopResult.extendFeatures!=null){
                    String image = profile.userLevelForMtopResult.extendFeatures.get("bannerImage");
                    if(!TextUtils.isEmpty(image)){
                        headerView.setUrl(image);
                        headerView.setVisibility(View.VISIBLE);
                    } else headerView.setVisibility(View.GONE);
                } else headerView.setVisibility(View.GONE);
            } else {
                profitShowView64.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
            }
        } else {
            memberView.setVisibility(View.GONE);
            profitShowView64.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        }
    }
}
