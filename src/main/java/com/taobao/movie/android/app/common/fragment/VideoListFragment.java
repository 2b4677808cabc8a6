/*
 * Shows a show's videos as a list grouped by type, with a header row, a row of type tabs when
 * there is more than one type, and one row for each video. onRefresh queries the videos for the
 * show id and the user's city, and VideoListListener hands the ShowVideoMo to loadItem. loadItem
 * prunes the data through initVideoItemList, fills the rows through updateList("") and posts a
 * VideoClickEvent for the requested video or for the first one. Tab clicks call updateList again.
 * currentType, allItemList and currentPlayItemList are shared by updateList, getNextItem and
 * refreshItem, and refreshItem relies on the row order that updateList builds.
 */
package com.taobao.movie.android.app.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.common.activity.VideoListActivity;
import com.taobao.movie.android.app.common.widget.TypeTabPageIndicator;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.StickySwipeListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DataLoadListener;
import unnamed.EventBus2;
import unnamed.ItemRecyclerAdapter;
import unnamed.RecyclerListFragment;
import unnamed.ShawshankServiceRegistry;
import unnamed.StateParams;
import unnamed.StateView;
import unnamed.VideoClickEvent;
import unnamed.VideoListBackListener;
import unnamed.VideoListHeaderItem;
import unnamed.VideoListItem;
import unnamed.VideoTypeItem;

