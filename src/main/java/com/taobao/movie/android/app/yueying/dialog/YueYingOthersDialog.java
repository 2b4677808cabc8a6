/*
 * Profile popup for another user, with a follow toggle. After the base binding it makes the follow
 * button visible and clickable. A click sends the opposite of the current follow state to the
 * friend service. On success the model and button label are updated, and on failure a toast is
 * shown. Instances come only from `of()`.
 */
package com.taobao.movie.android.app.yueying.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.trade.R;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ToastHelper;
import unnamed.UiUtils;

public class YueYingOthersDialog extends YueYingBaseDialog {

    private YueYingOthersDialog(BaseActivity activity) {
        super(activity);
    }

    public static YueYingOthersDialog of(BaseActivity activity){
        return new YueYingOthersDialog(activity);
    }
    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    /**
     * Public override of the protected base method, so callers outside the class can start the
     * load that ends in `show()`.
     */
    @Override
    public void loadData(String mixUserId) {
        super.loadData(mixUserId);
    }

    private void checkFocus(){
        if(!UiUtils.isContextAlive(context)) {
            return;
        }
        // Requests the inverse of the current state: a followed user gets an unfollow request, and
        // the other way round.
        doFocusClick(mo.mixUserId,!mo.isFocused);
    }

    private void doFocusClick(String mixUserId,final boolean focus){
        showProgressDialog();
        // A fresh anonymous listener per click captures `focus`, so both callbacks know which
        // direction was requested.
        friendExtService.changeFocusUser(hashCode(), null, mixUserId, focus, 4, new MtopResultSimpleListener(){
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if(!UiUtils.isContextAlive(context)) {
                    return;
                }
                dismissProgressDialog();
                if(mo!=null) {
                    // Updating the model before the label makes the next click toggle from the new
                    // state.
                    mo.isFocused = focus;
                }
                // The label is redrawn only while the popup is visible. The model still records
                // the change when it is hidden.
                if(isShowing()) {
                    initFocusState(focus);
                }
            }
            @Override
            public void onFail(int errCode, int requestId, String msg) {
                super.onFail(errCode,requestId,msg);
                if(!UiUtils.isContextAlive(context)) {
                    return;
                }
                dismissProgressDialog();
                // on network errors the server message is shown as is
                if(errCode!= BizResponseType.NET_WORK_ERROR.getCode())
                    msg = focus?"关注失败":"取消失败";
                // Non-network failures replace the message with a fixed text chosen by direction,
                // for example "取消失败" after an unfollow.
                ToastHelper.showToast(0, msg, false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id=v.getId();
        if(id==R.id.follow_btn){
            checkFocus();
        }
    }

    private void initFocusState(boolean focused){
        if(!UiUtils.isContextAlive(context)) {
            return;
        }
        // `followTv` is null until the first `bindView`, so a callback before binding changes
        // nothing.
        if(followTv!=null) {
            if (focused) {
                followTv.setText("已关注");
                followTv.setTextColor(ContextCompat.getColor(context, R.color.color_tpp_primary_assist));
            } else {
                followTv.setText("+ 关注");
                followTv.setTextColor(0xFFF6338C);
            }
        }
    }

    @Override
    public void bindView(@NonNull FocusedUserModel data) {
        if(data==null) {
            return;
        }
        super.bindView(data);
        // Safe only after `super.bindView`, which assigns `followTv`.
        followTv.setVisibility(View.VISIBLE);
        followTv.setOnClickListener(this);
        initFocusState(data.isFocused);
    }
}
