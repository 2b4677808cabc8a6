/*
 * Builds a shareable image of the member ranking screen and opens a share page for it.
 * shareRankingImage asks buildRankingBitmap to retitle the ranking activity and hide its refresh
 * controls, snapshot its scroll content and a separately inflated logo and QR-code strip, and then
 * restore the screen; mergeBitmaps stacks those snapshots onto a background bitmap. The result is
 * scaled to at most 800 pixels wide and handed over through MemoryCache under a fixed key, because
 * openShareActivity starts the page with an empty Intent. getShareInfo reads the same key back, so
 * openShareActivity must run before the share page asks for content.
 */
package com.taobao.movie.android.app.member.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.commonutil.MemoryCache;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.taobao.movie.android.utils.BitmapUtils3;
import com.taobao.movie.android.utils.DateRangeUtil;
import com.taobao.movie.android.utils.ScreenUtils;
import com.taobao.movie.shawshank.time.TimeProvider;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;
import com.renterix.mobile.common.share.Utils.ShareUtil;

import java.util.Date;

/**
 * 粘贴类Activity，合成分享图
 *
 */
public class MemberRankingShareActivity extends BaseShareActivity {
    private static final String TAG = MemberRankingShareActivity.class.getSimpleName();
    /**
     * MemoryCache key that openShareActivity writes and getShareInfo reads; the two must use this
     * same constant.
     */
    private static String shareImageUrlKey = "MEMBER_RANKING_SHARE_IMAGE_URL";
    /**
     * Vertical overlap, 80dp in pixels, by which the logo strip is laid over the bottom of the
     * scroll snapshot; it sets both the background height and the logo's top offset, so the two
     * stay in step.
     */
    private static int overlapPx = ScreenUtils.dp2px(80.f);

    /**
     * The Intent carries no extras, so the share page can only find the image through the cache
     * key.
     */
    public static void openShareActivity(Context context, Bitmap imageBitmap){
        MemoryCache.getInstance().put(MemberRankingShareActivity.shareImageUrlKey, imageBitmap);
        context.startActivity(new Intent(context, MemberRankingShareActivity.class));
    }

