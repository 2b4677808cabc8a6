/*
 * Level-up popup built from a MemberChangeResultVO. setData picks a background and badge for the
 * current level, then fills the subtitle, gift description, gift picture and button label. It also
 * wires the button to open the gift link and logs a show event. The tap handler captures the level
 * name and the value object, so it acts on the data passed at bind time. Construction goes through
 * create, and the layout and close-view ids are handed to PopupBaseDialog.
 */
package com.taobao.movie.android.common.memberdialog72;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.CityUtil;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.userlevel.UserLevelType;

public class MemberDialog72 extends PopupBaseDialog<MemberChangeResultVO> {

    @Override
    public int getLayoutId() {
        return R.layout.member_dialog_72;
    }

    @Override
    public int getCloseViewId() {
        return R.id.dialog_close;
    }

    public static MemberDialog72 create(Activity activity) {
        return new MemberDialog72(activity);
    }

    private MemberDialog72(Activity activity) {
        super(activity);
    }

    @Override
    public void setData(@NonNull final MemberChangeResultVO vo) {
        super.setData(vo);
        if (vo == null) {
            return;
        }
        // Binding needs the inflated content view. If that view is absent, or the result lacks
        // either the upgrade gift or the current level, the method stops and no show event is
        // logged.
        if (contentView == null) {
            return;
        }
        if (vo.upgradeGift == null || vo.memberCurLevel == null) {
            return;
        }
        View close = contentView.findViewById(R.id.dialog_close);
        close.setOnClickListener(this);
        ViewGroup container = (ViewGroup) contentView.findViewById(R.id.member_level_up_container);
        ImageView safeSdvLevelIcon = (ImageView) contentView.findViewById(R.id.member_level_icon);
        final String curLevelName = vo.memberCurLevel.curLevelName;
        // The four level names V1 to V4 each select a matching background and badge. Any other
        // name, such as V0 or an unknown value, leaves the layout's defaults in place.
        if (UserLevelType.LEVEL_V1.levelV.equals(curLevelName)) {
            container.setBackgroundResource(R.drawable.member_dialog_level_1_bg);
            safeSdvLevelIcon.setImageResource(R.drawable.member_level_1_72);
        } else if (UserLevelType.LEVEL_V2.levelV.equals(curLevelName)) {
            container.setBackgroundResource(R.drawable.member_dialog_level_2_bg);
            safeSdvLevelIcon.setImageResource(R.drawable.member_level_2_72);
        } else if (UserLevelType.LEVEL_V3.levelV.equals(curLevelName)) {
            container.setBackgroundResource(R.drawable.member_dialog_level_3_bg);
            safeSdvLevelIcon.setImageResource(R.drawable.member_level_3_72);
        } else if (UserLevelType.LEVEL_V4.levelV.equals(curLevelName)) {
            container.setBackgroundResource(R.drawable.member_dialog_level_4_bg);
            safeSdvLevelIcon.setImageResource(R.drawable.member_level_4_72);
        }
        TextView safeTvContainerSubtitle = (TextView) contentView.findViewById(R.id.member_container_subtitle);
        // A description such as Gold becomes "- Gold -". An empty one clears the text so no bare
        // dashes appear.
        if (!TextUtils.isEmpty(vo.memberCurLevel.curLevelDesc)) {
            safeTvContainerSubtitle.setText("- "+vo.memberCurLevel.curLevelDesc + " -");
        } else {
            safeTvContainerSubtitle.setText("");
        }
        TextView safeTvContainerDesc = (TextView) contentView.findViewById(R.id.member_container_desc);
        if (!TextUtils.isEmpty(vo.upgradeGift.desc)) {
            safeTvContainerDesc.setText(vo.upgradeGift.desc);
        } else {
            safeTvContainerDesc.setText("");
        }
        SimpleDraweeView safeSdvSvoIcon = (SimpleDraweeView) contentView.findViewById(R.id.member_container_pic);
        // The picture loads from the gift's icon URL; MemberLevelUpPlugin fetches the CDN copy of
        // this URL before it shows the dialog.
        safeSdvSvoIcon.setUrl(vo.upgradeGift.icon);

        TextView safeTvContainerBtn = (TextView) contentView.findViewById(R.id.member_container_btn);
        safeTvContainerBtn.setText(vo.upgradeGift.name);
        safeTvContainerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation and its click event happen only when the gift has a link. The red
                // point is marked and the dialog dismissed on every tap.
                if (vo.upgradeGift != null && !TextUtils.isEmpty(vo.upgradeGift.url)) {
                    MovieNavigator.navigate(activity, CityUtil.addCityParam(vo.upgradeGift.url));
                    UTFacade.trackEvent("Page_All",
                        "MemberLevelUpgradeAlertDetailClick",
                        "level", curLevelName, "action", vo.upgradeGift.name);
                }
                RedPointUtil.markRedPoint("TBMOVIE_TAB_MY_MEMBER_NEW");
                dismiss();
            }
        });
        // 展现成功
        UTFacade.trackEvent("Page_All",
            "MemberLevelUpgradeAlertShow",
            "level", curLevelName, "action", vo.upgradeGift.name);
    }
}
