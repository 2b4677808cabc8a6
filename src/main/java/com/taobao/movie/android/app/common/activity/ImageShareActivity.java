/*
 * Share screen for one or more image URLs. The static start overloads pack the URLs, and
 * optionally an id, page name and source, into an intent. onCreate reads them back, shows a
 * cancellable progress dialog and downloads the first image as a bitmap at 2200×2200. getShareInfo
 * needs that bitmap as shareImage: it builds a ShareContent with the first image and up to eight
 * more URLs, or shows a toast when the bitmap is missing. The activity finishes when the URLs are
 * missing, when the dialog is cancelled, and after a share completes or fails.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;
import com.alibaba.pictures.share.common.share.ShareException;

import java.util.ArrayList;
import java.util.List;

public class ImageShareActivity extends BaseShareActivity {

    /**
     * Cap on images per share: the first image plus indices 1 through 8, nine in total.
     */
    private static final int MAX_IMG_SIZE = 9;
    /**
     * Intent extra key that the start overloads write and onCreate reads.
     */
    private static final String IMAGE_URLS = "IMAGE_URLS";
    private List<String> imageUrls;

    private static transient IpChange $ipChange;

    public static void start(final Context context, final String imageUrl) {
        // As in every method here, a key supported by the IpChange hook forwards the call and
        // skips the body.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11182")) {
            ipChange.ipc$dispatch("11182", new Object[]{context, imageUrl});
            return;
        }

        // An empty URL launches nothing; otherwise the URL is wrapped in a one-element list and
        // passed to the list overload.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        new Intent(context, ImageShareActivity.class);
        ArrayList<String> imageUrlList = new ArrayList<String>(1);
        imageUrlList.add(imageUrl);
        start(context, imageUrlList);
    }

    public static void start(final Context context, final ArrayList<String> imageUrls) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11183")) {
            ipChange.ipc$dispatch("11183", new Object[]{context, imageUrls});
            return;
        }

        // A null or empty list starts nothing, so onCreate's own emptiness check is reached only
        // through the intent path.
        if (CollectionUtils.isEmpty(imageUrls)) {
            return;
        }

        Intent intent = new Intent(context, ImageShareActivity.class);
        intent.putStringArrayListExtra(IMAGE_URLS, imageUrls);
        context.startActivity(intent);
    }

    public static void start(final Context context, final String imageUrl, String id, String utPageName, String source) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11184")) {
            ipChange.ipc$dispatch("11184", new Object[]{context, imageUrl, id, utPageName, source});
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ArrayList<String> imageUrlList = new ArrayList<String>(1);
        imageUrlList.add(imageUrl);

        Intent intent = new Intent(context, ImageShareActivity.class);
        intent.putStringArrayListExtra(IMAGE_URLS, imageUrlList);

        // Each optional extra is written only when non-empty, so getShareInfo sees blank values as
        // absent keys.
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("id", id);
        }

        if (!TextUtils.isEmpty(utPageName)) {
            intent.putExtra("utPageName", utPageName);
        }

        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("source", source);
        }


        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11178")) {
            ipChange.ipc$dispatch("11178", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);
        // The list read back from the intent; when it is absent or empty the activity finishes
        // before any download starts.
        imageUrls=getIntent().getStringArrayListExtra(IMAGE_URLS);
        if (CollectionUtils.isEmpty(imageUrls)) {
            finish();
            return;
        }
        // Inherited size fields; they are set before the download because downLoadImage and
        // getShareInfo both pass them to CDNHelper.
        defaultWidth = 2200;
        defaultHeight = 2200;
        // Cancelling the dialog closes the screen; on success the download callback dismisses it
        // instead.
        showProgressDialog("", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "11195")) {
                    ipChange.ipc$dispatch("11195", new Object[]{this, dialog});
                    return;
                }

                finish();
            }
        });
        // Only the first URL is fetched as a bitmap; the other images are shared by URL alone.
        downLoadImage(imageUrls.get(0), true);
    }

    @Override
    public void shareComplete(final int shareType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11180")) {
            ipChange.ipc$dispatch("11180", new Object[]{this, shareType});
            return;
        }

        // Completion and failure both end the screen the same way.
        finish();
    }

    @Override
    public void shareException(final int shareType, final ShareException e) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11181")) {
            ipChange.ipc$dispatch("11181", new Object[]{this, shareType, e});
            return;
        }

        finish();
    }

    @Override
    public void resetShareChannels() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11179")) {
            ipChange.ipc$dispatch("11179", new Object[]{this});
            return;
        }

        // The channel list is a string of hex codes. Every occurrence of the ALIPAY_TIMELINE code
        // is removed by string replace, and the SAVELOCAL code is appended at the end.
        String channels = getConfigShareChannels();
        channels = channels.replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), "");
        channels = channels + ShareChannel.SAVELOCAL.getHexValueString();
        shareMenu.setChannels(channels);
    }

    @Override
    public ShareContent getShareInfo(final int shareType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11177")) {
            return (ShareContent)ipChange.ipc$dispatch("11177", new Object[]{this, shareType});
        }

        ShareContent shareContent = new ShareContent();
        shareContent.kind = new ShareContent.ShareContentKind();
        shareContent.kind.value = ShareKind.IMAGE.getKindValue();
        shareContent.kind.name = ShareKind.IMAGE.getKindName();
        // Tracking URL for the first image at the 2200×2200 size.
        shareContent.url4UT=CDNHelper.getInstance().getImageUrl(this, defaultWidth, defaultHeight, imageUrls.get(0));
        if(getIntent()!=null){
            String id = getIntent().getStringExtra("id");
            String from = getIntent().getStringExtra("source");
            String utPageName = getIntent().getStringExtra("utPageName");
            // LinkedHashMap keeps insertion order id, page, source; the map is set even when it
            // ends up empty.
            java.util.Map<String, String> extra = new java.util.LinkedHashMap<>();
            if (!TextUtils.isEmpty(id)) {
                extra.put("share_show_id", id);
            }
            if (!TextUtils.isEmpty(utPageName)) {
                extra.put("share_source_page", utPageName);
            }
            if (!TextUtils.isEmpty(from)) {
                extra.put("share_from", from);
            }
            shareContent.setExtraInfo(extra);
        }
        // With no usable bitmap yet (download pending, failed or null), the user sees a toast and
        // the content comes back without images or text.
        if (shareImage == null || shareImage.getHeight() <= 0 || shareImage.getWidth() <= 0) {
            toast("分享参数有误", Toast.LENGTH_SHORT);
        } else {
            shareContent.setContent("来自@示例影票");
            // Only the first image carries the downloaded bitmap; the later images are added by
            // URL only.
            shareContent.addImage(CDNHelper.getInstance().getImageUrl(this, defaultWidth, defaultHeight, imageUrls.get(0)), shareImage);
            shareContent.shareType = 1;
            if(imageUrls.size()>1){
                // With 12 URLs, i runs 1 through 8, adding eight more images after the first for a
                // total of nine.
                for(int i=1;i<imageUrls.size()&&i<MAX_IMG_SIZE;i++){
                    shareContent.addImage(CDNHelper.getInstance().getImageUrl(this, defaultWidth, defaultHeight, imageUrls.get(i)));
                }
            }
        }

        return shareContent;
    }

    @Override
    public void downLoadImage(final String url, final boolean isStart) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11176")) {
            ipChange.ipc$dispatch("11176", new Object[]{this, url, isStart});
            return;
        }

        if (TextUtils.isEmpty(url)) {
            dismissProgressDialog();
            return;
        }
        // The URL is rewritten for the 2200×2200 size. GIF URLs then get a fixed suffix appended,
        // while other URLs are used as CDNHelper returns them.
        String realUrl = CDNHelper.getInstance().getImageUrl(this, defaultWidth, defaultHeight, url);
        if(realUrl.endsWith(".gif")){
            realUrl+="_2200x2200q60s100.jpg_.webp";
        }
        WidgetHelper.download(realUrl, defaultWidth, defaultHeight, new WidgetHelper.DownloadResultListener() {

            @Override
            public void onSuccess(Bitmap ret) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "11237")) {
                    ipChange.ipc$dispatch("11237", new Object[]{this, ret});
                    return;
                }

                // Results that arrive after the activity starts finishing are dropped. A null
                // bitmap dismisses the dialog but leaves shareImage unset, so getShareInfo shows
                // its toast.
                if (!isFinishing()) {
                    dismissProgressDialog();
                    if (ret == null) {
                        return;
                    }
                    shareImage = ret;
                }
            }
        });
    }
    @Override
    public boolean autoClose(int shareType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11175")) {
            return ((Boolean)ipChange.ipc$dispatch("11175", new Object[]{this, shareType})).booleanValue();
        }

        // Returns false for every share type; this class finishes itself in shareComplete and
        // shareException instead.
        return false;
    }

}
