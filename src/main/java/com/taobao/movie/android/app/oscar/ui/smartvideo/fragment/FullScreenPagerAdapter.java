/*
 * Feeds a ViewPager2 with one full-screen vertical video fragment for each entry of an in-memory
 * list of smart videos. The list is filled through updateData. Each fragment is built on demand
 * from that list and from the scene settings given to the constructor. Item ids are page positions
 * shifted by a base that grows whenever the list is replaced, so fragments from a discarded list
 * no longer match. Once attachToViewPager has wired the pager, each page selection records the
 * current position, pre-downloads the next two videos and posts the position. When the pager
 * settles near the end of the list, the adapter asks the view for another page.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.IPortraitVideo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.interfaz.IFragmentPlayListener;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.PlayPositionEvent;
import unnamed.SmartVideoPlayManager;
import unnamed.StringBuilderUtil2;
import unnamed.VideoConfigCache;

public class FullScreenPagerAdapter extends FragmentStateAdapter {
    /**
     * Checked at the top of each method below: when it supports the method's numbered key, the
     * call is handed to its dispatch and the body that follows is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private IFragmentPlayListener playListener;
    private SmartVideoPlayManager dataProvider;
    private List<SmartVideoMo> videoList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private IPortraitVideo.IPortraitFragmentView fragmentView;
    /**
     * Set only by the page-change callback, so it stays 0 until a page has been selected.
     */
    private int currentPosition;
    private ViewPager2 viewPager;
    private int pageFrom;
    private String sceneCode;
    private String sceneId;
    private boolean autoPlay = false;
    /**
     * Added to every item id. It grows by the old list size on each clearing update, so ids from a
     * replaced list are not reused by the new one.
     */
    private long itemIdBase = 0;

    public FullScreenPagerAdapter(Fragment fragment, SmartVideoPlayManager dataProvider, int pageFrom,
                                  String sceneCode, String sceneId, boolean autoPlay, IPortraitVideo.IPortraitFragmentView fragmentView) {
        super(fragment);
        fragmentManager = fragment.getChildFragmentManager();
        this.fragmentView = fragmentView;
        this.pageFrom = pageFrom;
        this.sceneCode = sceneCode;
        this.sceneId = sceneId;
        this.autoPlay = autoPlay;
        this.dataProvider = dataProvider;
    }

    @Override
    public boolean containsItem(long itemId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Boolean) surgeon.surgeon$dispatch("11", new Object[]{this, itemId});
        }
        if (!AppEntry.getNotifyGroups().isExpected("tranTooLargeOpt", "on", true)) {
            // Undoes the id shift before the library's range check. Example: with base 15, id 18
            // maps to position 3, which counts as contained while the list has more than 3 items;
            // an id 4 from an older list maps to -11 and is rejected.
            return super.containsItem(itemId - itemIdBase);
        }
        // with the "tranTooLargeOpt" switch on, no item is reported as contained
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Fragment) surgeon.surgeon$dispatch("10", new Object[]{this, position});
        }
        ISurgeon fragmentSurgeon = $surgeonFlag;
        VideoVerticalFragment fragment;
        // A second numbered dispatch can supply the fragment itself; otherwise a new one is built
        // and given the video at this position and the current play listener.
        if (InstrumentAPI.support(fragmentSurgeon, "3")) {
            fragment = (VideoVerticalFragment) fragmentSurgeon.surgeon$dispatch("3", new Object[]{this, position});
        } else {
            fragment = VideoVerticalFragment.newInstance(dataProvider, pageFrom, sceneCode, sceneId, false, autoPlay);
            // The listener is passed by value at creation, so a listener set later does not reach
            // fragments already built.
            fragment.setData(CollectionUtils6.get(videoList, position), position, playListener);
        }
        return fragment;
    }


    public void attachToViewPager(ViewPager2 pager) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, pager});
            return;
        }
        // The pager is kept for getCurrentFragment, which reads its current item.
        this.viewPager = pager;
        pager.setAdapter(this);
        // Without this registration currentPosition stays 0, and no preloading or load-more
        // requests happen.
        pager.registerOnPageChangeCallback(pageChangeCallback);
    }

    public SmartVideoMo getCurrentVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SmartVideoMo) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Uses the position recorded by the last page selection, not the pager's live item.
        return CollectionUtils6.get(videoList, getCurrentPosition());
    }

    public int getCurrentPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return currentPosition;
    }

    public VideoVerticalFragment getCurrentFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (VideoVerticalFragment) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // The page tag uses the item id, which is the position offset by the current id base.
        long itemId = getItemId(viewPager.getCurrentItem());
        return (VideoVerticalFragment) fragmentManager.findFragmentByTag(StringBuilderUtil2.create("f").append(itemId).toString());
    }

    public List<SmartVideoMo> getData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (List<SmartVideoMo>) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Returns the backing list itself, so a caller that changes it must notify the adapter on
        // its own.
        return videoList;
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return CollectionUtils6.size(videoList);
    }

    @Override
    public long getItemId(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Long) surgeon.surgeon$dispatch("12", new Object[]{this, position});
        }
        // The id is the position plus the id base, which the tag lookup in getCurrentFragment uses.
        return itemIdBase + super.getItemId(position);
    }

    /**
     * Public, so callers can reach the same instance that attachToViewPager registers.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                // Only the dispatch runs here; with no dispatch, the scroll offsets are ignored.
                surgeon.surgeon$dispatch("1", new Object[]{this, position, positionOffset, positionOffsetPixels});
            }
        }

        @Override
        public void onPageSelected(int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, position});
                return;
            }
            // Stored first, so that getCurrentPosition and getCurrentVideo reflect the new page.
            currentPosition = position;
            ArrayList<String> urls = new ArrayList<>();
            // Queues up to the next two videos for pre-download and skips empty URLs. With 10
            // items, position 7 queues items 8 and 9, position 8 queues only 9, and position 9
            // passes an empty list.
            if (CollectionUtils6.size(videoList) - 1> position) {
                String nextUrl = VideoConfigCache.getInstance().getVideoUrl(videoList.get(position + 1));
                if (!TextUtils.isEmpty(nextUrl)) {
                    urls.add(nextUrl);
                }
            }
            if (CollectionUtils6.size(videoList) - 2> position) {
                String nextUrl = VideoConfigCache.getInstance().getVideoUrl(videoList.get(position + 2));
                if (!TextUtils.isEmpty(nextUrl)) {
                    urls.add(nextUrl);
                }
            }
            VideoPreloadManager.getInstance().preDownload(urls);
            // The new position is also broadcast on the default EventBus for other subscribers.
            EventBus.getDefault().post(new PlayPositionEvent(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, state});
                return;
            }
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // When the pager settles with four or fewer items between the current position and
                // the end, the view is asked for more. With 10 items, settling on position 6 gives
                // 10 - 6 = 4 and triggers a request, while position 5 does not.
                if (CollectionUtils6.size(videoList) - getCurrentPosition() <= 4) {
                    if (fragmentView != null) {
                        fragmentView.requestNextPage(1);
                    }
                }
            }
        }
    };

    public void updateData(List<SmartVideoMo> list, boolean clearData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, list, Boolean.valueOf(clearData)});
            return;
        }
        // A null or empty list returns early, so even a clearing update leaves the old items and
        // the id base in place.
        if (CollectionUtils6.isEmpty(list)) {
            return;
        }
        if (clearData) {
            // Shifting the base by the old size before clearing gives the new items ids past every
            // old one. For example, 10 old items with base 0 move the base to 10, so the new first
            // item gets id 10.
            itemIdBase += videoList.size();
            videoList.clear();
        }
        videoList.addAll(list);
        // A full refresh; together with the new ids and containsItem, it lets the library tell
        // which kept fragments still belong to the data set.
        notifyDataSetChanged();
    }

    public void setPlayListener(IFragmentPlayListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
        } else {
            playListener = listener;
        }
    }
}
