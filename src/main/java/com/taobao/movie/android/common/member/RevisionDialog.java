/*
 * Popup dialog that presents a version gift from a MemberChangeResultVO. It fills in the gift name
 * and description and the member's current level icon and description. A tap on the open-url view
 * logs a click event, opens the gift link with the city parameter appended, marks the member-tab
 * red point and closes the dialog. Callers build it with create, call setData, then show it;
 * PopupBaseDialog gets the layout and close view from the two id hooks.
 */
package com.taobao.movie.android.common.member;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.CityUtil;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.utils.UserLevelUiUtil;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.profile.model.MemberCurLevelWindowVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

public class RevisionDialog extends PopupBaseDialog<MemberChangeResultVO> {
    /**
     * This is the only way to build the dialog, because the constructor is private.
     */
    public static RevisionDialog create(Activity activity) {
        return new RevisionDialog(activity);
    }

    private RevisionDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_revision_layout;
    }

    @Override
    public int getCloseViewId() {
        return R.id.close_arrow;
    }

    @Override
    public void setData(@NonNull MemberChangeResultVO showResult) {
        super.setData(showResult);
        if (showResult.versionGift == null)
            return;
        updateCurLevel(showResult.memberCurLevel);
        ((TextView) contentView.findViewById(R.id.vo_name)).setText(showResult.versionGift.name);
        ((TextView) contentView.findViewById(R.id.vo_desc)).setText(showResult.versionGift.desc);
    }

    /**
     * A null level hides only the icon; the description text keeps whatever the layout holds.
     */
    private void updateCurLevel(MemberCurLevelWindowVO memberCurLevel) {
        ImageView curLevelIco = (ImageView) contentView.findViewById(R.id.cur_level_ico);
        TextView curLevelDesc = (TextView) contentView.findViewById(R.id.cur_level_desc);
        if (memberCurLevel == null) {
            curLevelIco.setVisibility(View.GONE);
        } else {
            int levelIcon = UserLevelUiUtil.getMemberLevelIcon(data.memberCurLevel.curLevelName);
            // A result of -1 means no icon is known for that level name, so the icon view is
            // hidden.
            if (levelIcon != -1) {
                curLevelIco.setImageResource(levelIcon);
            } else {
                curLevelIco.setVisibility(View.GONE);
            }
            curLevelDesc.setText(data.memberCurLevel.curLevelDesc);
        }
    }

    @Override
    public void setContentView(@Nullable View view) {
        super.setContentView(view);
        // Registering the open-url view here sends its taps to onClick below.
        addClickView(R.id.vo_open_url);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.vo_open_url) {
            if (data.memberCurLevel != null) {
                UTFacade.trackEvent("Page_All",
                    "VersionUpgradeAlertDetailClick",
                    "level", data.memberCurLevel.curLevelName);
            }
            // When the gift has no link the dialog stays open, though the click event above is
            // still logged if a level is present.
            if (data.versionGift != null && !TextUtils.isEmpty(data.versionGift.url)) {
                MovieNavigator.navigate(activity, CityUtil.addCityParam(data.versionGift.url));
                RedPointUtil.markRedPoint("TBMOVIE_TAB_MY_MEMBER_NEW");
                dismiss();
            }
        }
    }
}
