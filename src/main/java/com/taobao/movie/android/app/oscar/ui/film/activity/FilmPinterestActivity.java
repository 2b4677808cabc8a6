/*
 * Displays a film's trailers in a two-column staggered grid. onCreate reads a ShowMo from the
 * intent and closes the activity unless one with a non-negative id is present. If that ShowMo
 * already has trailer lists and metadata, it is bound at once. Otherwise loadFilmDetail queries
 * the service, and FilmPinterestListener binds the result and switches between the loading and
 * core views. bindShow converts a ShowMo for the shared adapter and titles the page with the
 * trailer count.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.stateview.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import unnamed.ServiceLocator;

import unnamed.ToastUtil;
import unnamed.FilmPinterestBackClickListener;
import unnamed.TrailerAdapter;
import unnamed.TrailerConverter;

public class FilmPinterestActivity extends StateManagerActivity {

    protected OscarExtService oscarExtService;
    protected ShowMo showMo;
    /**
     * Null until bindShow first runs, so the adapter is built without data and filled later.
     */
    protected TrailerConverter trailerData;

    private RecyclerView recyclerView;
    private TrailerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.film_detail_pinterest);
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());

        Intent i = getIntent();
        Bundle b = i.getExtras();
        if (b != null) {
            if (b.containsKey("KEY_SHOW_MO")) {
                showMo = (ShowMo) b.getSerializable("KEY_SHOW_MO");
                // A null value or negative id ends the activity before any view setup, so later
                // code can treat showMo as non-null.
                if (showMo == null || showMo.id < 0) {
                    finish();
                    return;
                }
            } else {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }

        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        // Moving items between spans lets the grid close gaps left when items differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TrailerAdapter(this, recyclerView, trailerData);
        recyclerView.setAdapter(adapter);

        // Skips the network call when the passed ShowMo already has usable trailer data.
        if (hasTrailers(showMo)) {
            bindShow(showMo);
        } else {
            loadFilmDetail();
        }
    }

    private void setTitleText(String title) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    public void loadFilmDetail() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String cityCode = oscarExtService.getUserRegion().cityCode;
        // The activity's hashCode tags the request so onDestroy can cancel it with the same value.
        oscarExtService.queryFilmDetailById(hashCode(), showMo.id, cityCode, null, true, new FilmPinterestListener());
    }

    @Override
    public Bundle onSave(Bundle outState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Save and restore both return null, so no state survives recreation and onCreate rebuilds
        // from the intent.
        return null;
    }

    @Override
    public Bundle onRestore(Bundle localBundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }

    @Override
    protected void onDestroy() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onDestroy();
        // Cancels any query still tagged with this activity's hash code.
        oscarExtService.cancel(hashCode());
    }

    public class FilmPinterestListener implements MtopResultListener<ShowMo> {

        @Override
        public void onPreExecute() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            showViewWithState("LoadingViewState");
        }

        @Override
        public void onFail(int taskId, int errCode, String msg) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // Only error code 52001 shows a toast, naming the film when showName is non-empty;
            // every failure still returns to the core view.
            if (errCode == 52001) {
                if (showMo != null && !TextUtils.isEmpty(showMo.showName)) {
                    ToastUtil.showToast(getString(R.string.film_detaler_error, showMo.showName));
                } else {
                    ToastUtil.showToast(getString(R.string.film_detaler_error_def));
                }
            }
            showViewWithState("CoreViewState");
        }

        @Override
        public void onSuccess(ShowMo o) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            bindShow(o);
            showViewWithState("CoreViewState");
        }

        @Override
        public void hitCache(boolean hasData, ShowMo o) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        }
    }

    /**
     * False when preview and trailer are both null, both present but empty, or trailerMeta is null
     * or empty. A mixed case passes the first test: null preview with an empty trailer list still
     * gives true if trailerMeta has entries.
     */
    private boolean hasTrailers(ShowMo showMo) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = true;
        if ((showMo.preview == null
                && showMo.trailer == null)
                || (showMo.preview != null && showMo.preview.size() == 0
                && showMo.trailer != null && showMo.trailer.size() == 0)) {
            result = false;
        }

        if (showMo.trailerMeta == null || showMo.trailerMeta.size() == 0) {
            result = false;
        }

        return result;
    }

    protected void bindShow(ShowMo show) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (show != null) {
            trailerData = new TrailerConverter(show);
            // The title uses the trailer count even when previews are empty, in which case the
            // adapter keeps its previous data.
            setTitleText(getString(R.string.trailers_number, trailerData.trailers.size()));
            if (trailerData.previews != null
                    && trailerData.previews.size() > 0) {
                adapter.setTrailerData(trailerData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        titleBar.setType(2);
        titleBar.setLeftButtonText(getString(R.string.iconf_back));
        // The back button's click goes to FilmPinterestBackClickListener, which is given this
        // activity.
        titleBar.setLeftButtonListener(new FilmPinterestBackClickListener(this));
    }
}
