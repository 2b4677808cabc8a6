/*
 * Shows an artiste's detail page as a component list. onCreate reads the serialized ArtisteMo from
 * the arguments and copies it into the page context. onViewCreated sets up the toolbar and calls
 * doRequest, whose request comes from createRequestBuilder using the artiste id and the user's
 * city code. ArtisteDetailPageLoader decides how components are filtered, limited and decorated,
 * and splits the header component into a cover node and an introduction node. Two footer delegates
 * draw the "more" links for works and photos and navigate when clicked, while a scroll listener
 * and an event subscription keep the title bar's opacity and text up to date.
 */
package com.taobao.movie.android.app.cineaste.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.BaseFragment;
import com.velnotor.onearch.adapter.GenericPageContainer;
import com.velnotor.onearch.adapter.component.footer.ComponentFooterDelegate;
import com.velnotor.onearch.adapter.component.footer.ComponentFooterDelegateManager;
import com.velnotor.onearch.adapter.component.footer.GenericFooterModel;
import com.velnotor.onearch.adapter.component.footer.GenericFooterView;
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem;
import com.taobao.movie.android.app.cineaste.ui.nav.Action;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.onearch.loader.MVPageLoader;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.data.Request;
import com.youku.arch.v3.event.EventHandler;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.util.IdGenerator;
import com.youku.kubus.Event;
import com.youku.kubus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;
import unnamed.ArtisteNavigator;
import unnamed.DensityUtil;
import unnamed.JsonUtils;
import unnamed.MapBuilder;
import unnamed.ServiceLocator;
import unnamed.UiUtils;

public class ArtisteDetailFragmentNew extends BaseFragment {
    /**
     * Every method here first asks InstrumentAPI.support whether this handle serves the method's
     * string key; if it does, the call goes to surgeon$dispatch with this and the arguments, and
     * the body below is skipped. The nested classes repeat the same pattern with their own
     * handles.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Set in onCreate from the "artistemo" argument, and stays null when there are no arguments;
     * the title update paths check for null before using it.
     */
    private ArtisteMo artisteMo;
    private RegionExtService regionExtService;
    private TextView title;
    private TextView subTitle;
    private MToolBar toolBar;
    private MTitleBar titleBar;

    /**
     * Set in onCreate to 60dp converted to pixels; the int cast drops any fraction before it is
     * stored back as a float.
     */
    public float maxHeight = 0;

    /**
     * A single instance is created per fragment and attached in addRecyclerViewFeature; it reads
     * toolBar, which initToolbar assigns.
     */
    private final InnerScrollListener innerScrollListener = new InnerScrollListener();

