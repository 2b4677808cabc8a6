/*
 * Builds the share payload for a film detail screen. onCreate takes the ShowMo, a sqm tag and a
 * city code from the launching intent, closes the screen if no ShowMo came, and otherwise starts
 * the poster download. resetShareChannels sets the menu to the configured channels plus copy-link.
 * getShareInfo is called with the chosen channel's value and turns the ShowMo into a ShareContent
 * whose title and text depend on that channel; for WEIXIN it may switch to a mini-program style
 * share when a config id is present. getShareInfo reads showMo without a null check, so it relies
 * on onCreate keeping the screen open only when a ShowMo arrived.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.util.DisplayConstants;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.shawshank.time.TimeProvider;
import com.renterix.android.shareassist.utils.ShareConfigChannelHelper;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

import java.util.Date;

import unnamed.ShareTrackHelper;

public class FilmDetailShareActivity extends BaseShareActivity {
    private static transient IpChange $ipChange;
    /**
     * Used only in the mini-program share URL, together with sqm.
     */
    private String cityCode;
    private String sqm = "";
    ShowMo showMo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in every method here, the body runs only when AndroidInstantRuntime.support reports
        // nothing for this id; otherwise the call and its arguments go to $ipChange.ipc$dispatch
        // instead.
        if (AndroidInstantRuntime.support($ipChange, "18981")) {
            $ipChange.ipc$dispatch("18981", new Object[]{this, savedInstanceState});
        } else {
            if (this.getIntent() != null) {
                this.showMo = (ShowMo) this.getIntent().getSerializableExtra("ShowMo");
                this.sqm = this.getIntent().getStringExtra("sqm");
                this.cityCode = this.getIntent().getStringExtra("citycode");
            }

            // Extras are read before super.onCreate so the fields are already set when the base
            // class's setup runs.
            super.onCreate(savedInstanceState);
            // With no ShowMo there is nothing to share, so a tracking event is sent and the screen
            // closes.
            if (this.showMo == null) {
                this.onUTButtonClick("Page_Film_Detail-share_data_null");
                this.finish();
            } else {
                this.downLoadImage(this.showMo.poster, false);
            }

        }
    }

    @Override
    public void resetShareChannels() {
        if (AndroidInstantRuntime.support($ipChange, "18982")) {
            $ipChange.ipc$dispatch("18982", new Object[]{this});
        } else {
            // The hex form of COPYLINK's value is appended to the configured channel string, so
            // copy-link is offered on top of whatever the config lists.
            String channel = this.getConfigShareChannels() + Integer.toHexString(ShareChannel.COPYLINK.value);
            this.shareMenu.setChannels(channel);
        }
    }

    @Override
    public ShareContent getShareInfo(int platformValue) {
        if (AndroidInstantRuntime.support($ipChange, "18980")) {
            return (ShareContent) $ipChange.ipc$dispatch("18980", new Object[]{this, Integer.valueOf(platformValue)});
        } else {
            ShareTrackHelper.trackShareChannel(ShareConfigChannelHelper.ShareConfigChannel.getChannelName(platformValue + ""), this.showMo.id);
            // The director and lead-role lines, joined by a newline, form the body text for most
            // channels.
            String director = DisplayConstants.formatWithPrefix(this, R.string.director_prefix, this.showMo.director);
            String leadingRole = DisplayConstants.formatWithPrefix(this, R.string.leading_role_prefix, this.showMo.leadingRole);
            String descript = director + "\n" + leadingRole;
            String titlePrefix = "《";
            // The Chinese name comes first, the English name is the fallback, and otherwise the
            // name is empty; e.g. an empty showName and showNameEn "Up" give the title 《Up》.
            String showName = TextUtils.isEmpty(this.showMo.showName) ? (TextUtils.isEmpty(this.showMo.showNameEn) ? "" : this.showMo.showNameEn) : this.showMo.showName;
            String title = titlePrefix + showName + "》";
            showName = TextUtils.isEmpty(this.showMo.showName) ? (TextUtils.isEmpty(this.showMo.showNameEn) ? "" : this.showMo.showNameEn) : this.showMo.showName;
            String scoreOrWantStr = "";
            // A score is shown only for a film already open (open day before now) with a remark
            // above zero; e.g. remark 8.5 gives "8.5分".
            if (this.showMo.getOpenDay() != null && this.showMo.getOpenDay().before(new Date(TimeProvider.currentTimeMillis())) && !(this.showMo.remark <= 0.0D)) {
                scoreOrWantStr = this.showMo.remark + "分";
            }

            int wantCount;
            // With no score, the want count comes from scoreAndFavor.favorCount when it is
            // positive, and else from wantCount when that is positive; if both are zero the string
            // stays empty.
            if (TextUtils.isEmpty(scoreOrWantStr) && this.showMo.scoreAndFavor != null && this.showMo.scoreAndFavor.favorCount != null && this.showMo.scoreAndFavor.favorCount > 0) {
                wantCount = this.showMo.scoreAndFavor.favorCount.intValue();
                if (TextUtils.isEmpty(scoreOrWantStr)) {
                    scoreOrWantStr = CollectionUtils.formatCount(wantCount) + " 人想看";
                }
            } else if (TextUtils.isEmpty(scoreOrWantStr) && this.showMo.wantCount > 0) {
                wantCount = this.showMo.wantCount;
                scoreOrWantStr = CollectionUtils.formatCount(wantCount) + " 人想看";
            }

            ShareContent content = new ShareContent();
            ShareContent.ShareContentKind kind = new ShareContent.ShareContentKind();
            kind.value = ShareKind.FILM_DETAIL.getKindValue();
            kind.name = ShareKind.FILM_DETAIL.getKindName();
            content.kind = kind;
            // WEIBO gets only a text body built from the name, the score or want string and a
            // fixed ending; no title is set on this path.
            if (platformValue == ShareChannel.WEIBO.value) {
                String descriptionString = TextUtils.isEmpty(showName) ? "" : "推荐电影#" + showName + "#，";
                if (!TextUtils.isEmpty(scoreOrWantStr)) {
                    descriptionString = descriptionString + scoreOrWantStr + "，";
                }

                descriptionString = descriptionString + "快来看看吧。来自@观影助手";
                content.setContent(descriptionString);
            } else if (platformValue != ShareChannel.WEIXIN_FRIEND.value && platformValue != ShareChannel.ALIPAY_TIMELINE.value) {
                content.setTitle(title + scoreOrWantStr);
                content.setContent(descript);
            } else {
                // descript always contains the newline, so trim is needed to tell whether both the
                // director and lead-role parts are blank; only then is the closing phrase left off
                // the title.
                if (TextUtils.isEmpty(descript.trim())) {
                    content.setTitle(title + scoreOrWantStr);
                } else {
                    content.setTitle(title + scoreOrWantStr + "，快来看看吧。");
                }

                content.setContent(descript);
            }

            String shareId = ConfigUtil.getConfigCenterString("wxMiniId", "");
            String shareMode = ConfigUtil.getConfigCenterString("wxTestShareMode", "1");
            // A non-empty wxMiniId turns a WEIXIN share into shareType 4. The title set above is
            // replaced, and the URL is built from the show id, sqm and city code. Every other case
            // uses the ShowMo's own share URL.
            if (platformValue == ShareChannel.WEIXIN.value && !TextUtils.isEmpty(shareId)) {
                content.shareType = 4;
                content.setTitle("了解《" + showName + "》详情");
                String shareUrl = "https://m.ticket-app.example/main/moviemain/pages/show-detail/index.html?showid=" + this.showMo.id + "&spm=a2115o.8783904&sqm=" + this.sqm + "&citycode=" + this.cityCode + "&from=wechat";
                content.miniUrl = shareId;
                content.setUrl(shareUrl);
                content.shareMode = shareMode;
            } else {
                content.setUrl(this.showMo.shareUrl);
            }

            // The poster is requested from the CDN at 480 by 800 and passed together with
            // shareImage.
            content.addImage(CDNHelper.getInstance().getImageUrl(this, 480, 800, this.showMo.poster), this.shareImage);
            return content;
        }
    }
}
