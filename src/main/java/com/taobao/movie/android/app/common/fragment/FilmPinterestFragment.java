/*
 * Shows a show's images as a staggered list that can be filtered by image type through a row of
 * tabs. onCreate reads the show id and looks up the services. initViewContent wires the reply
 * listener and the tabs, then starts the first request. Each reply is stored in imagesMo and
 * pruned by filterData, which rebuilds the tabs and shows every image. Tab clicks then call
 * updateList, which swaps the list to one type and uses currentType to skip repeated selections.
 */
package com.taobao.movie.android.app.common.fragment;

import unnamed.ServiceLocator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.common.widget.TypeTabPageIndicator;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.statemanager.manager.StateChanger;
import unnamed.StateInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 瀑布流
 */
public class FilmPinterestFragment extends PinterestFragment implements TypeTabPageIndicator.OnItemClickListener {

    public class FilmPinterestListener extends MtopResultDefaultListener<ImagesMo> {
        public FilmPinterestListener(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        /**
         * Builds the empty-state screen with a system-failure message and a network button label.
         */
        @Override
        protected StateInfo processEmpty() {
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.message = getString(R.string.error_system_failure);
            stateInfo.buttonText = getString(R.string.error_network_btn);
            return stateInfo;
        }

        @Override
        public void refresh() {
            // Reissues the same query as the first load.
            requestData();
        }

        @Override
        public boolean isDataEmpty(ImagesMo data) {
            // Only reports empty when nothing is shown yet and the reply has no images, so a blank
            // reply never replaces images already in the adapter.
            if (adapter.getItemCount() == 0) {
                if (data != null && data.images != null && data.images.size() > 0) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onDataReceived(boolean isCache, ImagesMo data) {
            // Drops the reply when this fragment is no longer alive, before any field or view is
            // touched.
            if (!UiUtils.isFragmentAlive(FilmPinterestFragment.this)) {
                return;
            }
            // Stored before filtering, because filterData and every later tab click read this
            // field.
            imagesMo = data;
            filterData();
            showState("CoreState");// 更新状态为core,显示主页面,将状态变为core
        }
    }

    protected ImagesMo imagesMo;        //接口返回的数据
    protected String showId;
    protected OscarExtService oscarExtService;
    protected RegionExtService regionExtService;
    private FilmPinterestListener listener;
    /**
     * Type now shown; null means none yet, and "" means all types.
     */
    private String currentType;
    private TypeTabPageIndicator tabIndicator;
    /**
     * Label of the first tab, which merges every type.
     */
    protected static final String TAB_TYPE_ALL = "全部";
    private TextView empty;

    /**
     * 过滤服务端的数据，因为服務端返回的数據可能和TAB數據不一致，需要以TAB為准
     */
    public void filterData() {
        // The first pass drops image groups whose type has no tab. The second drops tabs that are
        // blank or whose group is missing or empty. For example, images {A:[1], B:[2], C:[]} with
        // tabs [A, C, D] leaves tab list [A].
        if (imagesMo != null && imagesMo.images != null && imagesMo.images.size() > 0 && imagesMo.imageTypes != null && imagesMo.imageTypes.size() > 0) {
            Iterator<String> iterator = imagesMo.images.keySet().iterator();
            while (iterator.hasNext()) {
                String type = iterator.next();
                if (!imagesMo.imageTypes.contains(type)) {
                    iterator.remove();
                }
            }
            //去掉没有图片的分类
            Iterator<String> tabIterator = imagesMo.imageTypes.iterator();
            while (tabIterator.hasNext()) {
                String type = tabIterator.next();
                if (TextUtils.isEmpty(type) || imagesMo.images.get(type) == null || imagesMo.images.get(type).size() <= 0) {
                    tabIterator.remove();
                }
            }
            showTabIndicator(imagesMo.imageTypes);
            // Cleared so that the "" passed next never equals currentType; otherwise a reload
            // would be skipped by the guard in updateList.
            currentType = null;
            updateList("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_film_pinterest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without a show id the host activity is closed, and the services stay null, so
        // requestData does nothing.
        if (bundle == null || !bundle.containsKey("showid")) {
            getActivity().finish();
        } else {
            showId = bundle.getString("showid");
            oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
            regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        }
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        empty = view.findViewById(R.id.empty);
        listener = new FilmPinterestListener(getActivity(), this);
        // Marks the listener as already having data when the adapter kept items, for example when
        // the view is recreated.
        if (adapter.getItemCount() > 0) {
            listener.setHasData(true);
        }
        tabIndicator = view.findViewById(R.id.tab_indicator);
        tabIndicator.setOnItemClickListener(this);
        // Runs after the listener is created, because the request hands it that listener.
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (oscarExtService != null) {
            // Uses the same hashCode tag as requestData, so in-flight queries from this fragment
            // are dropped.
            oscarExtService.cancel(hashCode());
        }
    }

    @Override
    public void onItemClick(int position) {
        String mType = "";
        // Tab 0 is the "all" tab added first by showTabIndicator, so tab i maps to imageTypes[i -
        // 1]; with types [A, B], position 2 selects B. An out-of-range position leaves the list
        // unchanged and logs an empty type.
        if (position == 0) {
            updateList("");
            mType = TAB_TYPE_ALL;
        } else {
            if (imagesMo != null && imagesMo.imageTypes != null && imagesMo.imageTypes.size() > position - 1) {
                updateList(imagesMo.imageTypes.get(position - 1));
                mType = imagesMo.imageTypes.get(position - 1);
            }
        }
        onUTButtonClick("FilmPinterest_Type");
        onUTButtonClick("Film_stills_tab_changed", "show_id", showId, "photo_type", mType);
    }

    public void requestData() {
        if (oscarExtService == null) {
            return;
        }
        oscarExtService.queryShowTrailers(hashCode(), showId, true, 0, listener, null);
    }

    public void showTabIndicator(List<String> types) {
        if (types != null && types.size() > 1) {
            // Every tab gets a fixed width of 100dp, converted to pixels for this screen.
            int dimen = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimen, ViewGroup.LayoutParams.MATCH_PARENT);
            // Old tabs are cleared first so that repeated replies do not stack duplicate tabs.
            // With one type or fewer, the indicator is left as it was.
            tabIndicator.removeAllTabView();
            tabIndicator.addTabView(TAB_TYPE_ALL, lp);
            for (int i = 0; i < types.size(); i++) {
                tabIndicator.addTabView(types.get(i), lp);
            }
            // Selects the "all" tab, matching the updateList("") call that follows in filterData.
            tabIndicator.setCurrentItem(0);
            tabIndicator.setVisibility(View.VISIBLE);
        }
    }

    public void updateList(String type) {
        // Does nothing when there is no data or when the type is already shown.
        if (null != imagesMo && null != imagesMo.images && imagesMo.images.size() > 0 && null != imagesMo.imageTypes && imagesMo.imageTypes.size() > 0 && !TextUtils.equals(currentType, type)) {
            currentType = type;
            ArrayList<String> images = null;
            if (TextUtils.isEmpty(type)) {
                images = new ArrayList<>();
                // Merges the groups in tab order; with A holding 3 images and B holding 2, the
                // title reports 5. The title changes only in this merged mode.
                for (int i = 0; i < imagesMo.imageTypes.size(); i++) {
                    if (imagesMo.images.containsKey(imagesMo.imageTypes.get(i))) {
                        images.addAll(imagesMo.images.get(imagesMo.imageTypes.get(i)));
                    }
                }
                setTitlebarTitle(getString(R.string.trailers_number, images.size()));
            } else {
                images = imagesMo.images.get(type);
            }
            if (images != null && images.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                loadTrailers(type, images);
            } else {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }

    }


}
