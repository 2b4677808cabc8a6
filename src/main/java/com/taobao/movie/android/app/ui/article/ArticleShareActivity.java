/*
 * Shows the share menu for one article passed in the launch Intent and builds the content sent to
 * each share channel. onCreate reads the article before calling super.onCreate, closes the screen
 * if it is missing, tracks the click and starts downloading the article's special image.
 * resetShareChannels adjusts the channel list by article type. getShareInfo then builds either an
 * image share with a watermark for PICTURE articles or a link share with title, body, image and
 * URL. The article field and the inherited shareImage bitmap are the state the methods share.
 */
package com.taobao.movie.android.app.ui.article;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.taobao.movie.android.utils.WaterMarkUtil;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.MediaUtil;
import com.renterix.android.shareassist.utils.ShareConfigChannelHelper;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

import java.io.File;

import unnamed.ShareTrackHelper;
import unnamed.ToastHelper;

public class ArticleShareActivity extends BaseShareActivity {

    /**
     * The extra key "ArticleResult" must match the key onCreate reads, and the article must be
     * Serializable to travel in the Intent.
     */
    public static void start(Context context, ArticleResult articleResult) {
        Intent intent = new Intent(context, ArticleShareActivity.class);
        intent.putExtra("ArticleResult", articleResult);
        context.startActivity(intent);
    }

    ArticleResult articleResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field is set before super.onCreate so any override the base class calls during its
        // own setup already sees the article.
        articleResult = (ArticleResult) getIntent().getSerializableExtra("ArticleResult");
        super.onCreate(savedInstanceState);
        // With no article there is nothing to share, so the miss is tracked and the screen closes;
        // the return skips the image download.
        if (articleResult == null) {
            onUTButtonClick("Page_Article_Button-share_data_null");
            finish();
            return;
        }
        onUTButtonClick("Page_Article_Button-share_click", articleResult.id, articleResult.jumpUrl);
        if (TextUtils.equals(articleResult.type, "PICTURE")) {
            // Only PICTURE articles get this dialog; it can be cancelled, and cancelling closes
            // the whole screen.
            showProgressDialog("", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    finish();
                }
            });
        }
        downLoadImage(articleResult.specialImage, true);
    }

    @Override
    public void resetShareChannels() {
        // This repeats onCreate's null check so the menu is never built from a missing article.
        if (articleResult == null) {
            finish();
            return;
        }
        String channel = getConfigShareChannels();
        //图片不支持“复制链接”和生活圈分享，改为可保存到本地
        if (TextUtils.equals(articleResult.type, "PICTURE")) {
            // replace removes every occurrence of the timeline code from the hex string, not just
            // the first.
            channel = channel.replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), "");
            channel = channel + ShareChannel.SAVELOCAL.getHexValueString();
        } else {
            channel = channel + ShareChannel.COPYLINK.getHexValueString();
        }
        shareMenu.setChannels(channel);
    }

    @Override
    public ShareContent getShareInfo(int type) {
        // The channel type number is turned into a string to look up its channel name for
        // tracking, only for TOPIC articles.
        if (TextUtils.equals(articleResult.type, "TOPIC")) {
            ShareTrackHelper.trackChannelShare(ShareConfigChannelHelper.ShareConfigChannel.getChannelName(type + ""), articleResult.id);
        }
        // Saving locally is tracked as action 3, with -1 as the third value.
        if (type == ShareChannel.SAVELOCAL.value) {
            ShareTrackHelper.trackShareAction(3, articleResult.id, -1);
        }
        if (TextUtils.equals(articleResult.type, "PICTURE")) {
            ShareContent shareContent = new ShareContent();
            shareContent.kind = new ShareContent.ShareContentKind();
            shareContent.kind.value = ShareKind.ARTICLE_ITEM.getKindValue();
            shareContent.kind.name = ShareKind.ARTICLE_ITEM.getKindName();
            // The watermark needs a real bitmap, so a null or zero-sized image gets a toast, and
            // the content returns with only its kind set.
            if (shareImage != null && shareImage.getHeight() > 0 && shareImage.getWidth() > 0) {
                shareContent.setContent("来自@示例应用");
                shareContent.shareType = 1;
                // For a 1000 px wide image, the third watermark argument is (int)(1000 * 0.05) =
                // 50, and the fourth is 1000 * 0.22 / logo width, e.g. 1.1 for a 200 px logo.
                float degree = 0.05f;
                float size = 0.22f;
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.article_water_mark);
                Bitmap markedImage = WaterMarkUtil.addWatermark(shareImage, logo, (int) (shareImage.getWidth() * degree), shareImage.getWidth() * size / logo.getWidth());
                // The CDN URL asks for a 480 by 800 version of the special image, paired with the
                // watermarked bitmap.
                shareContent.addImage(CDNHelper.getInstance().getImageUrl(ArticleShareActivity.this, 480, 800, articleResult.specialImage), markedImage);
            } else {
                toast("分享参数有误", Toast.LENGTH_SHORT);
            }
            return shareContent;
        }
        // Non-picture articles share as type 2 with title, body, URL and image; shareImage is
        // passed as it is, without the size check the picture branch does.
        ShareContent shareContent = new ShareContent();
        shareContent.kind = new ShareContent.ShareContentKind();
        shareContent.kind.value = ShareKind.ARTICLE_ITEM.getKindValue();
        shareContent.kind.name = ShareKind.ARTICLE_ITEM.getKindName();
        shareContent.shareType = 2;
        shareContent.setTitle(articleResult.title);
        shareContent.setContent(articleResult.body);
        shareContent.addImage(CDNHelper.getInstance().getImageUrl(ArticleShareActivity.this, 480, 800, articleResult.specialImage), shareImage);
        shareContent.setUrl(articleResult.url);
        return shareContent;
    }

    /**
     * insertImage returns an empty or null string when the insert fails. On success, the stored
     * URI is resolved to a file path, and a media scan broadcast is sent for it before the success
     * toast.
     */
    private void saveCommentShareToLocal(Bitmap bitmap) {
        onUTButtonClick("Save_Picture");
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "示例应用图片", "示例应用图片");
        if (!TextUtils.isEmpty(url)) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(MediaUtil.getFilePath(this, url)))));
            ToastHelper.show(R.string.iconf_state_success, "已保存到图库");
        } else {
            ToastHelper.show(R.string.iconf_state_fail, "照片保存失败");
        }
    }

}
