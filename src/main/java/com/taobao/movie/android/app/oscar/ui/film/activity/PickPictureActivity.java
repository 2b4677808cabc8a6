/*
 * Shows one poster image for the user to confirm. The URL comes in through the
 * KEY_COMMENT_POSTER_URL extra and is shown in a zoomable view. On confirm it is sent back under
 * the same key with RESULT_OK, and cancel closes the page without setting a result.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MZoomImageView;
import com.taobao.movie.android.trade.R;

public class PickPictureActivity extends BaseActivity implements View.OnClickListener {
    private MZoomImageView imageView;
    private String imgUrl;
    private TextView ok;
    private TextView cancel;
    private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_picture);
        setUTPageName("Page_MVPhotoBrowser");
        imageView = findViewById(R.id.film_poster);
        // Starts playback on the inner image view when it exists, before any URL has been set.
        if (imageView.getImageView() != null) {
            imageView.getImageView().startPlay();
        }
        ok = findViewById(R.id.confirm);
        cancel = findViewById(R.id.cancel);
        if (getIntent() != null) {
            imgUrl = getIntent().getStringExtra("KEY_COMMENT_POSTER_URL");
        }
        // With no URL the page closes at once and the buttons get no listeners.
        if (TextUtils.isEmpty(imgUrl)) {
            finish();
            return;
        }
        imageView.setImageUrl(imgUrl);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, view});
        } else if (R.id.confirm == view.getId()) {
            Intent data = new Intent();
            data.putExtra("KEY_COMMENT_POSTER_URL", imgUrl);
            // The caller reads the chosen URL back under the same extra key it sent.
            setResult(RESULT_OK, data);
            finish();
        } else if (R.id.cancel == view.getId()) {
            // Closing without setResult leaves the default RESULT_CANCELED for the caller.
            finish();
        }
    }
}
