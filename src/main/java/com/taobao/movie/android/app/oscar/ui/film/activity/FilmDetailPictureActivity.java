/*
 * Shows a film's trailer or image URLs in the inherited picture viewer for a show id taken from
 * the launching intent. onCreate builds the two services and a result listener, reads the extras,
 * then calls requestData, which tags the query with this activity's hashCode so onDestroy can
 * cancel it. The listener judges emptiness by category and passes received data to
 * handleImageMoWithFirstPic, which picks the URL list, puts the poster first and displays it. A
 * state-view event or listener refresh repeats the same request.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonutil.kotlin.ExtensionsKt;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;
import unnamed.StateInfo;

import java.util.ArrayList;

/**
 * 影片海报、预告片
 *
 */
public class FilmDetailPictureActivity extends PictureViewActivity implements StateEventListener {
    /**
     * Checked at the top of each method: when InstrumentAPI.support accepts the method's string
     * id, the call and its arguments go to surgeon$dispatch and the method's own body is skipped;
     * the inner listener has its own flag and id set.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Read from the "showid" and "poster" extras; a null or empty poster means no image is put at
     * the front of the list.
     */
    protected String showId;
    protected String poster;
    /**
     * Zero selects the trailer list; any other value selects the first image type's list, and 2
     * also lets a non-null poster count as data.
     */
    protected int category = 0;
    protected OscarExtService oscarExtService;
    protected RegionExtService regionExtService;

    private FilmDetailPictureListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The services are built before the extras check, so onDestroy can still call cancel when
        // the activity finishes early.
        oscarExtService = new OscarExtServiceImpl();
        regionExtService = new RegionExtServiceImpl();
        listener = new FilmDetailPictureListener(this, this);
        Bundle bundle = getIntent().getExtras();
        // With no extras or no "showid" key the activity finishes at once and no request is sent.
        if (bundle != null) {
            if (bundle.containsKey("showid")) {
                showId = bundle.getString("showid");
                poster = bundle.getString("poster");
                category = ExtensionsKt.getBundleInt(bundle, "category", 0);
                requestData();
                setStateEventListener(this);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Uses the same hashCode tag as requestData, so the query started by this instance is
        // cancelled.
        oscarExtService.cancel(hashCode());
    }

    @Override
    public void onEventListener(String eventType, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, eventType, view});
            return;
        }
        // Any event type is treated as a retry; eventType and view are not read.
        requestData();
    }

    /**
     * 按分类取图片列表，把首图放到最前面后展示
     */
    protected void handleImageMoWithFirstPic(ImagesMo imagesMo, String firstUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, imagesMo, firstUrl});
            return;
        }
        ArrayList<String> urls;
        if (category != 0) {
            urls = getPosterUrls(imagesMo);
        } else {
            urls = getDefaultUrls(imagesMo);
        }
        // A null list is replaced so the poster can still be shown alone.
        if (DataUtil.isEmpty(urls)) {
            urls = new ArrayList<>();
        }
        // Example: trailer [a, b] with poster p gives [p, a, b]; no URLs and no poster shows
        // nothing and leaves the state view unchanged.
        if (!TextUtils.isEmpty(firstUrl)) {
            urls.add(0, firstUrl);
        }
        // The core state is shown only after at least one URL has been handed to the viewer.
        if (!DataUtil.isEmpty(urls)) {
            showImages(urls);
            showState("CoreState");
        }
    }

    @Nullable
    private ArrayList<String> getPosterUrls(@Nullable ImagesMo response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (ArrayList<String>) surgeon.surgeon$dispatch("6", new Object[]{this, response});
        }
        if (isImagesEmpty(response)) {
            return null;
        }
        // Only the first listed type is used. Example: imageTypes [x, y] with images {x: [u1]}
        // gives [u1]; if images lacks x the result is null even when y is present.
        String imageType = response.imageTypes.get(0);
        if (imageType != null && response.images.keySet() != null && response.images.keySet().contains(imageType)) {
            return response.images.get(imageType);
        }
        return null;
    }

    @Nullable
    private ArrayList<String> getDefaultUrls(@Nullable ImagesMo response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (ArrayList<String>) surgeon.surgeon$dispatch("7", new Object[]{this, response});
        }
        if (isTrailerEmpty(response)) {
            return null;
        }
        return response.trailer;
    }

    private boolean isImagesEmpty(@Nullable ImagesMo response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, response});
        }
        // True for a null response, or a null or empty images map or imageTypes list.
        return response == null || response.images == null || response.images.size() <= 0
                || response.imageTypes == null || response.imageTypes.size() <= 0;
    }

    private boolean isTrailerEmpty(@Nullable ImagesMo response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this, response});
        }
        // Only null counts here, so a non-null but empty trailer list is not treated as empty.
        return response == null || response.trailer == null;
    }

    public void requestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The boolean argument is true for any nonzero category, and the category value is also
        // passed as is.
        oscarExtService.queryShowTrailers(hashCode(), showId, category != 0, category, listener, null);
    }

    /**
     * An inner (non-static) class, so it reads the activity's current category and poster; the
     * activity serves as both its Context and its StateChanger.
     */
    public class FilmDetailPictureListener extends MtopResultDefaultListener<ImagesMo> {
        private static transient ISurgeon $surgeonFlag;

        public FilmDetailPictureListener(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        @Override
        public boolean isDataEmpty(ImagesMo imagesMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, imagesMo});
            }
            // Example: category 2 with poster "p" and no images is not empty, so onDataReceived
            // shows just [p].
            if (category == 2) {
                if (poster != null) {
                    return false;
                }
                return checkImagesEmpty(FilmDetailPictureActivity.this, imagesMo);
            } else if (category != 0) {
                return checkImagesEmpty(FilmDetailPictureActivity.this, imagesMo);
            }
            return checkTrailerEmpty(FilmDetailPictureActivity.this, imagesMo);
        }

        @Override
        protected StateInfo processEmpty() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (StateInfo) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            // The empty state reuses the system-failure message and the network-error button text
            // from string resources.
            StateInfo empty = new StateInfo("EmptyState");
            empty.message = FilmDetailPictureActivity.this.getString(com.taobao.movie.android.home.R.string.error_system_failure);
            empty.buttonText = FilmDetailPictureActivity.this.getString(com.taobao.movie.android.home.R.string.error_network_btn);
            return empty;
        }

        @Override
        public void onDataReceived(boolean isEmpty, ImagesMo imagesMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, isEmpty, imagesMo});
                return;
            }
            // Data arriving after the activity is no longer alive is dropped; the isEmpty flag is
            // not used here.
            if (UiUtils.isBaseActivityAlive(FilmDetailPictureActivity.this)) {
                handleImageMoWithFirstPic(imagesMo, poster);
            }
        }

        @Override
        public void refresh() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
                return;
            }
            // Refresh repeats the same request with the same tag and listener.
            requestData();
        }
    }

    /**
     * Static helpers let the inner listener reach the activity's private emptiness checks through
     * an explicit instance.
     */
    static boolean checkImagesEmpty(FilmDetailPictureActivity activity, ImagesMo imagesMo) {
        return activity.isImagesEmpty(imagesMo);
    }

    static boolean checkTrailerEmpty(FilmDetailPictureActivity activity, ImagesMo imagesMo) {
        return activity.isTrailerEmpty(imagesMo);
    }
}
