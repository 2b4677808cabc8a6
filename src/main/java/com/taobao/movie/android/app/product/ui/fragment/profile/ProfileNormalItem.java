/*
 * Binds one row of a profile list to a ProfileItemInfo and runs that item's action when the row is
 * tapped. The constructor looks up the title, badge, right icon and container views once and
 * attaches the click listener. onBind stores the item and refreshes the badge, icon, tracking and
 * title. The listener acts on whichever item the latest onBind stored, so a tap before any bind
 * does nothing, and items with needLogin wait for a login request first.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.app.product.ui.fragment.ComboBadgeView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import unnamed.AccountUtils;
import unnamed.TabBadgeHelper;
import unnamed.TrackUtil;
import unnamed.ClickListener;

public class ProfileNormalItem extends RecyclerView.ViewHolder {
    /**
     * Written by onBind and read by the click listener, which ties each tap to the most recently
     * bound item.
     */
    private ProfileItemInfo itemInfo;
    private ComboBadgeView badge;
    private ImageView rightIcon;
    private View conntainer;
    /**
     * Serves as the host for the login request and must be non-null for onBind to do anything.
     */
    private BaseActivity activity;
    private TextView title;

    public ProfileNormalItem(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        this.title = (TextView) itemView.findViewById(R.id.profile_item_left_text);
        this.badge = (ComboBadgeView) itemView.findViewById(R.id.profile_item_right_badge);
        this.rightIcon = (ImageView) itemView.findViewById(R.id.profile_item_right_tag);
        this.conntainer = itemView.findViewById(R.id.profile_item_container);
        this.conntainer.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                if(ProfileNormalItem.this.itemInfo != null) {
                    if(ProfileNormalItem.this.itemInfo.needLogin) {
                        // Items that need an account only run after a successful login (status 0).
                        AccountUtils.requestLogin(ProfileNormalItem.this.activity, new LoginExtService.OnLoginResultInterface() {
                            @Override
                            public void OnResultStatus(int code) {
                                switch(code) {
                                    case 0:
                                        ProfileNormalItem.this.itemInfo.perform();
                                    default:
                                }
                            }
                        });
                    } else {
                        ProfileNormalItem.this.itemInfo.perform();
                    }
                }

            }
        });
    }

    public void onBind(ProfileItemInfo itemInfo) {
        // When either argument is null the row is left untouched and the earlier item stays
        // stored, so taps still act on it.
        if(itemInfo != null && this.activity != null) {
            this.itemInfo = itemInfo;
            // A badge whose widget id is non-empty is still bound from an earlier call, so it is
            // unbound before being bound again under the new item's key.
            if(!TextUtils.isEmpty(this.badge.getWidgetId())) {
                TabBadgeHelper.unbindBadge(this.badge);
            }

            this.badge.setIsForce(this.itemInfo.forceBadge);
            if(this.itemInfo.showBadge) {
                this.badge.setVisibility(View.VISIBLE);
                this.badge.setText(this.itemInfo.badgeText);
                TabBadgeHelper.bindBadge(this.badge, this.itemInfo.badgeKey);
            } else {
                // INVISIBLE keeps the badge's layout space, unlike the GONE used for the icon
                // below.
                this.badge.setVisibility(View.INVISIBLE);
            }

            // A null or non-positive resource id hides the icon, so a rightIconRes of 0 gives
            // GONE.
            if(itemInfo.rightIconRes != null && itemInfo.rightIconRes.intValue() > 0) {
                this.rightIcon.setVisibility(View.VISIBLE);
                this.rightIcon.setImageResource(itemInfo.rightIconRes.intValue());
            } else {
                this.rightIcon.setVisibility(View.GONE);
            }

            // Exposure is reported only when the item has both a non-empty trackName and
            // trackExposure set.
            if(!TextUtils.isEmpty(itemInfo.trackName)) {
                TrackUtil.setTrackName(this.conntainer, itemInfo.trackName);
                if(itemInfo.trackExposure) {
                    TrackUtil.exposeView(this.conntainer, new String[0]);
                }
            }

            this.title.setText(this.itemInfo.title);
        }

    }
}
