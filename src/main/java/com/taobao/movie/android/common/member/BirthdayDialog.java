/*
 * Fills a popup dialog with a member's birthday benefit taken from a MemberChangeResultVO. The two
 * id getters give the base dialog its layout and close button, and bindView writes the benefit
 * icon, avatar, name, description and optional extra text into that layout. Each method first
 * checks the static $surgeonFlag hook; when the hook reports support for the method's key, the
 * call is forwarded to it and the local body is skipped.
 */
package com.taobao.movie.android.common.member;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.member.model.BirthDayVO;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;

public class BirthdayDialog extends PopupBaseDialog<MemberChangeResultVO> {
    private static transient ISurgeon $surgeonFlag;

    private BirthdayDialog(Activity context) {
        super(context);
    }

    /**
     * Instances come only through this factory because the constructor is private; a hook that
     * supports key "1" returns its own object instead of a new dialog.
     */
    public static BirthdayDialog of(Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (BirthdayDialog) iSurgeon.surgeon$dispatch("1", new Object[]{activity});
        }
        return new BirthdayDialog(activity);
    }

    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    public int getCloseButtonId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (Integer) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return R.id.close_arrow;
    }

    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.dialog_birthday_layout;
    }

    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    public void bindView(@NonNull MemberChangeResultVO item) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, item});
            return;
        }
        // The base bindView runs before any lookup in this.layoutView. When birthdayVo is null the
        // method stops right after it, and no view of the layout is filled in.
        super.bindView(item);
        BirthDayVO vo = item.birthdayVo;
        if (vo == null) {
            return;
        }
        SimpleDraweeView vo_icon = this.layoutView.findViewById(R.id.vo_icon);
        vo_icon.setUrl(vo.icon);
        MoImageView head_icon = (SimpleDraweeView) this.layoutView.findViewById(R.id.head_icon);
        // The avatar prefers item.userIcon. If the user icon and the benefit icon are both empty,
        // head_icon is not touched at all.
        if (TextUtils.isEmpty(item.userIcon)) {
            // Fall back to the birthday icon when the user has no avatar
            if (!TextUtils.isEmpty(item.birthdayVo.icon)) {
                head_icon.setUrl(item.birthdayVo.icon);
            }
        } else {
            head_icon.setUrl(item.userIcon);
        }
        TextView vo_name = this.layoutView.findViewById(R.id.vo_name);
        vo_name.setText(vo.name);
        TextView vo_desc = this.layoutView.findViewById(R.id.vo_desc);
        vo_desc.setText(vo.desc);
        TextView vo_ex_desc = this.layoutView.findViewById(R.id.vo_ex_desc);
        // An empty or null extDesc hides the extra line with GONE so it takes no space; otherwise
        // the line is set back to VISIBLE and filled, whatever state the layout gave it.
        if (TextUtils.isEmpty(vo.extDesc)) {
            vo_ex_desc.setVisibility(View.GONE);
        } else {
            vo_ex_desc.setVisibility(View.VISIBLE);
            vo_ex_desc.setText(vo.extDesc);
        }
    }
}
