/*
 * Shows a dialog-style list of payment rewards taken from the "paymentresultdata" extra, and
 * finishes at once when there is no model or no rewards. onCreate logs the reward ids joined by
 * "|" and inflates one PaymentResultItem per reward into the container. After the last item is
 * laid out, it loads up to three background images and limits the scroller's height when there is
 * more than one reward. loadImage resizes the header and tail views to the image's aspect ratio,
 * while loadImage2 stretches the middle image vertically to its view's height. FeatureToggle is
 * enabled at the end of a full onCreate and disabled in onDestroy only when toggleEnabled shows it
 * was enabled.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketActivity;
import com.taobao.movie.android.app.order.ui.item.PaymentResultItem;
import com.taobao.movie.android.common.sync.XPToast.PaymentResultToastHandler;
import com.taobao.movie.android.common.sync.XPToast.XPToastModel.PaymentResultToastModel;
import com.taobao.movie.android.common.sync.XPToast.XPToastModel.PaymentResultToastModel.RewardsBean;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.FeatureToggle;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils6;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class PaymentResultToastActivity extends BaseActivity {

    private ScrollView redPacketItemScroller;
    /**
     * Items in reward order, filled in onCreate; the posted layout task reads the first item's
     * bound view to measure its height.
     */
    private List<PaymentResultItem> itemList = new ArrayList<>();
    private PaymentResultToastModel paymentResultToast;
    private ViewGroup redPacketContent;
    /**
     * Becomes true only when onCreate reaches its end, so an early finish for missing rewards
     * leaves it false and onDestroy skips the disable.
     */
    private boolean toggleEnabled;

    /**
     * 纵向缩放图片到指定高度（高度不大于1时取20dp）
     * @param orginBitmap 原图
     * @param newHeight 新图的高度
     * @return 新的bitmap
     */
    private Bitmap covertBitmap(Bitmap orginBitmap, int newHeight) {

        Matrix matrix = new Matrix();
        // Only the vertical axis is scaled, by target height divided by source height: a 100 px
        // tall bitmap and a 250 px view give a factor of 2.5. A height of 0 or 1, as before
        // layout, falls back to 20dp in pixels.
        matrix.postScale(1f, (float)(newHeight > 1 ? newHeight : DensityUtil4.dpToPx(20.0f))/ orginBitmap.getHeight());

        // The matrix is applied over the whole source, so the result keeps the source width and
        // takes the scaled height; filtering is off.
        return Bitmap.createBitmap(orginBitmap, 0, 0, orginBitmap.getWidth(), orginBitmap.getHeight(), matrix, false);
    }

    /**
     * Launches TinyRedPacketActivity, not this class, with the model keyed by its class name and
     * the current spm, and uses an alpha fade transition.
     */
    public static void start(Activity activity, TinyRedPacketMo tinyRedPacketMo){
        Intent intent = new Intent(activity, TinyRedPacketActivity.class);
        intent.putExtra(TinyRedPacketMo.class.getName(), tinyRedPacketMo);
        intent.putExtra("spm", UtTracker.spmTracker.getSpm());
        activity.startActivity(intent);
        activity.overridePendingTransition(com.taobao.movie.android.business.R.anim.alpha_in,
                com.taobao.movie.android.business.R.anim.alpha_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_red_packet_activity);

        paymentResultToast = (PaymentResultToastModel) getIntent().getSerializableExtra("paymentresultdata");

        // Returning here skips all setup, including the tracking event and the toggle.
        if (paymentResultToast == null || CollectionUtils6.isEmpty(paymentResultToast.rewards)) {
            finish();
            return;
        }
        // Every id except the last is followed by "|": ids a, b and c give "a|b|c", and a single
        // id gives just that id.
        String rewardIds = "";
        for (int i = 0; i < paymentResultToast.rewards.size(); i++) {
            RewardsBean bean = paymentResultToast.rewards.get(i);
            if (i != paymentResultToast.rewards.size() - 1) {
                rewardIds = StringUtils6.concat(StringBuilderUtil2.createBuilder(rewardIds), bean.rewardId, "|");
                continue;
            }
            rewardIds = StringBuilderUtil2.createBuilder(rewardIds).append(bean.rewardId).toString();
        }
        UtTracker2.trackControlOnPage("Page_All", "Payment_Rights_Dialog", "index", rewardIds);

        ((TextView)findViewById(R.id.red_packet_title)).setText(paymentResultToast.title);
        ((TextView)findViewById(R.id.red_packet_sub_title)).setText(paymentResultToast.subTitle);

        View dialogClose = findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onClicked(View v) {
                UtTracker2.trackControlOnPage("Page_All", "Payment_Rights_Dialog_Dismiss");
                // The handler is reset before finishing, so closing the dialog also clears its
                // state.
                PaymentResultToastHandler.getInstance().reset();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        final ImageView headerImg = findViewById(R.id.head_bg);
        final ImageView middleImg = findViewById(R.id.middle_bg);
        final ImageView tailImg = findViewById(R.id.tail_bg);
        redPacketContent = findViewById(R.id.red_packet_container);
        redPacketItemScroller = findViewById(R.id.red_packet_item_scroller);
        // This is non-null whenever the loop runs, which is always here because empty rewards
        // already returned. Posting on its view defers the work until the views are attached and
        // measured, so the later getHeight and getWidth calls return real sizes.
        PaymentResultItem lastItem = null;
        for (RewardsBean bean : paymentResultToast.rewards) {
            PaymentResultItem paymentResultItem = new PaymentResultItem(bean, null);
            lastItem = paymentResultItem;
            // The layout is inflated against the container for its layout params but not attached,
            // then added explicitly so the holder keeps the view.
            PaymentResultItem.ViewHolder viewHolder = new PaymentResultItem.ViewHolder(getLayoutInflater().inflate(paymentResultItem.getLayoutId(), redPacketContent, false));
            redPacketContent.addView(viewHolder.itemView);
            paymentResultItem.loadData(viewHolder);
            itemList.add(paymentResultItem);
        }
        if (lastItem != null) {
            ((PaymentResultItem.ViewHolder) lastItem.getBoundHolder()).itemView.post(new Runnable() {
                public void run() {
                    // Url index 0 is the header and 1 the tail, which need at least two urls;
                    // index 2 is the middle, which needs at least three.
                    if (paymentResultToast != null && !CollectionUtils6.isEmpty(paymentResultToast.backLogoUrls)
                            && paymentResultToast.backLogoUrls.size() >= 2) {
                        //header背景
                        loadImage(headerImg, paymentResultToast.backLogoUrls.get(0));
                        //footer背景
                        loadImage(tailImg, paymentResultToast.backLogoUrls.get(1));
                    }

                    //中间背景
                    if (paymentResultToast != null && !CollectionUtils6.isEmpty(paymentResultToast.backLogoUrls)
                            && paymentResultToast.backLogoUrls.size() >= 3) {
                        loadImage2(middleImg, paymentResultToast.backLogoUrls.get(2));

                    }

                    // With more than one reward, the scroller is set to 1.8 times the first item's
                    // height: a 200 px item gives 360 px, so about one and four-fifths items show
                    // and the rest scroll. A single reward leaves the layout height unchanged.
                    if (itemList.size() > 1) {
                        int height = 0;
                        //显示1个
                        for (int i = 0; i < 1; i++) {
                            PaymentResultItem paymentResultItem = itemList.get(i);
                            View itemView = ((PaymentResultItem.ViewHolder) paymentResultItem.getBoundHolder()).itemView;
                            height += itemView.getHeight();
                        }
                        ViewGroup.LayoutParams params = redPacketItemScroller.getLayoutParams();
                        params.height = (int) (0.8f * height + height);
                        redPacketItemScroller.setLayoutParams(params);
                    }
                }
            });
        }
        // Enabled only after all views are built; onDestroy pairs this with a single disable.
        FeatureToggle.enable();
        toggleEnabled = true;
    }

    /**
     * 加载背景图，并按图片宽高比调整view高度
     */
    private void loadImage(final ImageView imageView, String url) {
        // Skips the load for an empty url, a null view or an activity that is no longer alive.
        if (TextUtils.isEmpty(url) || imageView == null || !UiUtils.isActivityAlive(this)) {
            return;
        }
        MoImageDownloader.getInstance().load(url).download(new DownloadImgListener() {
            @Override
            public void onDownloaded(@Nullable String url, Object obj) {
                final Bitmap bitmap = (Bitmap) obj;
                // The download completes asynchronously, so the activity's state is checked again
                // before touching the view.
                if (null != bitmap && UiUtils.isActivityAlive(PaymentResultToastActivity.this)) {

                    if (imageView.getWidth() != 0) {
                        // The height keeps the bitmap's ratio at the view's current width: a 1080
                        // px wide view and a 750×300 bitmap give 1080×300/750 = 432 px. When the
                        // width is still 0, the layout height is left alone.
                        int imgHeight1 = imageView.getWidth() * bitmap.getHeight() / bitmap.getWidth();
                        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) imageView.getLayoutParams();
                        params.height = imgHeight1;
                        imageView.setLayoutParams(params);
                    }
                    // Any throwable from setting the bitmap is caught and dropped, leaving the
                    // view as it was.
                    try {
                        imageView.setImageBitmap(bitmap);
                    } catch (Throwable t) {
                    }
                }
            }

            // A failed download changes nothing, so the view keeps its layout height and has no
            // image.
            @Override
            public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
            }
        });
    }

    /**
     * 加载中间背景，图片高度缩放为view的高度
     * @param imageView 背景view
     * @param url 背景图地址
     */
    private void loadImage2(final ImageView imageView, String url) {
        if (TextUtils.isEmpty(url) || imageView == null || !UiUtils.isActivityAlive(this)) {
            return;
        }
        MoImageDownloader.getInstance().load(url).download(new DownloadImgListener() {
            @Override
            public void onDownloaded(@Nullable String url, Object obj) {
                final Bitmap bitmap = (Bitmap) obj;
                // Posted to the view so the scaling reads the view's height on its thread after
                // layout; the null and alive checks run inside the posted task.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != bitmap && UiUtils.isActivityAlive(PaymentResultToastActivity.this)) {
                            try {
                                imageView.setImageBitmap(covertBitmap(bitmap, imageView.getHeight()));
                            } catch (Throwable t) {
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disables the toggle once and clears the flag, so the enable and disable calls stay
        // paired.
        if (toggleEnabled) {
            FeatureToggle.disable();
            toggleEnabled = false;
        }
    }
}
