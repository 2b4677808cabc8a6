/*
 * Shows a user's card in a popup: avatar, nickname, highlight text and a gender icon, filled from
 * an OffSingleInfo. loadData shows a progress dialog and asks FriendExtService.getMixFocusedUser
 * for one user id, reporting to the shared snsUserListener. On success that listener converts the
 * FocusedUserModel with OffSingleInfo.of, binds it and shows the popup; on failure it picks an
 * alert text. Subclasses reuse bindView, onClick and the progress and alert helpers, and read the
 * descTv, sexIcon and sexDesc fields that bindView assigns. Each method except the constructor
 * first asks InstrumentAPI whether $surgeonFlag supports its key and, if so, forwards its
 * arguments there and skips its own body.
 */
package com.taobao.movie.android.app.offsingle.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.android.integration.offsingle.OffSingleInfo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;

import unnamed.FriendExtServiceImpl;
import unnamed.PageRouter2;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.UiUtils;

public class OffSingleBaseDialog extends PopupBaseDialog<OffSingleInfo> {
    /**
     * Hook checked at the top of each method of this class; a supported key diverts that method's
     * call to it.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Assigned by bindView, so it is null until the first bind; subclass bindView overrides read
     * it only after calling super.bindView.
     */
    protected TextView descTv;
    /**
     * One service object per dialog, used by loadData here and by the follow request in
     * OffSingleOthersDialog.
     */
    protected FriendExtService friendExtService = new FriendExtServiceImpl();
    /**
     * Set only through setFrom and sent as the "from" value of click tracking events; stays null
     * if setFrom is never called.
     */
    protected String scheduleMode;
    protected TextView sexDesc;
    protected TextView sexIcon;
    /**
     * A single listener instance is reused by every loadData call of this dialog.
     */
    protected SnsUserListener snsUserListener = new SnsUserListener();

    public OffSingleBaseDialog(BaseActivity baseActivity) {
        super(baseActivity);
        setGlobalCheck(false);
    }

