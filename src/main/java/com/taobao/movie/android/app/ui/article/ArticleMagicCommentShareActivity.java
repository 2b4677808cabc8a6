/*
 * Builds a shareable picture of one article's comment card. start packs an ArticleResult into an
 * intent, and onCreate reads it back, inflates an ArticleMagicCommentItem into the container with
 * its share menu hidden, and shows a QR code made from the configured download URL. When the user
 * picks a channel, getShareInfo captures the whole scroll view as a bitmap and wraps it in a
 * ShareContent of the magic comment kind. resetShareChannels edits the configured channel list
 * before it reaches the share menu. Every method first offers its call to $surgeonFlag and skips
 * its own body when that takes it.
 */
package com.taobao.movie.android.app.ui.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.TradeShareUtils;
import com.taobao.movie.android.common.item.article.ArticleMagicCommentItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.utils.CodeBitmapUtils;
import com.taobao.movie.android.utils.ImageUtil;
import com.taobao.xcode.szxing.WriterException;

import unnamed.DensityUtil4;
import unnamed.TrackLogger;
import unnamed.UtTracker;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;

public class ArticleMagicCommentShareActivity extends BaseShareActivity {
    /**
     * When this is set and InstrumentAPI.support accepts a method's key, that method passes its
     * receiver and arguments to surgeon$dispatch and returns that result instead of running its
     * body; each method uses its own key string.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set from the intent extra in onCreate, where null makes the activity finish; getShareInfo
     * reads its type and id without a null check.
     */
    ArticleResult articleResult;
    /**
     * The view captured as the share image, so everything inside it, QR code included, ends up in
     * the picture.
     */
    ScrollView rootContainer;
    LinearLayout magicCommentContainer;
    ImageView downQrCode;

