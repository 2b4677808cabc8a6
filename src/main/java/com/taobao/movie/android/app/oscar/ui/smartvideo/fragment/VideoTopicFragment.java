/*
 * Shows a video category's web page inside an H5 fragment and lets seek bars in that page be
 * dragged while the fragment sits in a paged container. newInstance puts the category url into the
 * arguments, and onViewCreated pads the view below the status bar. initViewContent installs a
 * scroll callback that accumulates scrollY and a touch listener that, on each move, asks
 * shouldInterrupt whether the finger is over a seek bar reported through doVideoPosition; if so,
 * the parent is told not to intercept. Page selection callbacks start or stop the web view. Each
 * method first checks $ipChange through AndroidInstantRuntime and, when its key is supported,
 * forwards its arguments to ipc$dispatch and returns that result instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alipay.mobile.nebula.webview.H5ScrollChangedCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.h5nebula.fragment.NebulaH5Fragment;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.SmartVideoCategoryMo;
import com.taobao.movie.android.utils.CollectionUtils;

import java.util.List;
import java.util.Properties;

public class VideoTopicFragment extends NebulaH5Fragment implements ISmartVideoListInterfaces.HorizontalPageSelectListener {
    private static transient IpChange $ipChange;

    /**
     * Tab position, read only by getProperties as categoryIndex.
     */
    private int mTabIndex;
    /**
     * Category supplying the page url and the extra top offset; when null only the status bar
     * height is used as padding.
     */
    private SmartVideoCategoryMo mCategoryMo;
    /**
     * Seek bar positions reported by the page; replaced as a whole by doVideoPosition and scanned
     * by shouldInterrupt.
     */
    private List<VideoJsPosition> mPositonList;
    /**
     * Top padding in pixels set in onViewCreated; shouldInterrupt subtracts it to map screen y
     * into page y.
     */
    private int paddingTop;
    /**
     * Running sum of the t values passed to the scroll callback, used as the page's vertical
     * offset.
     */
    private int scrollY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14864")) {
            ipChange.ipc$dispatch("14864", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The page name is set here with tracking enabled; initViewContent sets the same name
        // again with the flag off.
        setUTPageName("Page_MVFilmListVideo");
        setUTPageEnable(true);
    }

    public static VideoTopicFragment newInstance(int tabIndex, SmartVideoCategoryMo data, int pos) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14863")) {
            return (VideoTopicFragment) ipChange.ipc$dispatch("14863", new Object[]{Integer.valueOf(tabIndex), data, Integer.valueOf(pos)});
        }
        // Returns null for a negative tab index or a missing category, so callers must check the
        // result.
        if (tabIndex < 0 || data == null)
            return null;

        Bundle bundle = new Bundle();
        VideoTopicFragment f = new VideoTopicFragment();
        // Only the url goes into the arguments; mCategoryMo and mTabIndex are plain fields, so an
        // instance built without newInstance keeps them null and 0, which onViewCreated and
        // getProperties both allow for.
        bundle.putString("u", data.url);
        f.setArguments(bundle);
        f.mCategoryMo = data;
        f.mTabIndex = tabIndex;
        return f;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14867")) {
            ipChange.ipc$dispatch("14867", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (mCategoryMo != null) {
            // The float offset is cast to int before adding, dropping any fraction: an offset of
            // 44.6 with a 72 px status bar gives 116.
            paddingTop = (int) mCategoryMo.localFieldneedOffsetVertical + StatusBarUtils.getStatusBarHeight(getResources());
        } else {
            paddingTop = StatusBarUtils.getStatusBarHeight(getResources());
        }
        view.setPadding(0, paddingTop, 0, 0);
    }

    @Override
    public void initViewContent(final View v, Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14861")) {
            ipChange.ipc$dispatch("14861", new Object[]{this, v, savedInstanceState});
            return;
        }
        super.initViewContent(v, savedInstanceState);
        setUTPageName("Page_MVFilmListVideo");
        setUTPageEnable(false);

        h5WebView.setOnScrollChangedCallback(new H5ScrollChangedCallback() {
            private static transient IpChange $ipChange;

            @Override
            public void onScroll(int l, int t) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "14565")) {
                    ipChange.ipc$dispatch("14565", new Object[]{this, Integer.valueOf(l), Integer.valueOf(t)});
                    return;
                }
                // Each callback adds t instead of replacing the value, so scrollY is the total of
                // all reported values.
                scrollY += t;
            }
        });
        h5WebView.getView().setOnTouchListener(new View.OnTouchListener() {
            private static transient IpChange $ipChange;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "14741")) {
                    return ((Boolean) ipChange.ipc$dispatch("14741", new Object[]{this, view, event})).booleanValue();
                }
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The listener sits on the web view but asks the parent of v, the view
                        // passed in, to stop intercepting; on every press this happens so the
                        // gesture starts inside the page.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                    // During a move the parent may take the gesture back unless the touch lies
                    // over a seek bar, which keeps paging working elsewhere on the page.
                    case MotionEvent.ACTION_MOVE:
                        if (shouldInterrupt(x, y)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false leaves the event for the web view to handle as usual.
                return false;
            }
        });
    }

    /**
     * Maps the raw screen y into page coordinates and returns true at the first seek bar
     * containing it; x is not used. With scrollY 300, raw y 500 and paddingTop 116 the checked
     * value is 684. A null or empty list gives false.
     */
    private boolean shouldInterrupt(int x, int y) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14868")) {
            return ((Boolean) ipChange.ipc$dispatch("14868", new Object[]{this, Integer.valueOf(x), Integer.valueOf(y)})).booleanValue();
        }
        if (CollectionUtils.isEmpty(mPositonList)) {
            return false;
        }
        for (VideoJsPosition position : mPositonList) {
            if (position.isInSeekBarPosition(scrollY + y - paddingTop)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void doVideoPosition(List<VideoJsPosition> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14858")) {
            ipChange.ipc$dispatch("14858", new Object[]{this, list});
            return;
        }
        this.mPositonList = list;
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "14859") ? ((Integer) ipChange.ipc$dispatch("14859", new Object[]{this})).intValue() : R.layout.video_topic_h5_fragment;
    }

    @Override
    protected boolean needProgress() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "14862") ? ((Boolean) ipChange.ipc$dispatch("14862", new Object[]{this})).booleanValue() : false;
    }

    @Override
    public void onPageDisSelected(int pos) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14865")) {
            ipChange.ipc$dispatch("14865", new Object[]{this, Integer.valueOf(pos)});
            return;
        }

        onWebViewStop();
        isPageSelected = false;
    }

    @Override
    public void onPageSelected(int pos, int pageSelectType, boolean isFromUserClick) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14866")) {
            ipChange.ipc$dispatch("14866", new Object[]{this, Integer.valueOf(pos), Integer.valueOf(pageSelectType), Boolean.valueOf(isFromUserClick)});
            return;
        }
        if (null != rootView) {
            rootView.setVisibility(View.VISIBLE);
        }
        onWebViewStart();
        isPageSelected = true;

    }

    @Override
    public Properties getProperties() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "14860")) {
            return (Properties) ipChange.ipc$dispatch("14860", new Object[]{this});
        }
        Properties properties = new Properties();
        properties.put("categoryId", mCategoryMo != null ? mCategoryMo.id : "");
        properties.put("categoryIndex", mTabIndex);
        return properties;
    }
}