    /**
     * Shows a one-button alert on the host activity, casting context to BaseActivity; does nothing
     * once the activity is no longer alive.
     */
    protected void alert(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, str});
        } else if (UiUtils.isActivityAlive(this.context)) {
            ((BaseActivity) this.context).alert(null, str, "\u786e\u5b9a", null, null, null);
        }
    }

    /**
     * Counterpart of showProgressDialog; both listener callbacks call it before deciding what to
     * show.
     */
    protected void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        } else if (UiUtils.isActivityAlive(this.context)) {
            ((BaseActivity) this.context).dismissProgressDialog();
        }
    }

    @Override
    public int getCloseButtonId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return R.id.close_arrow;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // All three dialogs use this same layout and differ only in which of its views they show
        // or hide.
        return InstrumentAPI.support(surgeon, "5") ? (Integer) surgeon.surgeon$dispatch("5", new Object[]{this}) : R.layout.dialog_modify_personal_info_layout;
    }

    /**
     * The string is the user id to look up, passed with this dialog's hashCode(). The popup is not
     * shown here; it appears only when the request succeeds with a non-null model.
     */
    protected void loadData(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        // The progress dialog shown here is dismissed by onSuccess or onFail of snsUserListener.
        showProgressDialog();
        this.friendExtService.getMixFocusedUser(hashCode(), str, null, false, false, this.snsUserListener);
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        super.onClick(view);
        int id = view.getId();
        // An avatar tap opens the image viewer with a one-item list holding the avatar URL; with
        // an empty userIcon nothing opens and no tracking event is sent.
        if (id == R.id.head_icon) {
            if (!TextUtils.isEmpty(((OffSingleInfo) this.mo).userIcon)) {
                ArrayList<String> arrayList = new ArrayList<>(1);
                arrayList.add(((OffSingleInfo) this.mo).userIcon);
                PageRouter2.INSTANCE.showImageViewer(this.context, arrayList, true, 0, 0, Boolean.TRUE);
                Activity activity = this.context;
                // The tracking call needs a BaseActivity, so it is skipped for any other host.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).onUTButtonClick("seeHeaderFullClickForSingles", "from", this.scheduleMode);
                }
            }
        } else if (id == R.id.root_layout) {
            // A tap on the view with id root_layout closes the popup.
            dismiss();
        }
    }

    /**
     * Call before the user can click, so tracking events carry the source instead of null.
     */
    public void setFrom(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str});
            return;
        }
        this.scheduleMode = str;
    }

    protected void showProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (UiUtils.isActivityAlive(this.context)) {
            ((BaseActivity) this.context).showProgressDialog("");
        }
    }

    /**
     * A null argument is ignored. descTv and sexIcon are only made visible here when their values
     * are non-empty and are never hidden, so each subclass decides what an empty highlight or
     * gender looks like.
     */
    @Override
    public void bindView(@NonNull OffSingleInfo offSingleInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, offSingleInfo});
        } else if (offSingleInfo != null) {
            super.bindView(offSingleInfo);
            // Registers this dialog for taps on the whole layout, which onClick then receives.
            this.layoutView.setOnClickListener(this);
            SimpleDraweeView simpleDraweeView = this.layoutView.findViewById(R.id.head_icon);
            // The avatar URL is only set when present, so an empty userIcon leaves the view's
            // current image in place.
            if (!TextUtils.isEmpty(offSingleInfo.userIcon)) {
                simpleDraweeView.setUrl(offSingleInfo.userIcon);
            }
            simpleDraweeView.setOnClickListener(this);
            TextView textView = this.layoutView.findViewById(R.id.name_tv);
            if (TextUtils.isEmpty(offSingleInfo.nickName)) {
                // An empty or null nickname is shown as "--".
                textView.setText("--");
            } else {
                textView.setText(offSingleInfo.nickName);
            }
            this.descTv = this.layoutView.findViewById(R.id.desc_tv);
            if (!TextUtils.isEmpty(offSingleInfo.highlight)) {
                this.descTv.setVisibility(View.VISIBLE);
                this.descTv.setText(offSingleInfo.highlight);
            }
            this.sexIcon = this.layoutView.findViewById(R.id.sex_icon);
            this.sexDesc = this.layoutView.findViewById(R.id.sex_desc);
            if (!TextUtils.isEmpty(offSingleInfo.gender)) {
                this.sexIcon.setVisibility(View.VISIBLE);
                // A known gender is drawn as an icon, so the text form is hidden.
                this.sexDesc.setVisibility(View.GONE);
                // Any value starting with "m", after lowercasing, takes the boy icon and returns
                // early. Every other non-empty value takes the girl icon.
                if (offSingleInfo.gender.toLowerCase().startsWith("m")) {
                    this.sexIcon.setText(R.string.iconf_boy);
                    this.sexIcon.setTextColor(Color.parseColor("#48c3f3"));
                    return;
                }
                this.sexIcon.setText(R.string.iconf_girl);
                this.sexIcon.setTextColor(Color.parseColor("#ff8ab4"));
            }
        }
    }

    /**
     * Inner class so its callbacks can reach the dialog's context, progress helpers, bindView and
     * show.
     */
    public class SnsUserListener extends MtopResultSimpleListener {
        private static transient ISurgeon $surgeonFlag;

        /**
         * Alert text by priority: a non-zero first code with a non-empty message shows that
         * message, even when the code is also NET_WORK_ERROR's; otherwise NET_WORK_ERROR and
         * RESULT_CODE_LOGIN_CANCELED codes get their own strings and any other code gets the
         * system-failure string. With a dead activity nothing is dismissed or shown.
         */
        @Override
        public void onFail(int i, int i2, String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
                return;
            }
            super.onFail(i, i2, str);
            if (UiUtils.isActivityAlive(OffSingleBaseDialog.this.context)) {
                OffSingleBaseDialog.this.dismissProgressDialog();
                if (i != 0 && !TextUtils.isEmpty(str)) {
                    OffSingleBaseDialog.this.alert(str);
                } else if (i == BizResponseType.NET_WORK_ERROR.getCode()) {
                    OffSingleBaseDialog offSingleBaseDialog = OffSingleBaseDialog.this;
                    offSingleBaseDialog.alert(offSingleBaseDialog.context.getString(R.string.movie_network_error));
                } else if (i == BizResponseType.RESULT_CODE_LOGIN_CANCELED.getCode()) {
                    OffSingleBaseDialog offSingleBaseDialog2 = OffSingleBaseDialog.this;
                    offSingleBaseDialog2.alert(offSingleBaseDialog2.context.getString(R.string.error_login_cancel));
                } else {
                    OffSingleBaseDialog offSingleBaseDialog3 = OffSingleBaseDialog.this;
                    offSingleBaseDialog3.alert(offSingleBaseDialog3.context.getString(R.string.error_system_failure));
                }
            }
        }

        /**
         * The argument is cast to FocusedUserModel before the hook check, so it must be that type
         * or null.
         */
        @Override
        public void onSuccess(@Nullable Object obj) {
            FocusedUserModel focusedUserModel = (FocusedUserModel) obj;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, focusedUserModel});
                return;
            }
            super.onSuccess(focusedUserModel);
            if (UiUtils.isActivityAlive(OffSingleBaseDialog.this.context)) {
                OffSingleBaseDialog.this.dismissProgressDialog();
                if (focusedUserModel != null) {
                    // The only point where the base flow shows the popup: views are bound first,
                    // so show() opens an already filled card.
                    OffSingleBaseDialog.this.bindView(OffSingleInfo.of(focusedUserModel));
                    OffSingleBaseDialog.this.show();
                    return;
                }
                // A null model yields the system-failure alert and the popup stays hidden.
                OffSingleBaseDialog offSingleBaseDialog = OffSingleBaseDialog.this;
                offSingleBaseDialog.alert(offSingleBaseDialog.context.getString(R.string.error_system_failure));
            }
        }
    }
}
