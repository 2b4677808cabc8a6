/*
 * Binds a followed media account into one list row: avatar, author name, an optional description
 * line and a follow-state button. renderData resets the avatar, then calls renderName and
 * switchFocus, passing favorMedia as the follow state. The two shared layout params decide whether
 * the info container sits at the top, when there is a description, or is centred. Unlike the
 * friend row, this holder has no level badge, and it calls the info container without a null
 * check, so its layout must contain that view. Each of the four methods first offers the call to
 * the static hook.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.appinfo.MovieAppInfo;

public class FollowedMediaHolder extends CustomRecyclerViewHolder {
    /**
     * Static hook; the keys used here ("1" to "4") belong to this class and do not match the
     * friend holder's numbering for the same method names.
     */
    private static transient ISurgeon $surgeonFlag;
    private SimpleDraweeView headerSDV;
    private TextView nameTV;
    public MIconfontTextView changeFocusTV;

    private View divider;
    private FlexboxLayout mFlPersonalInfo;
    private TextView mTvDesc;

    /**
     * Placement with a description: full width, pinned to the parent's top. The no-description
     * variant below centres the container instead.
     */
    RelativeLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParamsNoDesc;

    public FollowedMediaHolder(View itemView) {
        super(itemView);
        this.changeFocusTV = itemView.findViewById(R.id.is_follow);
        this.headerSDV = itemView.findViewById(R.id.header);
        this.nameTV = itemView.findViewById(R.id.name);
        this.divider = itemView.findViewById(R.id.divider);
        this.mFlPersonalInfo =  itemView.findViewById(R.id.fl_personal_info);
        this.mTvDesc = itemView.findViewById(R.id.tv_info);
        layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);

        layoutParamsNoDesc=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsNoDesc.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

    }

    public void renderData(MediaMo item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, item});
            return;
        }
        // A null item leaves the row exactly as the previous bind left it.
        if(item == null)
            return;
        // Resetting before both branches gives the URL path and the empty-avatar path the same
        // starting state.
        this.headerSDV.reset();
        if (!TextUtils.isEmpty(item.avatar)) {
            this.headerSDV.setUrl(item.avatar);
        } else {
            // An empty avatar still sets an empty URI instead of leaving the previous image
            // request in place.
            this.headerSDV.setImageURI("");
        }
        renderName(item);

        // favorMedia is the only source of the button state during a bind.
        switchFocus(item.favorMedia);

    }

    public void renderName(MediaMo item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, item});
            return;
        }
        if(item == null)
            return;
        // A null or empty author clears the name, so a recycled row never shows the previous
        // account's author.
        if (!TextUtils.isEmpty(item.author)) {
            nameTV.setText(item.author);
        } else {
            nameTV.setText("");
        }
       // The description shows only when non-empty, and the container moves to the top; when it is
       // hidden, the container is centred in the row.
       if (!TextUtils.isEmpty(item.desc)) {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(item.desc);
            // No null check here, so a layout without fl_personal_info fails on this line.
            mFlPersonalInfo.setLayoutParams(layoutParams);
        } else {
            mTvDesc.setVisibility(View.GONE);
            mFlPersonalInfo.setLayoutParams(layoutParamsNoDesc);
        }
    }

    /**
     * The divider is shown or hidden only through this method; renderData leaves it alone, so the
     * caller sets it for each position.
     */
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

    public void switchFocus(boolean isFollowed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, isFollowed});
            return;
        }
        // Followed uses the followed background, the followed label and a resource colour; not
        // followed uses the take-attention background with white text.
        if (isFollowed) {
            this.changeFocusTV.setBackgroundResource(R.drawable.personal_followed_btn_bg);
            // Html.fromHtml turns the numeric reference into a single character, which the
            // icon-font view draws before the label.
            this.changeFocusTV.setText(Html.fromHtml("&#xe62f; 已关注"));
            this.changeFocusTV.setTextColor(ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.common_text_color11));
        } else{
            this.changeFocusTV.setBackgroundResource(R.drawable.take_attention_btn);
            this.changeFocusTV.setText(Html.fromHtml("&#xe631; 关注"));
            this.changeFocusTV.setTextColor(ContextCompat.getColor( MovieAppInfo.getInstance().getApplication(), R.color.white));
        }
    }
}