    /**
     * Returns silently when no composite can be built. Example: a 1080-pixel-wide snapshot gives
     * scale 800/1080 ≈ 0.741, so the result is about 800 wide with its height scaled by the same
     * factor; a snapshot 800 wide or narrower is passed through unscaled.
     */
    public static void shareRankingImage(MemberRankingActivity context, String url){
        Bitmap origBitmap = buildRankingBitmap(context, url);
        if (null == origBitmap) {
            return;
        }
        Bitmap scaledBitmap = null;
        if(origBitmap.getWidth() > 800) {
            float scale = 800.0f / origBitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // If scaling throws, scaledBitmap stays null and the full-size original is shared
            // instead.
            try {
                scaledBitmap = Bitmap.createBitmap(origBitmap, 0, 0, origBitmap.getWidth(), origBitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The original is released only once a scaled copy exists, so it is kept when scaling was
        // skipped or failed.
        if(null != scaledBitmap) {
            ShareUtil.recyclerBitmap(origBitmap);
            origBitmap = scaledBitmap;
        }
        MemberRankingShareActivity.openShareActivity(context, origBitmap);
    }


    /**
     * Must run on the UI thread with the ranking screen laid out, since it changes that screen's
     * views and snapshots them. Returns null when there is no user profile, no QR code or a failed
     * snapshot; every path past the title change puts the title and the hidden controls back.
     */
    private static Bitmap buildRankingBitmap(MemberRankingActivity context, String channelUrl) {

        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();

        if (null == userProfile) {
            Log.e(TAG, "userProfile is null");
            return null;
        }

        //设置标题
        TextView titleView = context.findViewById(R.id.title);
        // Original title kept so it can be restored once the snapshot is taken.
        String orgTitle = titleView.getText().toString();
        // Temporary title of the user's nickname plus a fixed suffix, seen only in the captured
        // image.
        titleView.setText(userProfile.userNick + "的黑钻排名");

        //不显示“更新排名-规则”
        context.findViewById(R.id.update_ranking_layout).setVisibility(View.GONE);
        context.findViewById(R.id.refresh_member_ranking).setVisibility(View.GONE);

        ScrollView scrollView = context.findViewById(R.id.scroll_view);
        LayoutInflater flater = LayoutInflater.from(context);
        //获取LOGO
        View logoInclude = flater.inflate(R.layout.member_ranking_logo_include, null);
        TextView timeView = logoInclude.findViewById(R.id.show_time);
        // Current time comes from TimeProvider, formatted by DateRangeUtil, and is stamped on the
        // logo strip.
        String timeStr = DateRangeUtil.format(new Date(TimeProvider.currentTimeMillis()));
        timeView.setText(timeStr);

        ImageView qrCodeIv = logoInclude.findViewById(R.id.share_qr_code);
        Bitmap qrBitmap = createQrCode(channelUrl);
        // Without a QR code no image is made; the screen is restored first so it does not keep the
        // share-only title.
        if (null == qrBitmap) {
            titleView.setText(orgTitle);
            context.findViewById(R.id.update_ranking_layout).setVisibility(View.VISIBLE);
            context.findViewById(R.id.refresh_member_ranking).setVisibility(View.VISIBLE);
            return null;
        }
        qrCodeIv.setImageBitmap(qrBitmap);

        // Both snapshots are taken while the title is replaced and the controls hidden; restoring
        // before this point would capture the normal screen.
        Bitmap logoBitmap = BitmapUtils3.viewToBitmap(logoInclude, true);
        Bitmap scrollBitmap = BitmapUtils3.viewToBitmap(scrollView, false);
        //恢复标题和更新规则
        titleView.setText(orgTitle);
        context.findViewById(R.id.update_ranking_layout).setVisibility(View.VISIBLE);
        context.findViewById(R.id.refresh_member_ranking).setVisibility(View.VISIBLE);
        // Snapshot failures are checked only after restoring, so a failure cannot leave the screen
        // altered.
        if (null == logoBitmap || null == scrollBitmap ) {
            return null;
        }

        View verticalView = new View(context);
        // Background height is both strips minus the overlap; e.g. a 300 px logo, a 2000 px scroll
        // snapshot and 80dp = 240 px on a 3x screen give 2060 px.
        int totalHeight = logoBitmap.getHeight() + scrollBitmap.getHeight() - MemberRankingShareActivity.overlapPx;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        verticalView.setLayoutParams(lp);
        CommonImageProloadUtil.loadBackground(verticalView, "http://images.example/tfs/TB1Vh5TeLWG3KVjSZFPXXXaiXXa-1125-2001.jpg");

        // The view is not attached to a window, so it is measured and laid out by hand before
        // drawing. Its width matches the scroll content, and its height is forced to
        // totalHeight.
        verticalView.measure(View.MeasureSpec.makeMeasureSpec(scrollBitmap.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY));
        verticalView.layout(0, 0, verticalView.getMeasuredWidth(), totalHeight);
        Bitmap viewBitmap = BitmapUtils3.viewToBitmap(verticalView, false);
        if (null == viewBitmap) {
            return null;
        }
        // Argument order sets the stacking: background at the bottom, scroll content over it, logo
        // on top.
        return mergeBitmaps(viewBitmap, scrollBitmap, logoBitmap);
    }

    /**
     * Draws onto a mutable ARGB_8888 copy of the bottom bitmap, so its size sets the output size.
     * The middle bitmap is centred at the top; the top bitmap is centred and starts overlapPx
     * above the middle's lower edge, so with a 2000 px middle and 240 px overlap it starts at y
     * 1760 and a 300 px logo ends at 2060, the background's bottom. All three inputs are recycled,
     * so callers must not use them afterwards.
     */
    private static Bitmap mergeBitmaps(Bitmap bottomBitmap, Bitmap middleBitmap, Bitmap topBitmap) {
        Bitmap middleResBitmap = bottomBitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(middleResBitmap);
        // A null source rectangle draws the whole bitmap into dst; since dst has the bitmap's own
        // size, nothing is stretched.
        Rect src = null;
        Rect dst = new Rect();

        dst.top = 0;
        // Centring offset; e.g. a 1080-wide background and a 1000-wide strip give left 40, and a
        // wider strip gives a negative offset and is cut at both edges.
        dst.left = (bottomBitmap.getWidth() - middleBitmap.getWidth()) / 2;
        dst.right = dst.left + middleBitmap.getWidth();
        dst.bottom = dst.top + middleBitmap.getHeight();
        canvas.drawBitmap(middleBitmap, src, dst, null);

        dst = new Rect();
        dst.top = middleBitmap.getHeight() - overlapPx;;
        dst.left = (bottomBitmap.getWidth() - topBitmap.getWidth()) / 2;
        dst.right = dst.left + topBitmap.getWidth();
        dst.bottom = dst.top + topBitmap.getHeight();
        canvas.drawBitmap(topBitmap, src, dst, null);

        ShareUtil.recyclerBitmap(bottomBitmap);
        ShareUtil.recyclerBitmap(middleBitmap);
        ShareUtil.recyclerBitmap(topBitmap);

        return middleResBitmap;
    }

    /**
     * Falls back to a fixed download page when the channel URL is null or empty;
     * buildRankingBitmap treats a null result from ShareUtil as failure.
     */
    @Nullable
    private static Bitmap createQrCode(String url) {
        String shareUrl = TextUtils.isEmpty(url) ? "https://market.example/markets/app/download?s=qrbdiamond&spm=dianying.qrbdiamond.1.1&sceneid=355444"
                : url;
        return ShareUtil.getShareDownloadQrCode(shareUrl);
    }

    /**
     * Channels form one string of hex codes: replace drops every occurrence of the Alipay timeline
     * code and the save-to-local code is appended at the end.
     */
    @Override
    public void resetShareChannels() {
        String channels = getConfigShareChannels();
        channels = channels.replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), "");
        channels += ShareChannel.SAVELOCAL.getHexValueString();
        shareMenu.setChannels(channels);
    }

    public boolean showShareTitle() {
        return false;
    }

    /**
     * Weibo gets a fixed text and other channels none; the image comes only from MemoryCache under
     * the key openShareActivity wrote.
     */
    @Override
    public ShareContent getShareInfo(int sharetype) {
        ShareContent shareContent = new ShareContent();
        shareContent.setContent(sharetype == ShareChannel.WEIBO.value ? "我的淘票票黑钻排名!" : null);
        shareContent.kind = new ShareContent.ShareContentKind();
        shareContent.kind.value = ShareKind.MEMBER_RANKING.getKindValue();
        shareContent.kind.name = ShareKind.MEMBER_RANKING.getKindName();
        shareContent.shareType = 1;
        shareContent.addImage(MemoryCache.getInstance().get(shareImageUrlKey));

        return shareContent;
    }
}
