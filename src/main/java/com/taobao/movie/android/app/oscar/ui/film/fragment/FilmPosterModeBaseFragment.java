/*
 * Abstract base fragment for a poster-style screen that shows a list of film showcase items on a
 * wheel. onCreate gets the OscarExtService from the ServiceLocator and registers a loading state.
 * initViewContent then binds the widgets from the overall layout, hands the mode and this listener
 * to the wheel, and clears its data. Subclasses set mode before the views are bound, fill the
 * list, set selectedShow and supply onClick. The wheel calls back through the WheelListener
 * methods. switchStatus forwards the mode to the parent fragment, and gotoItem reuses onClick;
 * showBg and hideBg toggle the mask over the content.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.widget.wheel.MovieWheel;
import com.taobao.movie.android.commonui.stateview.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import unnamed.ServiceLocator;

import java.util.ArrayList;

import unnamed.FilmPosterLoadingHolder;
import unnamed.CityCodeListener;
import unnamed.FilmShowcaseItem;
import unnamed.FilmPosterModeBackgroundRunnable;
import unnamed.WheelListener;

public abstract class FilmPosterModeBaseFragment extends StateManagerFragment implements View.OnClickListener, CityCodeListener, WheelListener {
    protected View parent;
    protected MovieWheel movieWheel;
    protected TextView highLight;
    protected TextView name;
    protected MIconfontTextView scoreContainer;
    protected TextView score;
    protected RoundedTextView activityView;
    protected Button btn;
    protected View coreView;
    public View backGroundView;
    protected OscarExtService oscarExtService;
    protected String cityCode;
    /**
     * Set through setParentFragment; it must be set before the wheel calls switchStatus, because
     * that call dereferences it.
     */
    protected FilmPosterModeFragment parentFragment;
    protected ArrayList<FilmShowcaseItem> list;
    protected FilmShowcaseItem selectedShow;
    /**
     * Read once by initViewContent to configure the wheel and again by switchStatus, so a subclass
     * must assign it before the views are bound.
     */
    protected int mode;

    protected Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        handler = new Handler();
        // Adds the loading view as an extra state, so the state helper can show it while data is
        // being loaded.
        getStateHelper().addState(new FilmPosterLoadingHolder(getBaseActivity(), getStateHelper().getStateEventListener()));
    }

    @Override
    public int getOverallLayoutId() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return R.layout.oscar_film_frag_poster_mode_item;
    }

    @Override
    public int getLayoutId() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return R.layout.oscar_film_frag_poster_mode_item_dummy_core;
    }

    @Override
    public Bundle onSave(Bundle bundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Returning null means nothing from this fragment is kept across recreation.
        return null;
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterBaseFrag", "initViewContent");
        // Widgets are found in the overall layout rather than in the core view passed in; the core
        // view is only stored.
        View stateview = getOverallView();
        coreView = view;
        backGroundView = stateview.findViewById(R.id.default_mask);
        parent = stateview.findViewById(R.id.parent);
        parent.setOnClickListener(this);
        movieWheel = (MovieWheel) stateview.findViewById(R.id.movie_wheel);
        movieWheel.setMode(mode);
        movieWheel.setListener(this);
        highLight = (TextView) stateview.findViewById(R.id.highlight);
        name = (TextView) stateview.findViewById(R.id.name);
        scoreContainer = (MIconfontTextView) stateview.findViewById(R.id.rating_bar);
        score = (TextView) stateview.findViewById(R.id.rating_score);
        activityView = (RoundedTextView) stateview.findViewById(R.id.activity_tag);
        btn = (Button) stateview.findViewById(R.id.btn_go);
        btn.setOnClickListener(this);

        // Starts with no data, so the wheel is empty and list is null until a subclass delivers
        // items.
        onDataReceived(null);
    }

    public void onDataReceived(ArrayList<FilmShowcaseItem> items) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterBaseFrag", "onDataReceived");
        // The same list object is read by subclasses, for example to merge activity tags into its
        // shows.
        list = items;
        movieWheel.setData(items);
    }

    public void setParentFragment(FilmPosterModeFragment frag) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        parentFragment = frag;
    }


    @Override
    public void switchStatus() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        parentFragment.switchStatus(mode);
    }

    @Override
    public void gotoItem() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Passes a null view, so a subclass onClick must act on selectedShow rather than on its
        // argument.
        onClick(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Log.d("JDOE_PosterBaseFrag", "onHiddenChanged");
        movieWheel.onHiddenChanged(hidden);
    }


    public void hideBg() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Uses a fresh Handler on the calling thread rather than the field handler, and runs the
        // runnable with this fragment after a 200 ms delay.
        new Handler().postDelayed(new FilmPosterModeBackgroundRunnable(this), 200);
    }

    public void showBg() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        backGroundView.setVisibility(View.VISIBLE);
        // Hides the top info block and the button while the mask is shown; a subclass must make
        // them visible again when an item is selected.
        parent.findViewById(R.id.container_top).setVisibility(View.INVISIBLE);
        btn.setVisibility(View.INVISIBLE);
    }
}
