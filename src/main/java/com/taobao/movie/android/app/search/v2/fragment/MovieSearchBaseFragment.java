/*
 * Shared base for the movie search result tabs. It builds a page loader that puts a divider before
 * listed component types, picks the config path and request pattern version from the client type
 * and the pioneer switch, and adds last-known coordinates to requests when allowed. onCreate
 * caches the pioneer and client flags. onViewCreated stores the tab title, sets the footer end
 * text and registers with EventBus on the cinema and all tabs, and onDestroy unregisters on those
 * same tabs. Every method first forwards to the $surgeonFlag hook when it supports that method's
 * key, then returns without running its own body.
 */
package com.taobao.movie.android.app.search.v2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.search.SearchBaseFragment;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.GenericPageContainer;
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem;
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader;
import com.velnotor.oneservice.ut.TrackInfo;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.android.widget.SimpleProgressFooter;
import com.youku.arch.v3.data.Request;
import com.youku.arch.v3.page.state.IStateView;
import com.youku.arch.v3.page.state.State;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppEnvironment;
import unnamed.ClickCatHelper;
import unnamed.JsonBuilder;
import unnamed.LocationPermissionHelper;
import unnamed.LocationSdk;
import unnamed.MecRequestFactory;
import unnamed.StringBuilderUtil2;
import unnamed.TextFlagHolder;

public abstract class MovieSearchBaseFragment extends SearchBaseFragment {
    /**
     * Hook checked at the top of each method: when InstrumentAPI.support accepts the method's key,
     * the call is dispatched with this and the arguments, and the local code is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set in onCreate from the app config provider; stays false when there is no provider or
     * reading it throws.
     */
    public boolean mIsPioneerOpen = false;
    /**
     * Set in onCreate; the methods below call OscarUtilV2.isTppClient directly instead of reading
     * this field.
     */
    public boolean mIsTPPClient = false;

