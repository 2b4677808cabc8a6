/*
 * Shows the user's city in an app bar above one child film-list fragment, and routes the title and
 * menu taps to region picking, the music list, the cinema map, scanning and search.
 * initViewContent wires the title bar, then reuses the child found by its tag or adds a new one,
 * passing along any bundle that onPageSelect stored earlier. The child reports its selected
 * position through onSelect, which switches the menu and the search hint; position 1 gets cinema
 * behaviour. A local city-changed broadcast, registered in initViewContent and unregistered in
 * onDestroyView, re-reads the user region, and the title changes only when the city code differs.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.google.android.material.appbar.AppBarLayout;
import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.component.SelectPosListener;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.commonutil.kotlin.ExtensionsKt;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import unnamed.BroadcastRegistrar;
import unnamed.ClickCatFactory;

public class MixPageFragment extends StateManagerFragment implements PageSelectable, SelectPosListener, IFragmentContainer {

    private static final String KEY_LAST_FILM_CINEMA_SEGMENT = "KEY_LAST_FILM_CINEMA_SEGMENT";
    private static final String TAG = "MixPageFragment";

    protected AppBarLayout appBarLayout;
    protected Appbar mTitleBar;
    /**
     * Null until initViewContent runs, so the click and selection handlers check it for null and
     * isAdded before using it.
     */
    protected FilmListModeFragment filmlistmodefragment;
    /**
     * The region last written to the title, kept so that setupRegion can skip updates whose city
     * code has not changed.
     */
    protected RegionMo regionMo;
    protected RegionExtService regionExtService = new RegionExtServiceImpl();

    /**
     * Set by onPageSelect, possibly before the view exists; initViewContent applies it as the
     * child's arguments when non-null.
     */
    protected Bundle bundle;

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_mix_page_fragment;
    }

    @Override
    public Fragment getVisibleFragment() {
        return filmlistmodefragment;
    }

    @Override
    public void initViewContent(View contentView, Bundle saveInstance) {
        ImmersionStatusBar.fitDecorateView(getActivity(), getOverallView().findViewById(R.id.decorate_view));

        appBarLayout = contentView.findViewById(R.id.mix_appbar_layout);
        mTitleBar = contentView.findViewById(R.id.title_bar);
        initTitleBar();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Looking up by tag reuses a child that the fragment manager restored after recreation,
        // instead of adding a second copy to the container.
        Fragment findFragment = getChildFragmentManager().findFragmentByTag("filmlistmodefragment");
        if (findFragment != null) {
            filmlistmodefragment = (FilmListModeFragment) findFragment;
            if (bundle != null) {
                filmlistmodefragment.setArguments(bundle);
            }
            transaction.show(findFragment);

        } else {
            filmlistmodefragment = new FilmListModeFragment();
            if (bundle != null) {
                filmlistmodefragment.setArguments(bundle);
            }
            transaction.add(R.id.container, filmlistmodefragment, "filmlistmodefragment");
        }
        // Commits even if state was already saved, at the cost of the transaction possibly being
        // lost on restore.
        transaction.commitAllowingStateLoss();
        // The field already holds the instance, so the listener can be set right away even though
        // the commit runs asynchronously.
        filmlistmodefragment.setOnSelectedListener(this);

        // Tied to the view's lifetime: onDestroyView unregisters this same receiver from the same
        // LocalBroadcastManager.
        BroadcastRegistrar.register("ACTION_CITY_CHANGED", LocalBroadcastManager.getInstance(getActivity()), cityChangeBroadcastReceiver);
    }

    protected BroadcastReceiver cityChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any change is filtered by setupRegion, which ignores null regions, empty city codes
            // and repeats of the current city.
            setupRegion(regionExtService.getUserRegion());
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setImmersive(this, true);
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent and handed to the state manager as its loading view.
        ViewGroup loadingView = (ViewGroup) inflater.inflate(R.layout.immersion_film_list_layout, null);
        getStateManager().setLoadingView(loadingView);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityChangeBroadcastReceiver);
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();
        if (filmlistmodefragment != null) {
            filmlistmodefragment.onDoubleClick();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, immersion is reapplied and the search box exposure is
        // reported again; the time suffix gives each showing a distinct spm value.
        if (!hidden) {
            ImmersionStatusBar.setImmersive(this, true);
        }
        if (!hidden) {
            UTFacade.setSpm(mTitleBar.getSearchView(), "SearchExpose." + System.currentTimeMillis());
            UTFacade.trackExposureLegacy(mTitleBar.getSearchView(), "page", "movie");
        }
    }

    @Override
    public void onPageSelect(Bundle bundle) {
        // Stored even when null, so a later initViewContent uses the latest value; it is forwarded
        // now only if the child is already attached.
        this.bundle = bundle;
        if (bundle != null && filmlistmodefragment != null && filmlistmodefragment.isAdded()) {
            filmlistmodefragment.onPageSelect(bundle);
        }
    }

    @Override
    public void onSelect(int pos) {
        updateTitleBarMenu(pos);
    }

    private void initTitleBar() {
        UTFacade.setSpm(mTitleBar.getAppbarTitle(), "top" + "." + "city");
        mTitleBar.setTitleOnClickListener(v -> onCityTitleClick(v));
        mTitleBar.setMenuExtOnClickListener(v -> onMusicListClick(v));
        mTitleBar.setMenu1OnClickListener(v -> onCinemaMapClick(v));
        mTitleBar.setMenu2OnClickListener(v -> onScanClick(v));
        mTitleBar.setSearchViewOnClickListener(v -> onSearchClick(v));
        // The listener removes itself on its first call, so this exposure with the fixed spm is
        // sent once per initTitleBar.
        mTitleBar.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //曝光
                    UTFacade.setSpm(mTitleBar.getSearchView(), "SearchExpose.1");
                    UTFacade.trackExposureLegacy(mTitleBar.getSearchView(), "page", "movie");
                    mTitleBar.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        // Sets the initial title from the current user region; mTitleBar is already assigned, so
        // the guard in setupRegion passes while attached.
        setupRegion(regionExtService.getUserRegion());
    }

    private void onCityTitleClick(View view) {
        // Repeated fast taps are dropped before any tracking or navigation happens.
        if (ExtensionsKt.isFastClick(view)) {
            return;
        }
        ClickCat cat = DogCat.INSTANCE.click();
        cat.controlName("SelectCityClicked");
        cat.spm("toparea.dcity");
        cat.enable(true);
        cat.send();
        OscarUtil.openRegionList(getBaseActivity());
    }

    private void onMusicListClick(View v) {
        MovieNavigator.gotoActionFromFragment(MixPageFragment.this, "MovieMusicListActivity", null);
    }

    private void onScanClick(View view) {
        // The scan opens first, and the click event is sent afterwards whatever the permission
        // outcome.
        OscarUtil.openScanWithPermission(MixPageFragment.this, mTitleBar.getAppbarMenu2());
        ClickCat cat = DogCat.INSTANCE.click();
        cat.controlName("ScanClicked");
        cat.spm("top.scan");
        cat.enable(true);
        cat.send();
    }

    private void onCinemaMapClick(View view) {
        if (filmlistmodefragment != null && filmlistmodefragment.isAdded()) {
            filmlistmodefragment.jumpToCinemaMap();
        }
    }

    private void onSearchClick(View view) {
        // prePosition is a static field on FilmListModeFragment; value 1 opens cinema search
        // inside the child, and any other value opens the general goSearch route.
        if (FilmListModeFragment.prePosition == 1) {
            if (filmlistmodefragment != null && filmlistmodefragment.isAdded()) {
                filmlistmodefragment.jumpToCinemaSearch();
            }
        } else {
            MovieNavigator.canHandleUrl(getContext(), NavigatorUtil.Builder.forPath("goSearch").build());
        }

        ClickCat cat = ClickCatFactory.create(DogCat.INSTANCE, "SearchClick", "top.searchbar");
        cat.param("page", "cinema_list");
        cat.enable(true);
        cat.send();
    }

    private void setupRegion(RegionMo regionMo) {
        if (regionMo == null) {
            //异常，这里不更新标题
            return;
        }

        if (TextUtils.isEmpty(regionMo.cityCode)) {
            //异常，这里不更新标题
            return;
        }

        if (mTitleBar == null || !isAdded()) {
            //异常，这里不更新标题
            return;
        }

        // Example: the title shows a city with code X; a broadcast bringing code X again changes
        // nothing, while code Y stores a new RegionMo with Y's name and code and sets that name as
        // the title.
        if (this.regionMo == null || !TextUtils.equals(regionMo.cityCode, this.regionMo.cityCode)) {
            this.regionMo = new RegionMo(regionMo.regionName, regionMo.cityCode);

            if (mTitleBar != null) {
                mTitleBar.setTitle(regionMo.regionName);
            }
        }
    }

    private void updateTitleBarMenu(int position) {
        // Menu index 0 is shown only on position 1; for example, position 0 hides it and shows the
        // home search hint, while position 1 shows it with the cinema hint.
        mTitleBar.setMenuVisibility(0, position == 1 ? View.VISIBLE : View.GONE);
        mTitleBar.setSearchViewHint(getString(position == 1 ? R.string.cineam_search_tip : R.string.home_search_tip));
    }

    @Override
    public MTitleBar getMTitleBar() {
        return null;
    }
}
