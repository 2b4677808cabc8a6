/*
 * A banner view that downloads an image from a URL, scales it to the screen width and shows it,
 * hiding the image view when loading or scaling yields nothing. Inflation happens once per
 * constructor, and showView can then be called with each new URL.
 */
package com.taobao.movie.android.app.ui.schedule.activityitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.ImageHelper;

import unnamed.AppEntry;
import unnamed.BitmapUtils;
import unnamed.DensityUtil4;

public class BannerImageView extends RelativeLayout implements View.OnClickListener {

    /**
     * Image target from the inflated layout, which is shown or hidden according to the outcome of
     * each download.
     */
    private SimpleDraweeView simpleDraweeView;

    public BannerImageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates into this layout itself, so the found child belongs to this view, and registers
     * this view as its own click listener.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.schedule_happy_money_item, this, true);
        simpleDraweeView = findViewById(R.id.remote_activity_tag);
        setOnClickListener(this);
    }

    /**
     * Loads through the application context rather than the view's context, and sets the outcome
     * on the image view only inside the callback.
     */
    public void showView(String url) {
        ImageHelper.loadBitmap(AppEntry.INSTANCE.getApplication(), url, new ImageHelper.DownloadImgListener() {
            @Override
            public void onFail(int failCode, String imgUrl) {
                // A failed download collapses the image with GONE, so the banner takes no space.
                simpleDraweeView.setVisibility(GONE);
            }

            @Override
            public void onDownloaded(String imgUrl, Object imgObj) {
                // The downloaded object is cast directly to Bitmap, so the loader is expected to
                // hand back a Bitmap for this call.
                Bitmap bitmap = (Bitmap) imgObj;
                Bitmap result = BitmapUtils.scaleBitmap(bitmap, DensityUtil4.getScreenWidth());
                // A null result from scaling is handled like a failure, by hiding the image.
                if (result != null) {
                    simpleDraweeView.setVisibility(VISIBLE);
                    simpleDraweeView.setImageBitmap(result);
                } else {
                    simpleDraweeView.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Clicks are registered in init but this handler has an empty body.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Layout inflation and click wiring happen in each constructor.
     */
    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