    /**
     * Reads the download URL from the config center key and falls back to the fixed URL when the
     * value is null or empty.
     */
    private String getAppDownloadUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[] { this });
        }
        String url = ConfigUtil.getConfigCenterString("wonderfulCommentShareDownloadUrl");
        if (TextUtils.isEmpty(url)) {
            url = "https://market.app.example/markets/app/download?s=qrbdiamond&spm=dianying.qrbdiamond.1.1&sceneid=355444";
        }
        return url;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen; the article travels as
     * a serializable extra under "ArticleResult", the key onCreate reads back.
     */
    public static void start(Context context, ArticleResult articleResult) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[] { context, articleResult });
            return;
        }
        Intent intent = new Intent(context, ArticleMagicCommentShareActivity.class);
        intent.putExtra("ArticleResult", articleResult);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns null for an empty URL, and also when encoding throws WriterException, because
     * qrCodeBm is still null then. The code is requested at 85dp. On screens at most 720 px wide,
     * 5dp is trimmed from every edge: if those give 170 px and 10 px, the crop starts at (10,10)
     * and is 150 px square. onCreate passes 0 as width.
     */
    public Bitmap getShareDownloadQrCode(String qrCodeUrl, int width) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (Bitmap) iSurgeon.surgeon$dispatch("7", new Object[] { this, qrCodeUrl, width });
        }
        Bitmap qrCodeBm = null;
        if (TextUtils.isEmpty(qrCodeUrl)) {
            return null;
        }
        try {
            int dimension = DensityUtil4.dpToPx(85.0f);
            qrCodeBm = CodeBitmapUtils.createQrBitmapWithOptions(qrCodeUrl, dimension, width, -16777216, -1, -16777216);
            // The crop rectangle is taken from dimension, not from the bitmap's own size, so the
            // bitmap must be at least dimension pixels on each side for createBitmap to accept it.
            if (DensityUtil4.screenWidth() <= 720) {
                int padding = DensityUtil4.dpToPx(5.0f);
                if (qrCodeBm != null) {
                    // crop the padding off the code on small screens and release the original
                    Bitmap croppedBm = Bitmap.createBitmap(qrCodeBm, padding, padding, dimension - 2 * padding, dimension - 2 * padding);
                    qrCodeBm.recycle();
                    return croppedBm;
                }
            }
        }
        catch (WriterException e) {
            e.printStackTrace();
        }
        return qrCodeBm;
    }

    @Override
    public ShareContent getShareInfo(int channelValue) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (ShareContent) iSurgeon.surgeon$dispatch("6", new Object[] { this, channelValue });
        }
        Bitmap bitmap = ImageUtil.captureView(this.rootContainer, true);
        if (TextUtils.equals(this.articleResult.type, "TOPIC")) {
            TrackLogger.trackTopicShare(ShareChannel.Companion.fromValue(channelValue).getChannelName(), this.articleResult.id);
        }
        if (channelValue == ShareChannel.SAVELOCAL.value) {
            TrackLogger.trackPictureRestore(3, this.articleResult.id, -1);
        }
        ShareContent shareContent = new ShareContent();
        ShareContent.ShareContentKind kind = new ShareContent.ShareContentKind();
        kind.value = ShareKind.MAGIC_COMMENT.getKindValue();
        kind.name = ShareKind.MAGIC_COMMENT.getKindName();
        shareContent.setKind(kind);
        // If the capture failed or produced an empty bitmap, a toast is shown and the ShareContent
        // is still returned, with only its kind set and no text or image.
        if (bitmap == null || bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
            ToastHelper2.showToast(0, "\u5206\u4eab\u53c2\u6570\u6709\u8bef", false);
        }
        else {
            shareContent.setContent("\u661f\u5149\u5f71\u9662\u300e\u4e00\u65e5\u00b7\u58f9\u8bc4\u300f");
            shareContent.setShareType(1);
            shareContent.addImage(bitmap);
        }
        return shareContent;
    }

    @Override
    public int layoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Number)iSurgeon.surgeon$dispatch("2", new Object[] { this })).intValue();
        }
        return R.layout.magic_comment_share_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[] { this, savedInstanceState });
            return;
        }
        this.articleResult = (ArticleResult)this.getIntent().getSerializableExtra("ArticleResult");
        super.onCreate(savedInstanceState);
        // A missing article sends a named tracking event and finishes before any view is looked
        // up.
        if (this.articleResult == null) {
            UtTracker.instance.newEvent().setName("Page_Article_Button-share_data_null").send();
            this.finish();
            return;
        }
        this.rootContainer = this.findViewById(R.id.sv_magic_comment_share);
        this.magicCommentContainer = this.findViewById(R.id.ll_magic_comment_share);
        this.downQrCode = this.findViewById(R.id.iv_comment_download_code);
        ArticleMagicCommentItem commentItem = new ArticleMagicCommentItem(this.articleResult, null);
        // Inflated without attaching and then inserted at index 0, so the card sits above whatever
        // the layout already holds in the container.
        View view = LayoutInflater.from(this).inflate(commentItem.getLayoutId(), this.magicCommentContainer, false);
        commentItem.loadData(new ArticleMagicCommentItem.ViewHolder(view));
        // Hiding the card's own share menu keeps it out of the captured image.
        view.findViewById(R.id.article_share_menu).setVisibility(View.GONE);
        this.magicCommentContainer.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A null QR bitmap leaves the image view empty.
        this.downQrCode.setImageBitmap(this.getShareDownloadQrCode(this.getAppDownloadUrl(), 0));
        TradeShareUtils.reportShareShow(ShareKind.MAGIC_COMMENT.getKindName());
    }

    @Override
    public void resetShareChannels() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[] { this });
            return;
        }
        if (this.articleResult == null) {
            this.finish();
            return;
        }
        String channels = this.getConfigShareChannels();
        StringBuilder builder = StringBuilderUtil2.newBuilder(channels.replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), ""));
        builder.append(ShareChannel.SAVELOCAL.getHexValueString());
        this.shareMenu.setChannels(builder.toString());
    }
}
