/*
 * Shows the signed-in user's own card with a seat number and a link to the profile editor.
 * loadData stores the seat and a listener, then loads the card for the id from
 * LoginManagerProxy.getMixUserId(PicBusinessType.TPP) through the base flow, which binds and shows
 * it. A successful show while hidden registers the dialog on the default EventBus;
 * onEventMainThread merges UserProfile updates into the card and rebinds, and dismiss unregisters.
 * The listener hears about a change only when gender or icon was among the updated fields.
 */
package com.taobao.movie.android.app.offsingle.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.common.PicBusinessType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.offsingle.OffSingleInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import unnamed.BundleFactory3;
import unnamed.LoginManagerProxy;
import unnamed.PageRouter2;
import unnamed.UiUtils;

public class OffSingleOwnDialog extends OffSingleBaseDialog {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Optional; set only by loadData and called from onEventMainThread.
     */
    private OffSingleOwnDialogListener listener;
    /**
     * Stored by loadData before the request, so the bindView run by the success callback can show
     * it.
     */
    private String seat;

    public interface OffSingleOwnDialogListener {
        void onUserProfileChange(OffSingleInfo offSingleInfo);
    }

    private OffSingleOwnDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * The only way to create an instance, as the constructor is private.
     */
    public static OffSingleOwnDialog of(BaseActivity baseActivity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (OffSingleOwnDialog) surgeon.surgeon$dispatch("1", new Object[]{baseActivity});
        }
        return new OffSingleOwnDialog(baseActivity);
    }

    /**
     * Pairs with the EventBus.getDefault().register(this) call in show(). Every dismiss calls
     * EventBus.getDefault().unregister(this), even when the popup never showed.
     */
    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.dismiss();
        EventBus.getDefault().unregister(this);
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
     * The string is the seat number, not a user id; both fields are stored before super.loadData
     * because the success callback binds and reads seat.
     */
    public void loadData(@NonNull String str, OffSingleOwnDialogListener offSingleOwnDialogListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str, offSingleOwnDialogListener});
            return;
        }
        this.listener = offSingleOwnDialogListener;
        this.seat = str;
        // The user id comes from the login proxy, so the card always describes the signed-in user.
        super.loadData(LoginManagerProxy.instance.getMixUserId(PicBusinessType.TPP));
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view});
            return;
        }
        super.onClick(view);
        // A modify_tv tap opens the "myprofile" page with a boolean extra "hide_taobao_alipay" set
        // to true, then logs a tracking event if the host is a BaseActivity.
        if (view.getId() == R.id.modify_tv) {
            PageRouter2.openPage(this.context, "myprofile", BundleFactory3.createBooleanBundle("hide_taobao_alipay", true));
            if (isContextStateValid() && (this.context instanceof BaseActivity)) {
                ((BaseActivity) this.context).onUTButtonClick("UpdateProfileInSeatForSingles", "from", this.scheduleMode, "pos", "0");
            }
        }
    }

    /**
     * Called while shown when the profile changes. A dead activity, a hidden popup or a null model
     * makes it call EventBus.getDefault().unregister(this) and ignore the event. A null event is ignored without
     * that call.
     */
    public void onEventMainThread(UserProfile event) {
        boolean z;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, event});
        } else if (!UiUtils.isActivityAlive(this.context) || !isShowing()) {
            EventBus.getDefault().unregister(this);
        } else if (this.mo == null) {
            EventBus.getDefault().unregister(this);
        } else if (event == null) {
        } else {
            // The flag records whether gender or icon changed; only those fields reach the
            // listener. Example: an event with only userNick set updates the nickname, leaves the
            // flag false, skips the listener and still rebinds.
            if (event.gender != null) {
                ((OffSingleInfo) this.mo).gender = event.gender;
                z = true;
            } else {
                z = false;
            }
            // Null fields in the event leave the current values untouched, so partial updates
            // merge into the card.
            if (event.highlight != null) {
                ((OffSingleInfo) this.mo).highlight = event.highlight;
            }
            if (event.userNick != null) {
                ((OffSingleInfo) this.mo).nickName = event.userNick;
            }
            if (event.userIcon != null) {
                ((OffSingleInfo) this.mo).userIcon = event.userIcon;
                z = true;
            }
            OffSingleOwnDialogListener offSingleOwnDialogListener = this.listener;
            if (offSingleOwnDialogListener != null && z) {
                offSingleOwnDialogListener.onUserProfileChange((OffSingleInfo) this.mo);
            }
            // Rebinds on every accepted event, so nickname and highlight changes also reach the
            // screen.
            bindView((OffSingleInfo) this.mo);
        }
    }

    @Override
    public boolean show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        // The previous visibility is read before super.show(). EventBus.getDefault().register(this) then runs only
        // on a hidden-to-shown change that succeeded, not on repeat calls while visible.
        boolean isShowing = isShowing();
        boolean show = super.show();
        if (show && !isShowing) {
            EventBus.getDefault().register(this);
        }
        return show;
    }

    /**
     * Fills own-card defaults: an empty highlight gets fixed placeholder text, an empty gender
     * hides the icon and shows sexDesc with fixed text. desc_non is visible when gender or
     * userIcon is empty; for example gender "f" with an empty userIcon shows it.
     */
    @Override
    public void bindView(@NonNull OffSingleInfo offSingleInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, offSingleInfo});
        } else if (offSingleInfo != null) {
            super.bindView(offSingleInfo);
            if (TextUtils.isEmpty(offSingleInfo.highlight)) {
                this.descTv.setText("\u6682\u672a\u586b\u5199\u4e2a\u4eba\u4ecb\u7ecd");
            }
            if (TextUtils.isEmpty(offSingleInfo.gender)) {
                this.sexIcon.setVisibility(View.GONE);
                this.sexDesc.setVisibility(View.VISIBLE);
                this.sexDesc.setText("\u6027\u522b\uff1a\u672a\u77e5");
            }
            if (TextUtils.isEmpty(offSingleInfo.gender) || TextUtils.isEmpty(offSingleInfo.userIcon)) {
                this.layoutView.findViewById(R.id.desc_non).setVisibility(View.VISIBLE);
            } else {
                this.layoutView.findViewById(R.id.desc_non).setVisibility(View.GONE);
            }
            this.layoutView.findViewById(R.id.seat_number_layout).setVisibility(View.VISIBLE);
            this.layoutView.findViewById(R.id.follow_tv).setVisibility(View.GONE);
            ((TextView) this.layoutView.findViewById(R.id.seat_number)).setText(this.seat);
            // Copies the stored seat into the passed info, so that object carries the seat with
            // its profile fields.
            offSingleInfo.seat = this.seat;
            // The edit entry is shown and wired to onClick on every bind.
            TextView textView = this.layoutView.findViewById(R.id.modify_tv);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(this);
        }
    }
}
