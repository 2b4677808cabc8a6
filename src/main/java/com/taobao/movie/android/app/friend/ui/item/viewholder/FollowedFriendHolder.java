/*
 * Binds a followed user record into one list row: avatar, nickname and remark name, an optional
 * highlight line, a follow-state button, a level badge and a master icon. renderData is the entry
 * point; it resets the avatar, then calls renderName, switchFocus and renderLevel in that order.
 * renderName and switchFocus are public, so callers can also refresh only the name block or only
 * the button. The two layout param objects are built once per holder and swapped onto the info
 * container on every bind, depending on whether a highlight is shown. Each of the five methods
 * first offers the call to the static hook and skips its own body when the hook takes it.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentMasterImageView;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.StringBuilderUtil2;
import unnamed.TextViewAppender2;
import unnamed.VipBadgeStyler;

public class FollowedFriendHolder extends CustomRecyclerViewHolder {
    /**
     * Static hook checked at the top of every method; a supported key sends the call and its
     * arguments to the hook instead of running the body.
     */
    private static transient ISurgeon $surgeonFlag;
    private SimpleDraweeView headerSDV;
    private TextView nickTV;
    private TextView nameTV;
    /**
     * Public, unlike the other views, so code outside the holder can reach the follow button that
     * switchFocus restyles.
     */
    public MIconfontTextView changeFocusTV;
    private ImageView levelView;
    private View divider;
    private CommentMasterImageView masterImageView;
    private FlexboxLayout mFlPersonalInfo;
    private TextView mTvDesc;

    /**
     * Info container placement used when a highlight line is shown: full width, pinned to the top
     * of the parent.
     */
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Placement used when there is no highlight: full width and centred in the parent.
     */
    RelativeLayout.LayoutParams layoutParamsNoDesc;

    public FollowedFriendHolder(View itemView) {
        super(itemView);
        this.changeFocusTV = itemView.findViewById(R.id.is_follow);
        this.headerSDV = itemView.findViewById(R.id.header);
        this.nameTV = itemView.findViewById(R.id.name);
        this.nickTV = itemView.findViewById(R.id.nick);
        this.divider = itemView.findViewById(R.id.divider);
        this.levelView = itemView.findViewById(R.id.user_level);
        this.masterImageView = itemView.findViewById(R.id.iv_profile_master_icon);
        this.mFlPersonalInfo =  itemView.findViewById(R.id.fl_personal_info);
        this.mTvDesc = itemView.findViewById(R.id.tv_info);
        // Both objects are shared by all binds of this holder, so switching between the two cases
        // never allocates new params.
        layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);

        layoutParamsNoDesc=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsNoDesc.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

    }

    /**
     * The badge is driven by the member flag, with 0 passed when the user has no member identity.
     * The master icon is shown only when masterTag is exactly 1; any other value hides it.
     */
    private void renderLevel(SnsUserMo item) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports key "3", it receives this holder and the item and the badge logic
        // below is skipped.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, item});
            return;
        }
        MemberIdentity pfMemberIdentity = item.pfMemberIdentity;
        VipBadgeStyler.applyUserLevelIcon(pfMemberIdentity != null ? pfMemberIdentity.memberFlag : 0, levelView, UserInfoScene.USER_INFO_SCENE_DEFAULT);

        if(item.masterTag == 1){
            masterImageView.setVisibility(View.VISIBLE);
        } else{
            masterImageView.setVisibility(View.GONE);
        }
    }

    public void renderData(SnsUserMo item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, item});
            return;
        }
        // A null item returns before any view is touched, so the row keeps whatever the previous
        // bind put there.
        if(item == null)
            return;
        // Reset runs before either branch, so the URL path and the empty-avatar path start from
        // the same image view state.
        this.headerSDV.reset();
        if (!TextUtils.isEmpty(item.avatar)) {
            this.headerSDV.setUrl(item.avatar);
        } else {
            // A null or empty avatar still sets an image URI, an empty one, instead of leaving the
            // view as it was.
            this.headerSDV.setImageURI("");
        }
        renderName(item);

        // The follow button takes its state straight from isFocused, using the same styling that
        // switchFocus applies when the state changes later.
        switchFocus(item.isFocused);

        renderLevel(item);
    }

    public void renderName(SnsUserMo item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, item});
            return;
        }
        if(item == null)
            return;
        // With a remark name, nameTV gets text built from "(", the remark and ")" while nickTV
        // shows the nickname; without one, nameTV is cleared so a recycled row does not keep an
        // old remark.
        if (!TextUtils.isEmpty(item.markName)) {
            TextViewAppender2.appendAndSetText(StringBuilderUtil2.createBuilder("("), item.markName, ")", nameTV);
            nickTV.setText(item.userNick);
        } else {
            nickTV.setText(item.userNick);
            nameTV.setText("");
        }

        // A non-empty highlight shows the description and pins the container to the top; otherwise
        // the description is hidden and the container centred.
        if (!TextUtils.isEmpty(item.highlight)) {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(item.highlight);
            // The null checks let this holder bind layouts that have no info container.
            if(mFlPersonalInfo != null)
                mFlPersonalInfo.setLayoutParams(layoutParams);
        } else {
            mTvDesc.setVisibility(View.GONE);
            if(mFlPersonalInfo != null)
                mFlPersonalInfo.setLayoutParams(layoutParamsNoDesc);
        }
    }

    public void showDivider(boolean showDivider) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, showDivider});
            return;
        }
        if (showDivider) {
            this.divider.setVisibility(View.VISIBLE);
        } else {
            this.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Background, label and text colour are all set from the one flag, so the button never mixes
     * parts of the two states.
     */
    public void switchFocus(boolean isFollowed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, isFollowed});
            return;
        }
        if (isFollowed) {
            this.changeFocusTV.setBackgroundResource(R.drawable.personal_followed_btn_bg);
            // Html.fromHtml turns the numeric character reference into one character, which the
            // icon-font view draws ahead of the label.
            this.changeFocusTV.setText(Html.fromHtml("&#xe62f; 已关注"));
            // The colour is resolved through the application context taken from the app-info
            // singleton, not through the row's own view.
            this.changeFocusTV.setTextColor(ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.common_text_color11));
        } else {
            this.changeFocusTV.setBackgroundResource(R.drawable.take_attention_btn);
            this.changeFocusTV.setText(Html.fromHtml("&#xe631; 关注"));
            this.changeFocusTV.setTextColor(ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.white));
        }
    }
}
