/*
 * Shares a rendered film comment image through the share menu inherited from BaseShareActivity.
 * onCreate reads the ShowComment from the intent and fetches its cached bitmap from
 * FilmCommentPreviewActivity.SimpleBitmapManager, finishing at once if either is missing, and it
 * can start a single-channel share straight away. resetShareChannels sets which channels are
 * offered, getShareInfo builds the title, text, link, image and extras for a chosen channel, and
 * shareComplete returns the channel to the caller as an OK result. onDestroy releases the cached
 * bitmaps held for this activity.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.model.comment.ShowComment;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

import java.util.HashMap;
import java.util.Map;

import unnamed.ShareTrackHelper;

/**
 * <p>
 * 支持参数：
 * {@link FilmCommentShareActivity#KEY_EXTRA}：透传到分享内容的extra
 * {@link FilmCommentShareActivity#KEY_URL}：自定义分享URL
 * "CommentMo" {@link ShowComment}：影片评论的mo对象
 * "isSyncToWeixin" boolean,是否同步微信，自动点击微信好友分享渠道
 */
public class FilmCommentShareActivity extends BaseShareActivity {
    private static transient IpChange $ipChange;

    public static final String KEY_EXTRA = "extra";

    public static final String KEY_URL = "url";

    /**
     * Both are set in onCreate; if either ends up null, the activity finishes there.
     */
    ShowComment commentMo;
    Bitmap commentBitmap;


    boolean isSyncToWeixin;
    String url;
    String extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "18985")) {
            ipChange.ipc$dispatch("18985", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        setUTPageName("FilmCommentShare");

        // 分享过来的ShowComment对象
        commentMo = (ShowComment) getIntent().getSerializableExtra("CommentMo");
        // 缓存的bitmap
        if (commentMo != null) {
            // The cache key is the hash of the comment's toString(), so it matches only a bitmap
            // stored under that same key.
            commentBitmap = FilmCommentPreviewActivity.SimpleBitmapManager.getInstance(this).getBitmap(String.valueOf(commentMo.toString().hashCode()));
        }
        // This also covers a missing comment, since the bitmap is then never fetched.
        if (commentBitmap == null) {
            finish();
            return;
        }
        isSyncToWeixin = getIntent().getBooleanExtra("isSyncToWeixin", false);
        url = getIntent().getStringExtra(KEY_URL);
        extra = getIntent().getStringExtra(KEY_EXTRA);
        // With isSyncToWeixin set, the WEIXIN_FRIEND channel is shared at once instead of waiting
        // for the user to pick.
        if (isSyncToWeixin) {
            shareMenu.doSingleChannelShare(ShareChannel.WEIXIN_FRIEND.value);
        }
    }

    @Override
    protected void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "18987")) {
            ipChange.ipc$dispatch("18987", new Object[]{this});
            return;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "18986")) {
            ipChange.ipc$dispatch("18986", new Object[]{this});
            return;
        }
        super.onDestroy();
        // 释放缓存bitmap
        FilmCommentPreviewActivity.SimpleBitmapManager.getInstance(this).release(this);
    }

    @Override
    public void resetShareChannels() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "18988")) {
            ipChange.ipc$dispatch("18988", new Object[]{this});
            return;
        }
        String channels = getConfigShareChannels();
        // The channel config is a string of hex codes. replace removes every occurrence of the
        // ALIPAY_TIMELINE code, and SAVELOCAL's code is appended so saving the image to the device
        // is offered.
        channels = channels.replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), "");
        channels += Integer.toHexString(ShareChannel.SAVELOCAL.value);
        shareMenu.setChannels(channels);
    }

    @Override
    public void shareComplete(int channel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "18989")) {
            ipChange.ipc$dispatch("18989", new Object[]{this, Integer.valueOf(channel)});
            return;
        }
        // The channel goes back to the caller in the "channel" extra of an OK result.
        Intent intent = new Intent();
        intent.putExtra("channel", channel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * @param type 分享渠道值
     */
    @Override
    public ShareContent getShareInfo(int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "18984")) {
            return (ShareContent) ipChange.ipc$dispatch("18984", new Object[]{this, Integer.valueOf(type)});
        }
        if (type == ShareChannel.SAVELOCAL.value) {
            // Choosing SAVELOCAL also records a share-tracking event for this comment's id.
            ShareTrackHelper.trackShare(4, commentMo.id, -1);
        }
        ShareContent shareContent = new ShareContent();
        shareContent.kind = new ShareContent.ShareContentKind();
        shareContent.kind.value = ShareKind.FILM_COMMENT.getKindValue();
        shareContent.kind.name = ShareKind.FILM_COMMENT.getKindName();
        // shareType is 1 for every channel except WEIBO, which gets 2.
        shareContent.shareType = 1;
        if (type == ShareChannel.WEIBO.value) {// 微博
            shareContent.shareType = 2;
        }
        String sharedTitle = "";
        String sharedContent = "";
        if (type == ShareChannel.WEIBO.value) { // 微博
            // For WEIBO the text names the commenter, or "我" when the comment has no nickname or
            // its nickname equals the logged-in user's; a comment by another user named A becomes
            // A followed by the show name between hashtags.
            String nick = "我";
            if (!TextUtils.equals(commentMo.nickName, UserProfileWrapper.getInstance().getNickName()) && !TextUtils.isEmpty(commentMo.nickName)) {
                nick = commentMo.nickName;
            }
            sharedContent = nick + "对#" + commentMo.showName + "#这么评。 @观影家 ";
        } else if (type == ShareChannel.QZONE.value) { // qq空间
            // For QZONE only the title is set: a recommendation when the comment belongs to
            // someone else, a first-person title when it is the user's own. Other channels get an
            // empty title and content.
            if (!TextUtils.equals(commentMo.nickName, UserProfileWrapper.getInstance().getNickName())) {
                sharedTitle = "推荐《" + commentMo.showName + "》在观影家的一篇影评";
            } else {
                sharedTitle = "我对《" + commentMo.showName + "》的评价";
            }
        }
        shareContent.setTitle(sharedTitle);
        shareContent.setContent(sharedContent);
        // Without a KEY_URL extra, a default link to the show's detail page is built from showId.
        if (TextUtils.isEmpty(url)) {
            shareContent.setUrl("http://share.example/market/movie/jumpmovie.php?path=showdetail&showid=" + commentMo.showId);
        } else {
            shareContent.setUrl(url);
        }
        // The same cached bitmap is attached whatever the channel.
        shareContent.addImage(commentBitmap);

        //添加extra，外面可以拿到
        if (extra != null) {
            // The extra is stored under the "extra" key so it can be read back from the share
            // content.
            Map<String, String> extraInfo = new HashMap<>();
            extraInfo.put(KEY_EXTRA, extra);
            shareContent.setExtraInfo(extraInfo);
        }

        return shareContent;
    }

    @Override
    public boolean autoClose(int channel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "18983")) {
            return ((Boolean) ipChange.ipc$dispatch("18983", new Object[]{this, Integer.valueOf(channel)})).booleanValue();
        }
        // Answers true for every channel, so auto-closing is requested whatever was chosen.
        return true;
    }
}
