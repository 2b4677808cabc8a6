/*
 * Shows a share menu for a screenshot stored on the device. A caller launches it through either
 * start method with an image path and a shot type. onCreate checks both, shows a cancelable
 * progress dialog and calls downLoadImage, which decodes the file on a LoadShareImageTask worker,
 * stores the bitmap in shareImage and then dismisses the dialog. The overrides of the base share
 * activity narrow the channel list, log the chosen channel and build the share content. For WeChat
 * that content may be a mini-program page link instead of the bare image.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.alibaba.pictures.share.common.ui.BaseShareActivity;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.taobao.movie.android.app.share.ShareKind;

import java.net.URLEncoder;

public class ShotShareActivity extends BaseShareActivity {
    private static final String IMAGE_PATH = "IMAGE_PATH";
    private static final String SHOT_TYPE = "SHOT_TYPE";
    private static transient IpChange $ipChange;
    /**
     * Image path and shot type read from the launch intent in onCreate; both are non-empty
     * whenever the activity gets past onCreate.
     */
    private String imagePath;
    private String shotType;

    /**
     * Decodes the image file off the main thread. With the raw AsyncTask type, params arrive as
     * Object[] and the result as Object, so the String[] and Bitmap casts rely on downLoadImage
     * passing a String[].
     */
    public class LoadShareImageTask extends AsyncTask {
        private static transient IpChange $ipChange;

        private LoadShareImageTask() {
        }

        protected Bitmap decodeBitmap(String... strArr) {
            IpChange ipChange = $ipChange;
            // When the runtime reports support for this id, the whole call goes to ipChange with
            // its arguments packed in an array and the body below is skipped; the other methods
            // follow the same pattern.
            if (AndroidInstantRuntime.support(ipChange, "11112")) {
                return (Bitmap) ipChange.ipc$dispatch("11112", new Object[]{this, strArr});
            } else if (strArr == null || strArr.length == 0 || strArr[0] == null) {
                return null;
            } else {
                return BitmapFactory.decodeFile(strArr[0]);
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return decodeBitmap((String[]) params);
        }

        @Override
        protected void onCancelled() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "11113")) {
                ipChange.ipc$dispatch("11113", new Object[]{this});
                return;
            }
            super.onCancelled();
            // Cancelling still closes the progress dialog, because onPostExecute does not run
            // after a cancel.
            ShotShareActivity.this.dismissProgressDialog();
        }

        @Override
        protected void onPostExecute(Object result) {
            applyShareImage((Bitmap) result);
        }

        protected void applyShareImage(Bitmap bitmap) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "11114")) {
                ipChange.ipc$dispatch("11114", new Object[]{this, bitmap});
                return;
            }
            // Stores the bitmap, possibly null, where getShareInfo reads it, then closes the
            // dialog opened in onCreate.
            super.onPostExecute(bitmap);
            ShotShareActivity.this.shareImage = bitmap;
            ShotShareActivity.this.dismissProgressDialog();
        }
    }

    /**
     * Opens the activity only when both the image path str and the shot type str2 are non-empty,
     * and otherwise does nothing. The extras in bundle are added afterwards, so a key named
     * IMAGE_PATH or SHOT_TYPE in it replaces the values set above.
     */
    public static void start(Context context, String str, String str2, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11191")) {
            ipChange.ipc$dispatch("11191", new Object[]{context, str, str2, bundle});
            return;
        }
        boolean isEmpty = TextUtils.isEmpty(str);
        if (!isEmpty && !TextUtils.isEmpty(str2)) {
            Intent intent = new Intent(context, ShotShareActivity.class);
            intent.putExtra(IMAGE_PATH, str);
            intent.putExtra(SHOT_TYPE, str2);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Like the four-argument start but with no extra data, so the WeChat branch of getShareInfo,
     * which needs a source extra, never applies to launches made this way.
     */
    public static void start(Context context, String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11192")) {
            ipChange.ipc$dispatch("11192", new Object[]{context, str, str2});
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            if (!TextUtils.isEmpty(str2)) {
                Intent intent = new Intent(context, ShotShareActivity.class);
                intent.putExtra(IMAGE_PATH, str);
                intent.putExtra(SHOT_TYPE, str2);
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11188")) {
            ipChange.ipc$dispatch("11188", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        this.imagePath = getIntent().getStringExtra(IMAGE_PATH);
        this.shotType = getIntent().getStringExtra(SHOT_TYPE);
        // Both extras are needed to load and label the share; if either is missing, the activity
        // closes at once.
        if (!TextUtils.isEmpty(this.imagePath) && !TextUtils.isEmpty(this.shotType)) {
            showProgressDialog("", true, new DialogInterface.OnCancelListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "11082")) {
                        ipChange.ipc$dispatch("11082", new Object[]{this, dialogInterface});
                        return;
                    }
                    // Cancelling the wait dialog abandons the share by closing the activity.
                    ShotShareActivity.this.finish();
                }
            });
            downLoadImage(this.imagePath, true);
        } else {
            finish();
        }
    }

    @Override
    public void resetShareChannels() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11189")) {
            ipChange.ipc$dispatch("11189", new Object[]{this});
            return;
        }
        // Removes the hex codes of five channels from the configured channel string and leaves the
        // rest for the menu; a code that is absent from the string leaves it unchanged.
        String replace = getConfigShareChannels().replace(ShareChannel.WEIXIN_FRIEND.getHexValueString(), "").replace(ShareChannel.WEIBO.getHexValueString(), "").replace(ShareChannel.QZONE.getHexValueString(), "").replace(ShareChannel.SAVELOCAL.getHexValueString(), "").replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), "");
        shareMenu.setChannels(replace);
    }

    @Override
    public void shareStart(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11190")) {
            ipChange.ipc$dispatch("11190", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // Logs the click with the channel number as text, so 3 becomes "3", before the base class
        // carries out the share.
        onUTButtonClick("ScreenCaptureShare", "channel", i + "");
        super.shareStart(i);
    }

    @Override
    public ShareContent getShareInfo(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11187")) {
            return (ShareContent) ipChange.ipc$dispatch("11187", new Object[]{this, Integer.valueOf(i)});
        }
        ShareContent shareContent = new ShareContent();
        shareContent.kind = new ShareContent.ShareContentKind();
        shareContent.kind.value = ShareKind.SCREEN_SHOT.getKindValue();
        shareContent.kind.name = ShareKind.SCREEN_SHOT.getKindName();
        // For example, a shot type of Schedule_List gives Share_Screenshot-Schedule_List.
        shareContent.url4UT = "Share_Screenshot-" + this.shotType;
        // The mini-program id defaults to empty, which sends WeChat down the plain image path
        // below; the share mode defaults to "1".
        String configCenterString = ConfigUtil.getConfigCenterString("wxMiniId", "");
        String configCenterString2 = ConfigUtil.getConfigCenterString("wxTestShareMode", "1");
        // WeChat shares a mini-program page only when one is configured and a source was passed in
        if (i != ShareChannel.WEIXIN.value || TextUtils.isEmpty(configCenterString) || getIntent().getExtras() == null || TextUtils.isEmpty(getIntent().getExtras().getString("source", ""))) {
            // Plain image share: without a decoded bitmap there is nothing to send, so only a
            // toast is shown and the content goes back without an image.
            if (this.shareImage != null) {
                shareContent.setContent("来自@示例应用");
                shareContent.shareType = 1;
                shareContent.addImage(this.imagePath, this.shareImage);
            } else {
                toast("分享参数有误", 0);
            }
        } else {
            Bundle extras = getIntent().getExtras();
            // Cinema name is read from cinemaname first, and from cinemaName if that is empty.
            String string = extras.getString("cinemaname");
            String str = "";
            if ("Select_Seat".equals(this.shotType)) {
                str = extras.getString("showId");
                ScheduleMo scheduleMo = (ScheduleMo) extras.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO");
                // The schedule id comes from the serialized ScheduleMo; a missing object, an empty
                // id or -1 falls back to the scheduleid extra.
                String str2 = scheduleMo != null ? scheduleMo.id : "";
                if ("-1".equals(str2) || TextUtils.isEmpty(str2)) {
                    str2 = extras.getString("scheduleid");
                }
                if (TextUtils.isEmpty(string)) {
                    string = extras.getString("cinemaName");
                }
                // The cinema id is tried under three keys in order: KEY_CINEMA_ID, then cinemaid,
                // then cinemaId.
                String string2 = extras.getString("KEY_CINEMA_ID");
                if (TextUtils.isEmpty(string2)) {
                    string2 = extras.getString("cinemaid");
                }
                if (TextUtils.isEmpty(string2)) {
                    string2 = extras.getString("cinemaId");
                }
                String string3 = extras.getString("sqm", "");
                // Builds the seat page link from the values above; only the cinema name is
                // URL-encoded.
                StringBuilder sb = new StringBuilder();
                sb.append("https://h5.m.movietickets.example/app/moviemain/pages/seat/index.html?cinemaid=");
                sb.append(string2);
                sb.append("&cinemaname=");
                sb.append(URLEncoder.encode(string));
                sb.append("&scheduleid=");
                sb.append(str2);
                sb.append("&showid=");
                sb.append(str);
                sb.append("&spm=a2115o.8783912&sqm=");
                sb.append(string3);
                sb.append("&from=wechat");
                str = sb.toString();
                shareContent.setTitle("一起去看《" + extras.getString("showName") + "》");
            } else if ("Schedule_List".equals(this.shotType)) {
                String string4 = extras.getString("showId", "");
                String string5 = extras.getString("tabTo", "");
                // Here string is reused to hold the cinema id, not the name.
                string = extras.getString("cinemaId", "");
                shareContent.setTitle("一起选场电影吧，就在《" + extras.getString("cinemaName") + "》");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("https://h5.m.movietickets.example/app/moviemain/pages/show-list/index.html?cinemaid=");
                sb2.append(string);
                sb2.append("&tabTo=");
                sb2.append(string5);
                sb2.append("&showid=");
                sb2.append(string4);
                sb2.append("&spm=a2115o.Page_MVScheduleList&sqm=");
                sb2.append(extras.getString("sqm", ""));
                sb2.append("&from=wechat");
                str = sb2.toString();
            }
            // Any other shot type leaves str empty, so the mini-program share gets an empty url.
            shareContent.setUrl(str);
            shareContent.miniUrl = configCenterString;
            // The mini-program case uses share type 4 together with the mini id and mode from
            // config, whereas the image path above uses 1.
            shareContent.shareType = 4;
            shareContent.shareMode = configCenterString2;
            shareContent.setContent("来自@示例应用");
            shareContent.addImage(this.imagePath, this.shareImage);
        }
        return shareContent;
    }

    @Override
    public void downLoadImage(String str, boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11186")) {
            ipChange.ipc$dispatch("11186", new Object[]{this, str, Boolean.valueOf(z)});
        } else if (TextUtils.isEmpty(str)) {
            dismissProgressDialog();
        } else {
            new LoadShareImageTask().execute(new String[]{str});
        }
    }
}
