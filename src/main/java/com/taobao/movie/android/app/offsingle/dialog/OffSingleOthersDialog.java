/*
 * Shows another user's card with a follow toggle. bindView hides the own-card views and shows
 * follow_tv; a tap on it goes through onClick to checkFocus and doFocusClick, which asks
 * FriendExtService.changeFocusUser for the opposite of the current follow flag. The request's
 * listener stores the new flag, repaints the button while the popup is showing and shows a toast.
 * Instances come from the static of factory because the constructor is private.
 */
package com.taobao.movie.android.app.offsingle.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.offsingle.OffSingleInfo;
import com.taobao.movie.android.trade.R;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

public class OffSingleOthersDialog extends OffSingleBaseDialog {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until bindView finds it; initFocusState does nothing while it is null.
     */
    private TextView followTv;

    private OffSingleOthersDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Requests the negation of the stored follow flag. The tracking status is read from the flag
     * before the request returns: with follow false, doFocusClick gets true and status "follow" is
     * logged; with follow true, false and "unfollow".
     */
    private void checkFocus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else if (UiUtils.isActivityAlive(this.context)) {
            doFocusClick(((OffSingleInfo) this.mo).mixUserId, !((OffSingleInfo) this.mo).follow);
            if (isContextStateValid() && (this.context instanceof BaseActivity)) {
                ((BaseActivity) this.context).onUTButtonClick("FollowClickForSingles", "from", this.scheduleMode, "status", ((OffSingleInfo) this.mo).follow ? "unfollow" : "follow");
            }
        }
    }

    /**
     * The boolean is the requested follow state, not the current one; the anonymous listener
     * captures it to pick texts and to store it on success.
     */
    private void doFocusClick(String str, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, str, Boolean.valueOf(z)});
            return;
        }
        // Shown before the request and dismissed by either callback below, as long as the activity
        // is alive.
        showProgressDialog();
        this.friendExtService.changeFocusUser(hashCode(), null, str, z, 4, new MtopResultSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            // Except when the first code equals NET_WORK_ERROR's code, the server message is
            // replaced by one of two fixed texts chosen by the requested state, so only network
            // errors toast the message as received.
            @Override
            public void onFail(int i, int i2, String str) {
                String str2;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
                    return;
                }
                super.onFail(i, i2, str);
                if (UiUtils.isActivityAlive(OffSingleOthersDialog.this.context)) {
                    OffSingleOthersDialog.this.dismissProgressDialog();
                    if (i != BizResponseType.NET_WORK_ERROR.getCode()) {
                        if (z) {
                            str2 = "\u5173\u6ce8\u5931\u8d25";
                        } else {
                            str2 = "\u53d6\u6d88\u5931\u8d25";
                        }
                        // Reassigns the callback's own str parameter, which shadows the outer
                        // method's user id.
                        str = str2;
                    }
                    ToastHelper2.showToast(0, str, false);
                }
            }

            // On any success the stored follow flag becomes the requested state; the Boolean
            // result is cast but its value does not change what happens.
            @Override
            public void onSuccess(Object obj) {
                Boolean result = (Boolean) obj;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, result});
                    return;
                }
                super.onSuccess(result);
                if (UiUtils.isActivityAlive(OffSingleOthersDialog.this.context)) {
                    OffSingleOthersDialog.this.dismissProgressDialog();
                    // The flag is written even when the popup is hidden, so a later bindView
                    // paints the new state.
                    if (OffSingleOthersDialog.this.mo != null) {
                        ((OffSingleInfo) OffSingleOthersDialog.this.mo).follow = z;
                    }
                    String str = z ? "\u5df2\u5173\u6ce8" : "\u5df2\u53d6\u6d88";
                    // The button is repainted only while the popup is showing.
                    if (OffSingleOthersDialog.this.isShowing()) {
                        OffSingleOthersDialog.this.initFocusState(z);
                    }
                    ToastHelper2.showToast(0, str, false);
                }
            }
        });
    }

    /**
     * true paints the followed text with the selected background; false paints the follow text
     * with the normal background.
     */
    private void initFocusState(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(z)});
        } else if (UiUtils.isActivityAlive(this.context) && this.followTv != null) {
            if (z) {
                this.followTv.setText("\u5df2\u5173\u6ce8");
                this.followTv.setBackgroundResource(R.drawable.off_single_follow_btn_bg_selected);
                return;
            }
            this.followTv.setText("\u5173\u6ce8");
            this.followTv.setBackgroundResource(R.drawable.off_single_follow_btn_bg_normal);
        }
    }

    public static OffSingleOthersDialog of(BaseActivity baseActivity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (OffSingleOthersDialog) surgeon.surgeon$dispatch("1", new Object[]{baseActivity});
        }
        return new OffSingleOthersDialog(baseActivity);
    }

    @Override
    public int getCloseButtonId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9") ? (Integer) surgeon.surgeon$dispatch("9", new Object[]{this}) : R.id.close_arrow;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "8") ? (Integer) surgeon.surgeon$dispatch("8", new Object[]{this}) : R.layout.dialog_modify_personal_info_layout;
    }

    /**
     * Widens the base method to public and forwards the user id unchanged.
     */
    @Override
    public void loadData(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        super.loadData(str);
    }

    /**
     * Base handling of avatar and root taps runs first; a follow_tv tap then starts the follow
     * toggle.
     */
    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        super.onClick(view);
        if (view.getId() == R.id.follow_tv) {
            checkFocus();
        }
    }

    /**
     * After the base bind, empty highlight or gender hides those views, the own-card views are
     * hidden, and follow_tv is shown, wired to onClick and painted from the follow flag.
     * super.bindView has assigned descTv, sexIcon and sexDesc by then, since the argument is
     * non-null.
     */
    @Override
    public void bindView(@NonNull OffSingleInfo offSingleInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, offSingleInfo});
        } else if (offSingleInfo != null) {
            super.bindView(offSingleInfo);
            if (TextUtils.isEmpty(offSingleInfo.highlight)) {
                this.descTv.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(offSingleInfo.gender)) {
                this.sexIcon.setVisibility(View.GONE);
                this.sexDesc.setVisibility(View.GONE);
            }
            this.layoutView.findViewById(R.id.desc_non).setVisibility(View.GONE);
            this.layoutView.findViewById(R.id.seat_number_layout).setVisibility(View.GONE);
            this.layoutView.findViewById(R.id.modify_tv).setVisibility(View.GONE);
            this.followTv = this.layoutView.findViewById(R.id.follow_tv);
            this.followTv.setVisibility(View.VISIBLE);
            this.followTv.setOnClickListener(this);
            initFocusState(offSingleInfo.follow);
        }
    }
}