    @Override
    @NonNull
    public GenericPagerLoader createPageLoader(@NonNull GenericPageContainer genericPageContainer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (GenericPagerLoader) surgeon.surgeon$dispatch("9", new Object[]{this, genericPageContainer});
        }
        // All nine component type ids get the same decoration: the same two integer arguments, the
        // same divider colour object, and placement Before the component. A new type id needs its
        // own addComponentDecorate call to get a divider.
        SearchPageLoader searchPageLoader = new SearchPageLoader(genericPageContainer);
        JSONObject of = JsonBuilder.of("DividerColor", "#F5F6F7");
        ComponentDecorateItem.Indexer indexer = ComponentDecorateItem.Indexer.Before;
        searchPageLoader.addComponentDecorate(5090, new ComponentDecorateItem(2, 2, of, indexer));
        searchPageLoader.addComponentDecorate(5091, new ComponentDecorateItem(2, 2, of, indexer));
        searchPageLoader.addComponentDecorate(7863, new ComponentDecorateItem(2, 2, of, indexer));
        searchPageLoader.addComponentDecorate(7864, new ComponentDecorateItem(2, 2, of, indexer));
        searchPageLoader.addComponentDecorate(5092, new ComponentDecorateItem(2, 2, of, indexer));
        searchPageLoader.addComponentDecorate(5093, new ComponentDecorateItem(2, 2, of, indexer));
        searchPageLoader.addComponentDecorate(7594, new ComponentDecorateItem(2, 2, of, indexer));
        searchPageLoader.addComponentDecorate(7591, new ComponentDecorateItem(2, 2, of, indexer));
        searchPageLoader.addComponentDecorate(7592, new ComponentDecorateItem(2, 2, of, indexer));
        return searchPageLoader;
    }

    @Override
    protected Request createRequest(Long l, Map<String, String> map, Map<String, Object> map2) {
        AMapLocation lastKnownLocation;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Request) surgeon.surgeon$dispatch("6", new Object[]{this, l, map, map2});
        }
        try {
            AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
            // Coordinates are added only when the pioneer switch is on, an activity is attached,
            // location permission is granted and a last fix exists. Because the checks
            // short-circuit in this order, getLastKnownLocation is reached only after all the
            // earlier checks pass.
            if (appEnvironment.getAppConfigProvider() != null && appEnvironment.getAppConfigProvider().getIsPioneerOpen() && getActivity() != null && LocationPermissionHelper.INSTANCE.hasLocationPermission(getActivity()) && (lastKnownLocation = LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation()) != null) {
                map2.put("latitude", Double.valueOf(lastKnownLocation.getLatitude()));
                map2.put("longitude", Double.valueOf(lastKnownLocation.getLongitude()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Object map, which may now hold latitude and longitude, is passed before the String
        // map, the reverse of this method's parameter order.
        return MecRequestFactory.INSTANCE.buildGetRequest(getContext(), l, map2, map, null, null);
    }

    @Override
    public String getConfigPath() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        try {
            // The TPP client always gets the home config path. Every other client gets the pioneer
            // path, and any exception falls back to the home path.
            if (OscarUtilV2.INSTANCE.isTppClient()) {
                return "://home/raw/search_result_component_config";
            }
            AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
            if (appEnvironment.getAppConfigProvider() != null) {
                appEnvironment.getAppConfigProvider().getIsPioneerOpen();
            }
            return "://tpp-trade/raw/search_result_component_config_pioneer";
        } catch (Exception unused) {
            return "://home/raw/search_result_component_config";
        }
    }

    @Override
    protected String getRequestPatternVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        try {
            AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
            // Pioneer switch on gives "1.0". A switch that is off, a missing provider or an
            // exception gives "3.0".
            if (appEnvironment.getAppConfigProvider() != null && appEnvironment.getAppConfigProvider().getIsPioneerOpen()) {
                return "1.0";
            }
            return "3.0";
        } catch (Exception unused) {
            return "3.0";
        }
    }

    @Override
    public void initPageStateManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // The base manager is set up first, so the NO_DATA view below is registered on an
        // initialized pageStateManager.
        super.initPageStateManager();
        try {
            // Only the TPP client gets this custom empty view; other clients keep what super
            // configured.
            if (OscarUtilV2.INSTANCE.isTppClient()) {
                this.pageStateManager.setStateProperty(State.NO_DATA, (group, state) -> {
                    // A null is returned while detached from an activity, so nothing is inflated
                    // then.
                    if (getActivity() == null) {
                        return null;
                    }
                    // Inflated without attaching to the root view, so the state manager decides
                    // where to place it.
                    View inflate = LayoutInflater.from(getContext()).inflate(com.taobao.movie.android.component.R.layout.common_fragment_layout_state_no_data, (ViewGroup) getRootView(), false);
                    MoImageView moImageView = inflate.findViewById(com.taobao.movie.android.component.R.id.statemanager_loading);
                    TextView textView = inflate.findViewById(com.taobao.movie.android.component.R.id.statemanager_hint);
                    moImageView.setUrl("http://cdn.example/search_empty_state.png");
                    // The hint fills the format string with the tab-specific suffix from
                    // getEmptyPageDesSuffix.
                    textView.setText(getString(R.string.film_search_empty_desc_format, getEmptyPageDesSuffix()));
                    TextView textView2 = inflate.findViewById(R.id.statemanager_subhint);
                    textView2.setText(R.string.film_search_empty_desc);
                    textView2.setVisibility(View.VISIBLE);
                    // The wrapper only exposes the inflated view. update and setContentView do
                    // nothing unless the hook handles them, so the texts stay as set at creation.
                    return new IStateView() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void update(@Nullable String str, @Nullable String str2) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, str, str2});
                            }
                        }

                        @Override
                        @Nullable
                        public View getContentView() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "3")) {
                                return (View) surgeon.surgeon$dispatch("3", new Object[]{this});
                            }
                            return inflate;
                        }

                        @Override
                        public void setContentView(@Nullable View view) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this, view});
                            }
                        }
                    };
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        try {
            // A missing provider or a thrown exception both leave the flag false.
            if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
                this.mIsPioneerOpen = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
            } else {
                this.mIsPioneerOpen = false;
            }
        } catch (Exception unused) {
            this.mIsPioneerOpen = false;
        }
        // This call is outside the try, so an exception here is not caught.
        this.mIsTPPClient = OscarUtilV2.INSTANCE.isTppClient();
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Unregisters only on the cinema and all tabs, matching the tabs that onViewCreated
        // registers.
        if (SearchResultTabEnum.CINEMA.content.equals(getTabTitle()) || SearchResultTabEnum.ALL.content.equals(getTabTitle())) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus calls this on the main thread while the fragment is registered. The holder's text
     * becomes a Long cinema id, and it is passed with the collect flag to components under
     * on_message_cinema_key.
     */
    public void onEventMainThread(TextFlagHolder textFlagHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, textFlagHolder});
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("on_message_cinema_id", Long.valueOf(textFlagHolder.text));
        hashMap.put("on_message_cinema_is_collect", textFlagHolder.flag);
        fireComponentEvent("on_message_cinema_key", hashMap);
    }

    @Override
    public void onPageEnter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        super.onPageEnter();
        // Tab click tracking runs only on the TPP client. The control name is built from the
        // search_tab.ditem_ prefix and the tab's index found through
        // SearchResultTabEnum.valueOfContent.
        if (OscarUtilV2.INSTANCE.isTppClient()) {
            ClickCat click = DogCat.INSTANCE.click("TabClick").page(getUtPageName());
            ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("search_tab.ditem_"), SearchResultTabEnum.valueOfContent(getTabTitle()).index, click).putArg("tab_name", getTabTitle()).send();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        // Stored before super.onViewCreated, so setup run by the base class can already read
        // tab_title.
        getPageContext().getBundle().putString("tab_title", getTabTitle());
        super.onViewCreated(view, bundle);
        // The no-more-data text joins a fixed lead, the tab suffix and a fixed tail. Footers of
        // other types keep their default text.
        if (getRefreshFooter() instanceof SimpleProgressFooter) {
            ((SimpleProgressFooter) getRefreshFooter()).setNoMoreDataDes(StringBuilderUtil2.createBuilder("相关").append(getEmptyPageDesSuffix()).append("只有这么多啦, 快放手吧～").toString());
        }
        // The isRegistered check prevents a second register on view recreation, because EventBus
        // throws when the same subscriber registers twice.
        if ((SearchResultTabEnum.CINEMA.content.equals(getTabTitle()) || SearchResultTabEnum.ALL.content.equals(getTabTitle())) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void refreshTrackInfo(@Nullable InputInfo inputInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, inputInfo});
            return;
        }
        TrackInfo trackInfo = getTrackInfo();
        // The args map is created on first use. contentlabel and tab_type are overwritten on every
        // call, while keyword and searchType change only for a non-null inputInfo, so earlier
        // values stay otherwise.
        if (trackInfo.getArgs() == null) {
            trackInfo.setArgs(new HashMap<>());
        }
        trackInfo.getArgs().put("contentlabel", getTabTitle());
        trackInfo.getArgs().put("tab_type", getRequestPatternName());
        if (inputInfo != null) {
            trackInfo.getArgs().put("keyword", inputInfo.inputText);
            trackInfo.getArgs().put("searchType", inputInfo.getType4Ut());
        }
    }

    @Override
    public String getPageName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // The page name used by the base class; getUtPageName below is a separate name used as the
        // page of the tab click event.
        return "movie_search";
    }

    @Override
    public String getUtPageName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return "Page_TppGeneralSearchView";
    }
}
