/*
 * Renders the header of a user's personal page from a FocusedUserModel: avatar, name, IP location,
 * intro line, follow button, want/watched/note counts, member badge and master icon. renderData
 * fills every view in one pass, and it calls isUserSelf to decide whether the viewer is the page
 * owner, which both hides the follow button and offers an intro prompt. switchFocus styles the
 * follow button and may also be called on its own to restyle it. A member badge click is tracked
 * and then opens the member center. Each public instance method first checks the shared static
 * surgeon flag and, when it supports that method's key, hands the whole call to it.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.CodeTextFormatter;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;
import unnamed.TextViewAppender;
import unnamed.TextViewAppender2;
import unnamed.UserInfo;
import unnamed.UtTracker2;
import unnamed.VipBadgeStyler;

public class PersonalViewHolder extends CustomRecyclerViewHolder {
    /**
     * Read at the start of renderData ("1"), isUserSelf ("2") and switchFocus ("3"); when
     * InstrumentAPI.support accepts the key, the call is dispatched through it and the local body
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    public MoImageView userIcon;
    private TextView userName;
    private TextView userDesc;
    private TextView userLocation;
    public MIconfontTextView isFollow;
    public View wantVw;
    public View watchedTw;
    public View noteVw;
    private TextView wantTv;
    private TextView watchedTv;
    private TextView noteTv;
    private MoImageView memberLevelView;
    private ImageView masterIcon;
    /**
     * Given a fixed background image URL on every bind, regardless of the model.
     */
    private MoImageView container;
    private View userTagBlock;

    public PersonalViewHolder(View itemView) {
        super(itemView);
        userIcon = itemView.findViewById(R.id.user_headicon_cover);
        userName = itemView.findViewById(R.id.user_name);
        userDesc = itemView.findViewById(R.id.user_desc);
        userLocation = itemView.findViewById(R.id.user_location);
        isFollow = itemView.findViewById(R.id.is_follow);
        wantVw = itemView.findViewById(R.id.want);
        watchedTw = itemView.findViewById(R.id.watched);
        noteVw = itemView.findViewById(R.id.note);

        wantTv = itemView.findViewById(R.id.want_tv);
        watchedTv = itemView.findViewById(R.id.watched_tv);
        noteTv = itemView.findViewById(R.id.note_tv);
        memberLevelView = itemView.findViewById(R.id.profile_header_level_icon);
        masterIcon = itemView.findViewById(R.id.iv_profile_master_icon);
        userTagBlock = itemView.findViewById(R.id.profile_header_user_tag_block);
        container = itemView.findViewById(R.id.header_container_bg);
    }

    /**
     * Decides whether the logged-in account owns the page being shown, so the caller should check
     * LoginHelper.isLoggedIn first, as renderData does.
     */
    public boolean isUserSelf(String mixUserId, String userId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, mixUserId, userId});
        }
        UserInfo loginInfo = LoginHelper.getLoginInfo();
        // The result is true if either pair matches with both sides non-empty: login mobile
        // against mixUserId, or login userId against userId. For example, an empty login mobile,
        // login userId "42" and args ("x", "42") fail the mobile test but pass the userId test, so
        // this returns true.
        if ((TextUtils.isEmpty(loginInfo.mobile) || TextUtils.isEmpty(mixUserId) || !TextUtils.equals(loginInfo.mobile, mixUserId))
                && (TextUtils.isEmpty(loginInfo.userId) || TextUtils.isEmpty(userId) || !TextUtils.equals(loginInfo.userId, userId))){
            return false;
        }
        return true;
    }

    public void renderData(FocusedUserModel model, String nick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, model, nick});
            return;
        }
        if (model == null) {
            return;
        }
        container.setUrl("https://gw.alicdn.com/imgextra/i3/O1CN01Nb9JAR28A8DjFuKbM_!!6000000007891-0-tps-1125-930.jpg");
        // An empty avatar leaves the image view as it is.
        if (!TextUtils.isEmpty(model.avatar)) {
            userIcon.setUrl(model.avatar);
        }

        // With both names, the mark name comes first and the nick is put in brackets, e.g.
        // markName "Tom" and nick "t123" give "Tom(t123)". A mark name without a nick leaves
        // userName unchanged.
        if (!TextUtils.isEmpty(model.userNick) && !TextUtils.isEmpty(model.markName)) {
            TextViewAppender2.appendAndSetText(new StringBuilder().append(model.markName).append("("), model.userNick ,")", userName);
        } else if (!TextUtils.isEmpty(model.userNick)) {
            userName.setText(model.userNick);
        }
        if (!TextUtils.isEmpty(model.ipCityName)) {
            userLocation.setVisibility(View.VISIBLE);
            // The label "IP属地：" is put in front of the city name.
            CodeTextFormatter.appendAndSetText(StringBuilderUtil2.createBuilder("IP属地："), model.ipCityName, userLocation);
        } else {
            userLocation.setVisibility(View.GONE);
        }


        // Without a highlight, only a logged-in owner sees the prompt to add an intro; everyone
        // else has the line hidden.
        if (!TextUtils.isEmpty(model.highlight)) {
            userDesc.setText(model.highlight);
            userDesc.setVisibility(View.VISIBLE);
        } else {
            if (LoginHelper.isLoggedIn()) {
                if (isUserSelf(model.mixUserId, model.userId)) {
                    userDesc.setText("点击右上角，加上个人介绍吧");
                    userDesc.setVisibility(View.VISIBLE);
                } else {
                    userDesc.setVisibility(View.GONE);
                }
            } else {
                userDesc.setVisibility(View.GONE);
            }
        }

        // For other users, model.isFocused is passed on as it is, so a null value hides the button
        // inside switchFocus. The owner never sees the button, and a logged-out viewer always sees
        // the unfollowed style.
        Boolean focucState = null;
        if (LoginHelper.isLoggedIn()) {
            if (isUserSelf(model.mixUserId, model.userId)) {
                isFollow.setVisibility(View.GONE);
            } else {
                focucState = model.isFocused;
                switchFocus(focucState);
            }
        } else {
            switchFocus(false);
        }

        // 数据加粗

        if (model.wantedNum != -1) {
            // A value of -1 marks a count as unknown and shows "--"; any other value, 0 included,
            // is shown as a number. A font loading failure is only logged, so the number is still
            // shown in the default font.
            try {
                wantTv.setTypeface(ResourcesCompat.getFont(itemView.getContext(),R.font.rubik_medium));
            } catch (Exception e) {
                Logger4.logError(e);
            }
            TextViewAppender.appendAndShow(new StringBuilder(), model.wantedNum, "", wantTv);
        } else {
            wantTv.setText("--");
        }

        if (model.watchedNum != -1) {
            try {
                watchedTv.setTypeface(ResourcesCompat.getFont(itemView.getContext(),R.font.rubik_medium));
            } catch (Exception e) {
                Logger4.logError(e);
            }
            TextViewAppender.appendAndShow(new StringBuilder(), model.watchedNum, "", watchedTv);
        } else {
            watchedTv.setText("--");
        }

        if (model.commentNum != -1) {
            try {
                noteTv.setTypeface(ResourcesCompat.getFont(itemView.getContext(),R.font.rubik_medium));
            } catch (Exception e) {
                Logger4.logError(e);
            }
            TextViewAppender.appendAndShow(new StringBuilder(), model.commentNum, "", noteTv);
        } else {
            noteTv.setText("--");
        }
        // The badge and its click target exist only for members that UserLevel.isGalveMexMember
        // accepts. Any other flag, or no identity, hides it.
        if (model.pfMemberIdentity != null && UserLevel.isGalveMexMember(model.pfMemberIdentity.memberFlag)) {
            VipBadgeStyler.applyUserLevelIcon(model.pfMemberIdentity.memberFlag, memberLevelView, UserInfoScene.USER_INFO_SCENE_PERSONAL_PAGE);
            // The listener holds this model; the guard above ensures pfMemberIdentity is non-null
            // when showMemberTagClick reads memberFlag.
            memberLevelView.setOnClickListener(v -> onMemberLevelClick(model, v));
        } else {
            memberLevelView.setVisibility(View.GONE);
        }
        // Only a tag of exactly 1 shows the master icon; any other value hides it.
        if (model.masterTag == 1){
            masterIcon.setVisibility(View.VISIBLE);
        }else {
            masterIcon.setVisibility(View.GONE);
        }
    }
    /**
     * Public static entry point for the badge click; it forwards to showMemberTagClick.
     */
    public static void onMemberLevelClick(FocusedUserModel model, View view) {
        showMemberTagClick(model, view);
    }
    private static void showMemberTagClick(FocusedUserModel model, View view) {
        // Sends a "MemberTagClick" control event whose "level" is memberFlag turned into a string,
        // then opens the member center with the clicked view's context.
        UtTracker2.trackControl("MemberTagClick"
                , "level", StringBuilderUtil2.createBuilder("").append(model.pfMemberIdentity.memberFlag).toString()
        );
        PageRouter.openMemberCenter(view.getContext());
    }

    /**
     * Three states: null hides the button, true shows the followed style, false shows the follow
     * call to action. Both visible styles use 18dp corner radius.
     */
    public void switchFocus(Boolean state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, state});
            return;
        }
        if (state == null) {
            isFollow.setVisibility(View.GONE);
            return;
        }
        isFollow.setVisibility(View.VISIBLE);
        if (state) {
            // Followed: solid gray background with gray text.
            ShapeBuilder.create().solidColor(ResourceUtils.getColor(R.color.tpp_gray_6))
                    .cornerRadius(DensityUtil4.dpToPx(18.0F)).into(isFollow);
            isFollow.setText(Html.fromHtml("已关注"));
            isFollow.setTextColor(ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.tpp_gray_0));
        } else {
            // Not followed: red left-to-right gradient with white text; the label goes through
            // Html.fromHtml so its character entity is rendered as a character.
            ShapeBuilder.create().gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                            ResourceUtils.getColor(R.color.tpp_gradient_red_start), ResourceUtils.getColor(R.color.tpp_gradient_red_end))
                    .cornerRadius(DensityUtil4.dpToPx(18.0F)).into(isFollow);
            isFollow.setText(Html.fromHtml("&#xe631; 关注"));
            isFollow.setTextColor(ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.white));
        }
    }
}