public class VideoListFragment extends StickySwipeListFragment implements
        TypeTabPageIndicator.OnItemClickListener {

    /**
     * Rows shown below the header and tab rows: either allItemList or one type's list from
     * videoItemMap.
     */
    private List<VideoListItem> currentPlayItemList;
    /**
     * Every video in videoTypes order. It is built only when null and is never reset in this
     * class, so it keeps the videos from the first time "all" was shown.
     */
    private List<VideoListItem> allItemList;

    /**
     * Total of the VideoListItems built from the pruned map, shown in the title bar.
     */
    private int videoCount = 0;
    private MTitleBar titleBar;


    protected RegionExtService regionExtService;
    protected OscarExtService oscarExtService;

    private String showId;
    private String videoId;
    private ShowVideoMo showVideoMo;
    /**
     * One list of VideoListItems for each type key left in videoMap after pruning.
     */
    private Map<String,List<VideoListItem>> videoItemMap;

    private VideoListHeaderItem headerItem;
    private VideoTypeItem typeItem;

    /**
     * Starts as a value other than the empty string, so the first updateList("") passes the
     * equality guard.
     */
    private String currentType="-1";

    private VideoListListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle!=null){
            showId = bundle.getString("showid");
            videoId = bundle.getString("videoid");
        }

        getComboList().setRefreshEnabled(false);

        oscarExtService =
                (OscarExtService) ShawshankServiceRegistry.getService(OscarExtService.class.getName());
        regionExtService =
                (RegionExtService)ShawshankServiceRegistry.getService(RegionExtService.class.getName());


        // The fragment is passed as both the state view and the data load listener.
        listener = new VideoListListener(getActivity(),this,this);
        listener.setDoNotCareWhetherCache(true);
        listener.setHasData(false);

    }

    @Override
    public void initViewContent(View parentView, Bundle savedInstanceState) {
        super.initViewContent(parentView, savedInstanceState);

        ((RecyclerListFragment)comboList).getRecyclerView().setItemAnimator(null);

    }

    @Override
    public boolean onRefresh() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        String cityCode = regionExtService.getUserRegion().cityCode;
        // hashCode() tags the request so that onDestroyView can cancel it with the same value.
        oscarExtService.queryShowVideos(hashCode(), showId,cityCode,listener);
        return  true;
    }

    @Override
    public void onDestroyView() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.onDestroyView();
        // The cancels use the same tag as the query in onRefresh. headerItem was registered on the
        // bus in updateList.
        oscarExtService.cancel(hashCode());
        regionExtService.cancel(hashCode());
        EventBus2.getInstance().unregister(headerItem);
    }

    @Override
    public void onItemClick(int position) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);

        onUTButtonClick("Preview_video_Type");

        // Tab 0 is "all" and the other tabs shift by one into videoTypes. For example, position 3
        // selects videoTypes.get(2), and positions past the list do nothing.
        if(position == 0){
            updateList("");
        }else{
            if(showVideoMo!=null && showVideoMo.videoTypes!=null &&showVideoMo.videoTypes.size()>position-1){
                updateList(showVideoMo.videoTypes.get(position-1));
            }
        }

    }


    public void loadItem() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // Dereferences showVideoMo without a check; onDataReceived sets it to non-null data before
        // calling here.
        if(showVideoMo.videoTypes!=null && showVideoMo.videoTypes.size()>0 ){

            initVideoItemList();

            // updateList returns false when currentType is already "". A second response that
            // arrives while "all" is showing therefore posts no click event.
            if(updateList("") && currentPlayItemList!=null && currentPlayItemList.size()>0){
                if(!TextUtils.isEmpty(videoId)){
                    // videoItemMap is a HashMap, so if the same videoId sits under two types,
                    // which item is posted depends on map order. The first match ends the method.
                    for (List<VideoListItem> itemList : videoItemMap.values()) {
                        if(itemList!=null) {
                            for (int i = 0; i < itemList.size(); ++i) {
                                if (TextUtils.equals(videoId, itemList.get(i).getData().videoId)) {
                                    EventBus2.getInstance().post(new VideoClickEvent((VideoListItem) itemList.get(i)));
                                    return;
                                }
                            }
                        }
                    }
                }

                // Without a videoId or a match, the first video of the all list is selected.
                EventBus2.getInstance().post(new VideoClickEvent((VideoListItem)currentPlayItemList.get(0)));
            }

        }
    }

    public void initVideoItemList(){

        // Prunes showVideoMo in place, so videoTypes must support removal. For example, types
        // [A,B] and map {A:[v1,v2], B:[], D:[v3]} become map {A, B} and types [A]. That gives
        // videoCount 2, and B stays in the map with an empty list.
        if(showVideoMo!=null && showVideoMo.videoMap.size() > 0 && showVideoMo.videoTypes!=null &&  showVideoMo.videoTypes.size()>0) {

            Iterator<String> iter = showVideoMo.videoMap.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                // Drops map entries whose key is not a listed type.
                if (!showVideoMo.videoTypes.contains(key)) {
                    iter.remove();
                }
            }

            Iterator<String> iterator = showVideoMo.videoTypes.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Drops types that are empty or have no videos, so tabs never lead to an empty
                // list.
                if (TextUtils.isEmpty(key) || showVideoMo.videoMap.get(key) == null ||  showVideoMo.videoMap.get(key).size()<=0) {
                    iterator.remove();
                }
            }

            videoItemMap = new HashMap<>(showVideoMo.videoMap.size());
            videoCount = 0;

            for (String key : showVideoMo.videoMap.keySet()) {
                List<VideoMo> moList = showVideoMo.videoMap.get(key);
                int i = moList.size();
                List<VideoListItem> list = new ArrayList<>(i);
                for (int j = 0; j < i; j++) {
                    list.add(new VideoListItem(moList.get(j),1,false));
                    videoCount++;
                }
                videoItemMap.put(key, list);
            }

            // If the title bar does not exist yet, getMTitleBar sets the title when it creates it.
            if (titleBar != null) titleBar.setTitle(getString(R.string.video_num, videoCount));

        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.onHiddenChanged(hidden);


        // The action bar follows the fragment's visibility: it is shown when the fragment is
        // visible and hidden otherwise.
        if(!hidden){
            if(titleBar != null && videoCount>0){titleBar.setTitle(getString(R.string.video_num, videoCount));

            }

            if (getBaseActivity().getSupportActionBar() != null) {
                getBaseActivity().getSupportActionBar().show();
            }


        }else{

            if (getBaseActivity().getSupportActionBar() != null) {
                getBaseActivity().getSupportActionBar().hide();
            }


        }



    }

    public boolean updateList(String currentType) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        boolean ret = false;
        // A click on the tab already shown does nothing and returns false. currentType is updated
        // before the list is checked, so a type with no list changes currentType but leaves the
        // old rows in place.
        if(videoItemMap!=null && videoItemMap.size()>0 && showVideoMo.videoTypes!=null && showVideoMo.videoTypes.size() !=0 && !TextUtils.equals(this.currentType,currentType)) {
            this.currentType = currentType;

            if(TextUtils.isEmpty(currentType)){
                if(allItemList==null){
                    allItemList = new ArrayList<>();
                    // Builds in videoTypes order rather than map order, so the all list and the
                    // tabs share one order.
                    for(int i = 0;i<showVideoMo.videoTypes.size();++i){
                        if(videoItemMap.containsKey(showVideoMo.videoTypes.get(i))) {
                            allItemList.addAll(videoItemMap.get(showVideoMo.videoTypes.get(i)));
                        }
                    }
                }
                currentPlayItemList = allItemList;
            }else{
                currentPlayItemList = videoItemMap.get(currentType);
            }

            if (currentPlayItemList != null && currentPlayItemList.size()>0) {
                ret = true;
                // Row layout: header at 0, type tabs at 1 when there are two or more types, then
                // the videos. A video at list index k therefore sits at adapter position k+2 or
                // k+1.
                adapter.clear();
                if(headerItem==null){
                    // The header is built once, from the first video of the first list shown, and
                    // is reused on later tab switches. It is registered on the bus only on
                    // creation.
                    headerItem = new VideoListHeaderItem(currentPlayItemList.get(0).getData(), 0, true);
                    EventBus2.getInstance().register(headerItem);
                }
                adapter.insertItem(0, headerItem);
                if(showVideoMo != null && showVideoMo.videoTypes!=null && showVideoMo.videoTypes.size()>1){
                    if(typeItem==null) {
                        // The tab row is created once with the showVideoMo of that moment and
                        // reports clicks to onItemClick.
                        typeItem = new VideoTypeItem(showVideoMo, 1, true);
                        typeItem.setTabListener(this);
                    }
                    adapter.insertItem(1, typeItem);
                }

                for (VideoListItem item: currentPlayItemList) {
                    adapter.addItem(item);
                }

            }

        }

        return ret;
    }

    public VideoListItem getNextItem(VideoListItem item) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        VideoListItem res = null;

        // Always walks allItemList, whatever tab is shown. For example, with [a,b,c], b gives c,
        // while c or an item that is not found gives null.
        if(allItemList!=null && allItemList.size()>0) {

                int i = allItemList.indexOf(item);
                if (i >= 0 && i + 1 < allItemList.size()) {
                    res = allItemList.get(i+1);
                }
        }
        return res;

    }

    @Override
    public MTitleBar getMTitleBar() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // Created lazily once. The title is set only if videos were already counted.
        if (titleBar == null) {
            titleBar = new MTitleBar(getActivity());
            titleBar.setType(2);
            titleBar.setLeftButtonText(getString(R.string.iconf_back));
            titleBar.setLeftButtonListener(new VideoListBackListener(this));
            if(videoCount > 0)titleBar.setTitle(getString(R.string.video_num, videoCount));

        }
        return titleBar;
    }

    public void refreshItem(VideoListItem laseSelectedItem, VideoListItem currentSelectedItem) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // Does nothing only when both items are non-null and equal. Otherwise currentSelectedItem
        // gets toggleStatus(false) and laseSelectedItem gets toggleStatus(true).
        if(laseSelectedItem==null || currentSelectedItem==null || !laseSelectedItem.equals(currentSelectedItem)){
            ItemRecyclerAdapter adapter = getComboList().getAdapter();
            if(currentSelectedItem!=null) {
                currentSelectedItem.toggleStatus(false);
                if(currentPlayItemList!=null) {
                    if(showVideoMo != null && showVideoMo.videoTypes!=null && showVideoMo.videoTypes.size()>1) {
                        // The offset skips the header and the tab row, as laid out in updateList.
                        // For example, with three types, index 4 maps to position 6.
                        adapter.notifyItemChanged(currentPlayItemList.indexOf(currentSelectedItem) + 2);
                    }else {
                        adapter.notifyItemChanged(currentPlayItemList.indexOf(currentSelectedItem) + 1);
                    }
                }
            }
            if(laseSelectedItem!=null) {
                laseSelectedItem.toggleStatus(true);
                if(currentPlayItemList!=null) {
                    if(showVideoMo != null && showVideoMo.videoTypes!=null && showVideoMo.videoTypes.size()>1) {
                        adapter.notifyItemChanged(currentPlayItemList.indexOf(laseSelectedItem) + 2);
                    }else {
                        adapter.notifyItemChanged(currentPlayItemList.indexOf(laseSelectedItem) + 1);
                    }
                }
            }

        }
    }


    public class VideoListListener extends MtopListListener<ShowVideoMo> {
        public VideoListListener(Context context, StateView stateListener, DataLoadListener dataLoadListener) {
            super(context, stateListener, dataLoadListener);
        }

        @Override
        public boolean isDataEmpty(ShowVideoMo data) {
            // Counts as empty only while the adapter has no rows, so an empty response after rows
            // exist does not replace them with the empty state.
            return adapter.getItemCount() == 0 && (data == null || data.videoMap == null || data.videoMap.size() <= 0 || data.videoTypes == null || data.videoTypes.size()<=0);
        }

        @Override
        public StateParams processEmpty(ShowVideoMo data) {
            dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);

            // Hides the activity's player view before the empty state is shown.
            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof VideoListActivity) {
                ((VideoListActivity) getActivity()).hideVideoView();
            }

            StateParams params = new StateParams("EmptyState").setTitle(
                    getString(R.string.video_blank)).setButtonText(getString(R.string.error_network_btn));
            return params;
        }

        @Override
        public void onDataReceived(boolean requestFail, ShowVideoMo data) {
            // isDataEmpty lets an empty response through while rows are shown; it leaves them and
            // the data behind them as they are.
            if (data == null || data.videoMap == null || data.videoMap.size() <= 0 || data.videoTypes == null || data.videoTypes.size() <= 0) {
                return;
            }
            // Stored before the activity check, so the data is kept even when no rows are built.
            showVideoMo = data;

            // Rows are built only while the activity is alive and the fragment is attached.
            if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {

                if (getActivity() instanceof VideoListActivity) {
                    ((VideoListActivity) getActivity()).showVideoView();
                }

                loadItem();
            }
        }

        @Override
        public void refresh() {
            // Delegates retry to the fragment's own refresh.
            VideoListFragment.this.refresh();
        }

        @Override
        public void onFail(int requestType, int errorCode, String msg) {
            // Hides the player view, then leaves the error state to the parent listener.
            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof VideoListActivity) {
                ((VideoListActivity) getActivity()).hideVideoView();
            }
            super.onFail(requestType, errorCode, msg);
        }
    }



    /**
     * Builds a ShowVideoMo with eleven type names and one shared list of nine VideoMo objects
     * stored under the first three types, then runs loadItem. Pruning keeps three types, and
     * videoCount becomes 27.
     */
    public void mock(){
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        showVideoMo = new ShowVideoMo();
        showVideoMo.videoTypes = new ArrayList<>();
        showVideoMo.videoTypes.add("预告片");
        showVideoMo.videoTypes.add("制作特辑");
        showVideoMo.videoTypes.add("影片花絮");
        showVideoMo.videoTypes.add("制作特辑2");
        showVideoMo.videoTypes.add("影片花絮2");
        showVideoMo.videoTypes.add("制作特辑3");
        showVideoMo.videoTypes.add("影片花絮3");
        showVideoMo.videoTypes.add("制作特辑4");
        showVideoMo.videoTypes.add("影片花絮4");
        showVideoMo.videoTypes.add("制作特辑5");
        showVideoMo.videoTypes.add("影片花絮5");

        showVideoMo.videoMap = new HashMap<>();

        List<VideoMo> list = new ArrayList<VideoMo>();

        for(int j = 0;j<9;++j){

            VideoMo videoMo;

            videoMo = new VideoMo();
            videoMo.coverUrl= "";
            videoMo.androidPhoneUrl = "http://videos.example/play/sample.mp4";
            videoMo.duration = 80L;
            videoMo.title = "港囧来拉";
            list.add(videoMo);

        }

        showVideoMo.videoMap.put("预告片",list);
        showVideoMo.videoMap.put("制作特辑", list);
        showVideoMo.videoMap.put("影片花絮", list);

        loadItem();

    }



}