    /**
     * Picks which name appears as the main title. A usable name becomes the title, and subName is
     * shown under it only when it is usable too. Otherwise subName alone moves into the title and
     * the subtitle is hidden. The string "null" counts as empty because the event path builds
     * these values with String.valueOf. For example, name "" with subName "Tom" shows "Tom" as the
     * title and no subtitle; if both are empty, nothing is changed.
     */
    private void updateTitleBar(String name, String subName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, name, subName});
            return;
        }
        // title is only bound in initToolbar, so calls made before the toolbar exists, such as the
        // one in onCreate, do nothing.
        if (title == null) {
            return;
        }
        if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
            title.setText(name);
            if (subTitle != null) {
                if (!TextUtils.isEmpty(subName) && !"null".equals(subName)) {
                    subTitle.setText(subName);
                    subTitle.setVisibility(View.VISIBLE);
                } else {
                    subTitle.setVisibility(View.GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(subName) && !"null".equals(subName)) {
                title.setText(subName);
                if (subTitle != null) {
                    subTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void addRecyclerViewFeature(RecyclerView recyclerView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, recyclerView});
            return;
        }
        super.addRecyclerViewFeature(recyclerView);
        // Adds the title-bar fade on top of whatever features the base class installs.
        recyclerView.addOnScrollListener(innerScrollListener);
    }

    /**
     * The anonymous builder copies artisteMo.id and the city code into its fields once, when it is
     * created, so each later build reuses those values. artisteMo and regionExtService must
     * therefore already be set, which onCreate does.
     */
    @Override
    @Nullable
    protected RequestBuilder createRequestBuilder(Map<String, ?> params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (RequestBuilder) surgeon.surgeon$dispatch("9", new Object[]{this, params});
        }
        return new RequestBuilder() {
            private static transient ISurgeon $surgeonFlag;
            public final String API_NAME = "mtop.film.life.aristotle.get";
            public final String patternName = "taopiaopiao_artiste_home";
            public final String patternVersion = "1.0";
            public final String artisteId = artisteMo.id;
            // Reads the user's region from the service looked up in onCreate.
            public final String cityCode = ArtisteDetailFragmentNew.this.regionExtService.getUserRegion().cityCode;
            public final String VERSION = "1.0";
            public final boolean NEED_ECODE = false;
            public final boolean NEED_SESSION = true;

            @Override
            public IRequest build(Map<String, ?> params) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (IRequest) surgeon.surgeon$dispatch("1", new Object[]{this, params});
                }
                // The request body holds the pattern name and version, plus "args" as a JSON
                // string. For example, id "A1" and city "C1" give args with artisteId "A1",
                // cityCode "C1" and platform 4; key order follows the HashMap.
                HashMap<String, Object> dataParams = MapBuilder.hashMapOf("patternName", patternName,
                        "patternVersion", patternVersion);
                HashMap<String, Object> argsMap = new HashMap<>();
                argsMap.put("artisteId", artisteId);
                argsMap.put("cityCode", cityCode);
                argsMap.put("platform", 4);
                dataParams.put("args", JsonUtils.toJsonStringSafe(argsMap));
                // Each build asks IdGenerator for a new request id, while the API name, version
                // and session flags stay the same.
                return new Request.Builder()
                        .setApiName(API_NAME)
                        .setVersion(VERSION)
                        .setNeedECode(NEED_ECODE)
                        .setNeedSession(NEED_SESSION)
                        .setStrategy(2)
                        .setRequestId(IdGenerator.getId())
                        .setDataParams(dataParams)
                        .build();
            }
        };
    }

    /**
     * Registers two footers under this page context's string, one for component type 1002 (works)
     * and one for 1003 (photos). These are the same types that ArtisteDetailPageLoader gives a
     * limit size of -1 and a divider.
     */
    @Override
    public void initComponentFooterDelegate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }

        ComponentFooterDelegateManager.Companion.getInstance().register(getPageContext().toString(), 1002, new ComponentFooterDelegate() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onBindView(GenericFooterView view, GenericFooterModel data) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view, data});
                    return;
                }
                // Stops before styling when the fragment is detached, because the colour lookup
                // and string formatting need the activity.
                if (getActivity() == null) {
                    return;
                }
                view.getContentView().setTextColor(ContextCompat.getColor(getActivity(), R.color.common_blue_text_color));
                view.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // The "more works" label is formatted with the footer's total count.
                view.renderContent(requireActivity().getString(R.string.more_production, data.getTotal()));
            }

            @Override
            public void onClick(IItem view, GenericFooterModel data, EventHandler eventHandler) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, view, data, eventHandler});
                    return;
                }

                if (getActivity() == null) {
                    return;
                }
                Action action = new Action();
                Bundle extras = new Bundle();
                action.type = "ACTION_ARTISTE_ALL_WORKS";
                // The works screen receives the whole ArtisteMo, while the photo footer passes
                // only the id.
                action.value = artisteMo;
                ArtisteNavigator.getInstance().navigate(getActivity(), action, extras);

                // The click is tracked only when the host is a live BaseActivity, and the artiste
                // id is passed along as the tracking argument.
                if (getActivity() instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (UiUtils.isActivityAlive(activity)) {
                        activity.onUTButtonClick("more_production_button",artisteMo.id);
                    }
                }
            }
        });

        ComponentFooterDelegateManager.Companion.getInstance().register(getPageContext().toString(), 1003, new ComponentFooterDelegate() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onBindView(GenericFooterView view, GenericFooterModel data) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view, data});
                    return;
                }

                if (getActivity() == null) {
                    return;
                }
                view.getContentView().setTextColor(ContextCompat.getColor(getActivity(), R.color.common_blue_text_color));
                view.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                view.renderContent(requireActivity().getString(R.string.more_artiste_picture, data.getTotal()));
            }

            @Override
            public void onClick(IItem view, GenericFooterModel data, EventHandler eventHandler) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, view, data, eventHandler});
                    return;
                }

                if (getActivity() == null) {
                    return;
                }
                Action action = new Action();
                Bundle bundle = new Bundle();
                action.type = "ACTION_ARTISTE_ALL_PHOTOS";
                // photoCount comes from the footer's total, not from the size of the URL list
                // built below.
                action.value = artisteMo.id;
                bundle.putInt("photoCount", data.getTotal());
                ArrayList<String> photoUrls = new ArrayList<>();
                // Collects the "photo" field of each result entry in order; a null result leaves
                // the list empty, and an entry without that field adds null.
                if (data.getResult() != null) {
                    for (int i = 0; i < data.getResult().size(); i++) {
                        photoUrls.add(data.getResult().getJSONObject(i).getString("photo"));
                    }
                }
                bundle.putStringArrayList("photos", photoUrls);
                ArtisteNavigator.getInstance().navigate(getActivity(), action, bundle);

                if (getActivity() instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (UiUtils.isActivityAlive(activity)) {
                        activity.onUTButtonClick("Artiste_Picture_Button",artisteMo.id);
                    }
                }
            }
        });
    }

    /**
     * Order matters: the loader is built on the page container, set as this fragment's loader,
     * given this fragment as its callback, and finally installed on the container.
     */
    @Override
    public void initPageLoader() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        MVPageLoader pageLoader = new ArtisteDetailPageLoader((GenericPageContainer) getPageContainer());
        setPageLoader(pageLoader);
        pageLoader.setCallback(this);
        getPageContainer().setPageLoader(pageLoader);
    }

    /**
     * Runs its one-time setup only while titleBar is null, so calling it again only makes the
     * toolbar visible and sets its type. A null view is ignored.
     */
    public void initToolbar(MToolBar view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setType(2);
        if (null == titleBar) {
            titleBar = view.findViewById(R.id.titlebar);
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    getActivity().onBackPressed();
                }
            });
            // Swaps in a layout with two text lines and stacks them vertically, so the title and
            // subtitle can both be shown.
            titleBar.setCustomTitle(R.layout.titlebar_multi_title);
            ((LinearLayout)titleBar.getTitleView()).setOrientation(LinearLayout.VERTICAL);

            // Once the text views are bound, the artiste's names are applied again, because the
            // call in onCreate ran before title existed.
            title = titleBar.getTitleView().findViewById(R.id.title);
            subTitle = titleBar.getTitleView().findViewById(R.id.subtitle);
            if (artisteMo != null) {
                updateTitleBar(artisteMo.artisteName, artisteMo.artisteNameEn);
            }
        }
    }

    /**
     * The artiste and the region service are set before super.onCreate. After it returns, the
     * artiste is also stored in the page context bundle under the same "artistemo" key, so the
     * page's components can read it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArtisteMo artiste = (ArtisteMo) bundle.getSerializable("artistemo");
            artisteMo = artiste;
            if (artisteMo != null) {
                updateTitleBar(artisteMo.artisteName, artisteMo.artisteNameEn);
            }
        }
        // dp2px gives pixels for the current screen density, for example 180 on a 3x screen.
        maxHeight = (int) DensityUtil.dp2px(60.0f);
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        super.onCreate(savedInstanceState);
        getPageContext().getBundle().putSerializable("artistemo", artisteMo);
    }

    /**
     * Gives the page its background, finds the toolbar inside getRealView, switches off load-more,
     * then calls doRequest, which sends the request built by createRequestBuilder.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.color.color_tpp_primary_bg);
        if (getRealView() != null) {
            toolBar = getRealView().findViewById(R.id.toolbar);
            initToolbar(toolBar);
        }
        getRefreshLayout().setEnableLoadMore(false);
        doRequest();
    }

    /**
     * Expects e.data to be a Map with "artiste_name" and "artiste_name_en". A missing key becomes
     * the string "null", which updateTitleBar ignores. The names are also written into artisteMo,
     * so a later initToolbar shows them.
     */
    @Subscribe(eventType = "update_artiste_detail_title_bar")
    public void updateTitleBar(Event e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, e});
            return;
        }

        if (e != null && e.data != null) {
            try {
                Map<String, Object> props = (Map<String, Object>) e.data;
                String artisteName = String.valueOf(props.get("artiste_name"));
                String artisteNameEn = String.valueOf(props.get("artiste_name_en"));
                if (artisteMo != null) {
                    artisteMo.artisteName = artisteName;
                    artisteMo.artisteNameEn = artisteNameEn;
                }
                if (title != null) {
                    // The text change is posted 200 ms later on the title view. When the toolbar
                    // is not bound yet, the names stored in artisteMo above are applied by
                    // initToolbar instead.
                    title.postDelayed(new Runnable() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void run() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                                return;
                            }
                            updateTitleBar(artisteName, artisteNameEn);
                        }
                    }, 200);
                }
            } catch (Exception exception) {
                // A failure, for example e.data not being a Map, is rethrown only in debuggable
                // builds; otherwise it is swallowed and the title is left unchanged.
                if (AppContext.isDebuggable()) {
                    throw new RuntimeException(exception);
                }
            }
        }
    }

    @Override
    public String getConfigPath() {
        ISurgeon surgeon = $surgeonFlag;
        // Path of the component configuration that the base fragment loads for this page.
        return InstrumentAPI.support(surgeon, "5") ? (String) surgeon.surgeon$dispatch("5", new Object[]{this}) : "://home/raw/artiste_detail_component_config";
    }

    @Override
    public String getPageName() {
        ISurgeon surgeon = $surgeonFlag;
        // Page name returned to the base fragment.
        return InstrumentAPI.support(surgeon, "6") ? (String) surgeon.surgeon$dispatch("6", new Object[]{this}) : "artiste_detail";
    }

    /**
     * Sets the title bar's opacity from how far the first list item has scrolled past: fully
     * opaque once that item is gone, and rising from zero while it is still partly visible.
     */
    public class InnerScrollListener extends RecyclerView.OnScrollListener {
        private static transient ISurgeon $surgeonFlag;

        InnerScrollListener() {

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, dx, dy});
                return;
            }

            super.onScrolled(recyclerView, dx, dy);
            // The cast assumes a LinearLayoutManager; a null layout manager just skips the update.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) return;
            //计算标题栏滚动变透明的因子
            int first = layoutManager.findFirstVisibleItemPosition();
            // A first visible position above zero means the header has scrolled out completely, so
            // the bar is fully opaque.
            if (first > 0) {
                UiUtils.fadeTitleBarWithSubtitle(getActivity(), toolBar, 1.0f);
            } else {
                // With an empty list the first position is RecyclerView.NO_POSITION, so no view is
                // found and the method returns.
                View firstView = layoutManager.findViewByPosition(first);
                if (firstView == null) return;
                int y = firstView.getTop();
                int tbHeight = toolBar.getHeight();
                int viewHeight = firstView.getHeight();
                // viewHeight / 2 is integer division, done before subtracting. For example,
                // viewHeight 600 and tbHeight 150 give 150; top -75 then gives alpha 0.5, top -300
                // is capped at 1, and top 0 gives zero.
                float headerVisibleHeight = viewHeight / 2 - tbHeight;
                try {
                    float alpha = Math.min(1f, -y / headerVisibleHeight);
                    UiUtils.fadeTitleBarWithSubtitle(getActivity(), toolBar, alpha);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * The constructor adds type 1001 to the title filter, gives types 1002 and 1003 a display
     * limit size of -1, and adds a divider coloured #F5F6F7 before types 1002, 1003 and 1004.
     */
    public static class ArtisteDetailPageLoader extends MVPageLoader {
        private static transient ISurgeon $surgeonFlag;

        public ArtisteDetailPageLoader(GenericPageContainer container) {
            super(container);
            getComponentTitleFilter().addTitleFilterComponent(1001);

            getComponentItemDisplayLimiter().addComponentLimitSize(1002, -1);
            getComponentItemDisplayLimiter().addComponentLimitSize(1003, -1);

            JSONObject extra = new JSONObject();
            extra.put("DividerColor", "#F5F6F7");

            getComponentDecorator().addComponentDecorate(1002, new ComponentDecorateItem(2, 2, extra, ComponentDecorateItem.Indexer.Before));
            getComponentDecorator().addComponentDecorate(1003, new ComponentDecorateItem(2, 2, extra, ComponentDecorateItem.Indexer.Before));
            getComponentDecorator().addComponentDecorate(1004, new ComponentDecorateItem(2, 2, extra, ComponentDecorateItem.Indexer.Before));
        }

        /**
         * Only type 1001 is handled here. A missing "item" returns true, while a missing or empty
         * "result" returns false without adding anything. Otherwise a cover node and, if there is
         * one, an introduction are added under parent and the method returns false. Every other
         * type returns false at once.
         */
        @Override
        public boolean isInterceptCreateSection(Node parent, JSONObject component) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, component});
            }
            int type = parseComponentType(component.getString("componentId"));
            if (type == 1001) {
                JSONObject itemData = component.getJSONObject("item");
                if (itemData == null) return true;
                JSONArray headerItems = itemData.getJSONArray("result");
                if (headerItems == null || headerItems.isEmpty()) return false;

                //封面
                Node node = new Node();
                // The cover node is a level-2 child with type and id 1005. It carries the
                // component id and receives every header item through parseItems.
                node.setLevel(2);
                node.setData(new JSONObject());
                node.setType(1005);
                node.setId(1005L);
                node.setChildren(new ArrayList<>());
                node.getData().put("componentId", component.getString("componentId"));
                parseItems(node, headerItems, headerItems.size());
                node.setParent(parent);
                parent.getChildren().add(node);

                //详情
                if (headerItems.getJSONObject(0).containsKey("introduction") && !TextUtils.isEmpty(headerItems.getJSONObject(0).getString("introduction"))) {
                    Node nodeDetail = new Node();
                    nodeDetail.setLevel(2);
                    nodeDetail.setData(new JSONObject());
                    nodeDetail.setType(1006);
                    nodeDetail.setId(1006L);
                    nodeDetail.setChildren(new ArrayList<>());
                    nodeDetail.getData().put("componentId", component.getString("componentId"));
                    parseItems(nodeDetail, headerItems, headerItems.size());
                    nodeDetail.setParent(parent);
                    if (component.containsKey("style") && !TextUtils.isEmpty(component.getJSONObject("style").getString("title"))) {
                        createHeaderSection(parent, component);
                    }
                    parent.getChildren().add(nodeDetail);
                }

                // Returns false even after adding its own nodes under parent, the same result as
                // for components it does not handle.
                return false;
            }
            return false;
        }
    }

}
