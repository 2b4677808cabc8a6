/*
 * Shows a popup with one user's profile. `loadData` puts up a progress dialog and asks the friend
 * service for the user by mixed id. `snsUserListener` then either binds and shows the popup or
 * alerts an error. `bindView` fills the avatar, nickname, gender icon, certification badge, follow
 * and fan counts, and follow button label, and keeps `followTv` and `sexIcon` in fields for
 * subclasses. Each helper that reaches the hosting activity first checks that its context is still
 * alive.
 */
package com.taobao.movie.android.app.yueying.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;

import unnamed.FriendExtServiceImpl;
import unnamed.PageRouter2;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.StringBuilderUtil;
import unnamed.UiUtils;

public class YueYingBaseDialog extends PopupBaseDialog<FocusedUserModel> {
    /**
     * Created once in the constructor and shared with subclasses, which use it both to load the
     * profile and to change follow state.
     */
    protected FriendExtService friendExtService;
    protected SnsUserListener snsUserListener;
    /**
     * Holds the follow button (`follow_btn`), not the follow-count text. It stays null until the
     * first `bindView`, so subclasses must call `super.bindView` before touching it.
     */
    protected TextView followTv;
    protected TextView sexIcon;

    public YueYingBaseDialog(BaseActivity activity) {
        super(activity);
        friendExtService = new FriendExtServiceImpl();
        snsUserListener = new SnsUserListener();
        setGlobalCheck(false);
    }

    /**
     * Returns silently when the context is gone, so late network callbacks never alert on a
     * finished activity. The alert has a single confirm button.
     */
    protected void alert(String msg){
        if(!UiUtils.isContextAlive(context)) {
            return;
        }
        ((BaseActivity) context).alert(null,msg,"确定",null,null,null);
    }

    protected void dismissProgressDialog() {
        if(!UiUtils.isContextAlive(context)) {
            return;
        }
        ((BaseActivity) context).dismissProgressDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_yueying_user_info_layout;
    }

    protected void loadData(String mixUserId){
        showProgressDialog();
        // The popup is not shown here. `show()` happens only in `SnsUserListener.onSuccess`, so
        // the progress dialog covers the whole request. `hashCode()` ties the request to this
        // dialog instance.
        friendExtService.getMixFocusedUser(hashCode(), mixUserId,false,false,true,true, snsUserListener);
    }

    protected void showProgressDialog(){
        if(!UiUtils.isContextAlive(context)) {
            return;
        }
        ((BaseActivity) context).showProgressDialog("");
    }
    @Override
    public void bindView(@NonNull FocusedUserModel data) {
        // `@NonNull` is not enforced, so null data returns before any view is read or changed.
        if(data==null) {
            return;
        }
        super.bindView(data);
        // Routes clicks anywhere on the layout to `onClick`, which dismisses only when the clicked
        // id is `root_layout`.
        layoutView.setOnClickListener(this);
        SimpleDraweeView headIconView = layoutView.findViewById(R.id.head_icon);
        // An empty avatar leaves whatever image the view already shows instead of clearing it.
        if(!TextUtils.isEmpty(data.avatar)) {
            headIconView.setUrl(data.avatar);
        }
        headIconView.setOnClickListener(this);
        TextView userNameTv = layoutView.findViewById(R.id.name_tv);
        userNameTv.setText(TextUtils.isEmpty(data.userNick)?"--":data.userNick);
        sexIcon = layoutView.findViewById(R.id.sex_icon);
        if(!TextUtils.isEmpty(data.gender)){
            sexIcon.setVisibility(View.VISIBLE);
            // The gender match is a lowercase prefix test. "M" or "male" shows the boy icon,
            // and any other non-empty value shows the girl icon.
            if(data.gender.toLowerCase().startsWith("m")){
                sexIcon.setText(R.string.iconf_boy);
                sexIcon.setTextColor(Color.parseColor("#48c3f3"));
            }else{
                sexIcon.setText(R.string.iconf_girl);
                sexIcon.setTextColor(Color.parseColor("#ff8ab4"));
            }
        }else{
            sexIcon.setVisibility(View.GONE);
        }
        View v = layoutView.findViewById(R.id.iv_identify);
        if(data.certified) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
        // This local shadows the field. It is the follow-count text, while the field is assigned
        // the follow button just below.
        TextView followTv = layoutView.findViewById(R.id.follow_tv);
        // For `focusNum` 12 this shows "关注 12". The fan line below is built the same way.
        followTv.setText(StringBuilderUtil.createBuilder("关注 ").append(data.focusNum).toString());
        TextView fansTv = layoutView.findViewById(R.id.fans_tv);
        fansTv.setText(StringBuilderUtil.createBuilder("粉丝 ").append(data.fansNum).toString());
        this.followTv = (TextView) layoutView.findViewById(R.id.follow_btn);
        // Same label and colour pair as `YueYingOthersDialog.initFocusState`, so both places must
        // change together.
        if(data.isFocused){
            this.followTv.setText("已关注");
            this.followTv.setTextColor(ContextCompat.getColor(context, R.color.color_tpp_primary_assist));
        }else{
            this.followTv.setText("+ 关注");
            this.followTv.setTextColor(0xFFF6338C);
        }
        TextView pageEnterBtn = layoutView.findViewById(R.id.page);
        // The listener captures the `data` passed to this bind, so the profile page opens for the
        // user bound most recently.
        pageEnterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("mixUserId",data.mixUserId);
                PageRouter2.openPage(context, "homepage", args);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id=v.getId();
        if(id==R.id.head_icon){
            // With no avatar URL there is nothing to view, so the click is ignored.
            if(TextUtils.isEmpty(mo.avatar)) {
                return;
            }
            ArrayList<String> urls = new ArrayList<>(1);
            urls.add(mo.avatar);
            // The viewer gets a one-item list, so the avatar is its only image.
            PageRouter2.INSTANCE.showImageViewer(context,urls,true,0,0, Boolean.TRUE);
        }else if(id==R.id.root_layout){
            this.dismiss();
        }
    }

    /**
     * Result handler for `loadData`. It dismisses the progress dialog in both outcomes, but only
     * while the context is alive.
     */
    public class SnsUserListener extends MtopResultSimpleListener {
        @Override
        public void onSuccess(@Nullable Object o) {
            super.onSuccess(o);
            FocusedUserModel result = (FocusedUserModel) o;
            if(!UiUtils.isContextAlive(context)) {
                return;
            }
            dismissProgressDialog();
            // A null result shows the generic failure alert rather than an empty popup.
            if(result!=null){
                bindView(result);
                show();
            }else
                alert(context.getString(R.string.error_system_failure));
        }

        @Override
        public void onFail(int errCode, int requestCode, String errorMsg) {
            super.onFail(errCode, requestCode, errorMsg);
            if(!UiUtils.isContextAlive(context)) {
                return;
            }
            dismissProgressDialog();
            // Order matters: any non-zero code with a server message shows that message first, so
            // a network-error code that carries a message shows the message, not the network text.
            // Only message-less cases fall through to the network, login-cancel and generic
            // alerts.
            if(errCode!=0&&!TextUtils.isEmpty(errorMsg))
                alert(errorMsg);
            else if(errCode== BizResponseType.NET_WORK_ERROR.getCode())
                alert(context.getString(R.string.movie_network_error));
            else if(errCode==BizResponseType.RESULT_CODE_LOGIN_CANCELED.getCode())
                alert(context.getString(R.string.error_login_cancel));
            else
                alert(context.getString(R.string.error_system_failure));
        }
    }
}
