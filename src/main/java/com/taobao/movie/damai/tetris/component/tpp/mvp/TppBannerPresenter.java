/*
 * Drives the banner card. init fills the title, background and root click, then updateBanner
 * builds one inflated page per project plus a padded copy at each end, hands them to a
 * CustomPagerAdapter and starts a five-second timer. Each timer tick posts to the handler, which
 * scrolls the pager to the page in the shared index field and advances it. The page listener jumps
 * from either padded end to the matching real page, so scrolling never runs off an end. Scroll
 * speed switches between 1000 ms and 0 by replacing the ViewPager's scroller through reflection,
 * and onMessage with id 100 stops the timer.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.ixtanix.tetris.ImageLoaderProxy;
import cn.ixtanix.tetris.core.BaseContext;
import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.BasePresenter;
import cn.ixtanix.tetris.core.ut.TrackType;
import cn.ixtanix.tetris.core.util.TetrisUtil;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.damai.DmSimpleThreadFactory;
import com.taobao.movie.damai.FixedSpeedScroller;
import com.taobao.movie.damai.R;
import com.taobao.movie.damai.tetris.component.tpp.bean.ProjectBean;
import com.taobao.movie.damai.util.UrlAppendUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.StringBuilderFactory;
import unnamed.ListHelper;
import unnamed.IndexFormatter;

public class TppBannerPresenter extends BasePresenter<TppBannerContract$Model, TppBannerContract$View, BaseNode> implements TppBannerContract$Presenter<TppBannerContract$Model, TppBannerContract$View, BaseNode> {
    /**
     * onMessage tests the literal 100, which equals this value, to shut the timer down.
     */
    public static final int MSG_DESTORY = 100;
    /**
     * The spm B and C values; the userTrack calls below pass the same strings as literals.
     */
    public static final String SPM_B_STRING = "13823716";
    public static final String SPM_C_STRING = "feed_tab";
    private static transient IpChange $ipChange;
    /**
     * Next pager position the timer will request. updateBanner sets it to 2 after showing page 1,
     * the timer runnable increments it after each request, and the loop jumps reset it to the page
     * after the one jumped to.
     */
    int index = 1;
    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * builds the presenter; each message carries its target page in what.
     */
    Handler handler = new Handler() {
        private static transient IpChange $ipChange;

        @Override
        public void handleMessage(Message msg) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "919105298")) {
                ipChange.ipc$dispatch("919105298", new Object[]{this, msg});
            } else if (TppBannerPresenter.this.getView() != null && TppBannerPresenter.this.getView().getViewPager() != null) {
                TppBannerPresenter tppBannerPresenter = TppBannerPresenter.this;
                // Restores the 1000 ms scroll duration, since a loop jump in the page listener may
                // have set it to 0.
                TppBannerPresenter.applyScrollSpeed(tppBannerPresenter, tppBannerPresenter.getView().getViewPager(), 1000);
                // Example with three projects, which makes five pages: the timer asks for 2, 3,
                // then 4. Page 4 is the padded copy of the first project, and settling there makes
                // the listener jump to 1.
                TppBannerPresenter.this.getView().getViewPager().setCurrentItem(msg.what);
            }
        }
    };
    /**
     * Single-threaded scheduler created by updateBanner; it only posts work to the handler, so the
     * pager is touched on the handler's thread.
     */
    ScheduledExecutorService executorService;

    public TppBannerPresenter(TppBannerView view, String channelId, BaseContext context) {
        super(view, channelId, context);
    }

    /**
     * Fills one inflated page from a project bean, hides the parts whose data is empty, loads the
     * cover, sets the click handler and records an exposure. position is the padded pager index,
     * so the first real project is 1 and its end copy is the last index.
     */
    private void bindView(ViewGroup isView, final ProjectBean bean, final HashMap<String, String> params, final int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-410544553")) {
            ipChange.ipc$dispatch("-410544553", new Object[]{this, isView, bean, params, Integer.valueOf(position)});
            return;
        }
        TextView tvTitle = (TextView) isView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(bean.getProjectTitle());
        }
        TextView tvItemTag = (TextView) isView.findViewById(R.id.image_itemtag);
        // The city tag is hidden when the project has no city name.
        if (tvItemTag == null || TextUtils.isEmpty(bean.getCityName())) {
            tvItemTag.setVisibility(8);
        } else {
            tvItemTag.setVisibility(0);
            tvItemTag.setText(bean.getCityName());
        }
        TextView tvSubTitle = (TextView) isView.findViewById(R.id.tv_subtitle);
        if (tvSubTitle != null) {
            // The recommend tip and its two decorating views are shown or hidden together.
            if (!TextUtils.isEmpty(bean.getProjectRecommendTip())) {
                tvSubTitle.setText(bean.getProjectRecommendTip());
                tvSubTitle.setVisibility(0);
                isView.findViewById(R.id.tv_subtitle_prefix).setVisibility(0);
                isView.findViewById(R.id.tv_subtitle_offfix).setVisibility(0);
            } else {
                tvSubTitle.setVisibility(8);
                isView.findViewById(R.id.tv_subtitle_prefix).setVisibility(8);
                isView.findViewById(R.id.tv_subtitle_offfix).setVisibility(8);
            }
        }
        TextView tvDate = (TextView) isView.findViewById(R.id.tv_date);
        if (tvDate != null && !TextUtils.isEmpty(bean.getProjectShowTime())) {
            // Without a recommend tip, the show time moves into the subtitle slot with the
            // decorating views hidden; with a tip, it goes into the date view instead.
            if (TextUtils.isEmpty(bean.getProjectRecommendTip())) {
                tvSubTitle.setText(bean.getProjectShowTime());
                tvSubTitle.setVisibility(0);
                isView.findViewById(R.id.tv_subtitle_prefix).setVisibility(8);
                isView.findViewById(R.id.tv_subtitle_offfix).setVisibility(8);
            } else {
                tvDate.setText(bean.getProjectShowTime());
            }
        }
        TextView tvPrice = (TextView) isView.findViewById(R.id.tv_price);
        if (tvPrice != null) {
            String tempPrice = "";
            if (!TextUtils.isEmpty(bean.getProjectLowPrice())) {
                try {
                    // The low price must parse as a long above 100 before it is formatted. For
                    // example, "80" leaves tempPrice empty and the whole price layout hidden; a
                    // non-numeric value does the same after its exception is caught.
                    if (Long.parseLong(bean.getProjectLowPrice()) > 100) {
                        tempPrice = TetrisUtil.formatPrice(bean.getProjectLowPrice());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(tempPrice)) {
                isView.findViewById(R.id.layout_price).setVisibility(8);
            } else {
                isView.findViewById(R.id.layout_price).setVisibility(0);
                tvPrice.setText(tempPrice);
            }
        }
        TextView tvDiscount = (TextView) isView.findViewById(R.id.tv_discount);
        if (tvDiscount != null) {
            if (!TextUtils.isEmpty(bean.getMinDiscount())) {
                tvDiscount.setVisibility(0);
                // A fixed suffix is appended to the minimum discount text.
                tvDiscount.setText(bean.getMinDiscount() + "折起");
            } else {
                tvDiscount.setVisibility(8);
            }
        }
        TextView tvSeeCheck = (TextView) isView.findViewById(R.id.tv_follow);
        if (tvSeeCheck != null) {
            if (!TextUtils.isEmpty(bean.getHotLabel())) {
                tvSeeCheck.setText(bean.getHotLabel());
                tvSeeCheck.setVisibility(0);
            } else {
                // Uses INVISIBLE rather than GONE, so the label still takes up its space in the
                // layout.
                tvSeeCheck.setVisibility(4);
            }
        }
        ImageView ivCover = (ImageView) isView.findViewById(R.id.image_item);
        String url = bean.getCoverUrl();
        ImageLoaderProxy.getInstance().loadinto(url, ivCover, 0, 0);
        // The listener reads params at click time, so it also sends the item_id put into the map
        // after this call. It does nothing when the context or its activity is gone.
        isView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override // android.view.View.OnClickListener
            public void onClick(View mSeance) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1694306527")) {
                    ipChange.ipc$dispatch("-1694306527", new Object[]{this, mSeance});
                } else if (TppBannerPresenter.this.getContext() != null && TppBannerPresenter.this.getContext().getActivity() != null) {
                    MovieNavigator.openUrl(TppBannerPresenter.this.getContext().getActivity(), bean.getUrl(params));
                    TppBannerPresenter.this.userTrack(TrackType.click, mSeance, "13823716", "feed_tab", StringBuilderFactory.create("opitem_").append(position).toString(), params, true);
                }
            }
        });
        // params is this page's own copy, so the item_id written here stays with this page.
        params.put("item_id", bean.getProjectId());
        // An exposure is recorded once per page as the page is bound, including for the two padded
        // copies.
        userTrack(TrackType.expose, isView, "13823716", "feed_tab", IndexFormatter.concat("opitem_", position), params, false);
    }

    /**
     * Swaps ViewPager's private mScroller field for a FixedSpeedScroller with an accelerating
     * curve and the given duration in ms. A new scroller is made on each call, and any exception
     * from the reflection is caught and logged.
     */
    private void fixSpeed(ViewPager viewPager, int spd) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-19198759")) {
            ipChange.ipc$dispatch("-19198759", new Object[]{this, viewPager, Integer.valueOf(spd)});
            return;
        }
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setDuration(spd);
        } catch (Exception e) {
            LogUtil.error("TppBannerPresenter", e.getMessage());
        }
    }

    /**
     * Builds the looping pager for the given projects and starts auto-scrolling. pros is modified
     * in place and needs at least one entry, which init checks before calling.
     */
    private void updateBanner(final ViewPager viewPager, List<ProjectBean> pros, HashMap<String, String> params) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1621895285")) {
            ipChange.ipc$dispatch("1621895285", new Object[]{this, viewPager, pros, params});
            return;
        }
        final ArrayList<View> views = new ArrayList<>();
        // Pad both ends so the pager can loop: last item in front, first item at the back
        pros.add(0, (ProjectBean) ListHelper.elementFromEnd(pros, 1));
        // After the front insert, index 1 holds the original first project, so it is appended; for
        // example, [A,B,C] becomes [C,A,B,C,A].
        pros.add(pros.get(1));
        // Page 1 is the first real project.
        this.index = 1;
        // Each padded position gets a freshly inflated page and its own copy of params.
        for (int i = 0; i < pros.size(); i++) {
            View viewbanner = View.inflate(getContext().getActivity(), R.layout.tpp_hometab_banner_item, null);
            views.add(viewbanner);
            bindView((ViewGroup) viewbanner, pros.get(i), new HashMap<>(params), i);
        }
        viewPager.setAdapter(new CustomPagerAdapter(getContext().getActivity(), views));
        viewPager.setCurrentItem(this.index);
        // The timer's first request will be for page 2.
        this.index++;
        // Sets the 1000 ms animated duration before the timer starts scrolling.
        fixSpeed(viewPager, 1000);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private static transient IpChange $ipChange;

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "996320242")) {
                        ipChange.ipc$dispatch("996320242", new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                    } else if (position == views.size() - 1 && positionOffset == 0.0f) {
                        TppBannerPresenter.applyScrollSpeed(TppBannerPresenter.this, viewPager, 0);
                        viewPager.setCurrentItem(1, false);
                        TppBannerPresenter.this.index = 2;
                    } else if (position == 0 && positionOffset == 0.0f) {
                        TppBannerPresenter.applyScrollSpeed(TppBannerPresenter.this, viewPager, 0);
                        viewPager.setCurrentItem(views.size() - 2, false);
                        TppBannerPresenter.this.index = views.size() - 1;
                    }
                }

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageSelected(int position) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1509970082")) {
                        ipChange.ipc$dispatch("-1509970082", new Object[]{this, Integer.valueOf(position)});
                    }
                }

                @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrollStateChanged(int state) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "471143507")) {
                        ipChange.ipc$dispatch("471143507", new Object[]{this, Integer.valueOf(state)});
                    }
                }
            });
        this.executorService = new ScheduledThreadPoolExecutor(1, new DmSimpleThreadFactory());
        // Fires first with no delay, then every 5 seconds. Each tick only posts to the handler,
        // where the current index is sent as the target page and then incremented, so index is
        // read and written on the handler's thread.
        this.executorService.scheduleAtFixedRate(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1459628912")) {
                    ipChange.ipc$dispatch("-1459628912", new Object[]{this});
                    return;
                }
                TppBannerPresenter tppBannerPresenter = TppBannerPresenter.this;
                tppBannerPresenter.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        TppBannerPresenter.this.handler.sendEmptyMessage(TppBannerPresenter.this.index);
                        TppBannerPresenter.this.index++;
                    }
                });
            }
        }, 0, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onMessage(int id, Object data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1863013852")) {
            ipChange.ipc$dispatch("1863013852", new Object[]{this, Integer.valueOf(id), data});
        } else if (id == 100 && this.executorService != null) {
            this.executorService.shutdown();
        }
    }

    /**
     * Does nothing for a null model. Otherwise it fills the title, copies the tracking args into a
     * string map shared by the root click and the pages, builds the pager only when there is at
     * least one project, and loads the background.
     */
    @Override
    public void init(final TppBannerContract$Model model) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1905925859")) {
            ipChange.ipc$dispatch("-1905925859", new Object[]{this, model});
        } else if (model != null) {
            if (getView().getTitle() != null) {
                getView().getTitle().setText(model.getTitle());
            }
            final HashMap<String, String> params = new HashMap<>();
            if (!(model.getTrackInfo() == null || model.getTrackInfo().args == null)) {
                for (Object key : model.getTrackInfo().args.keySet()) {
                    // Keys become strings by concatenation and values are read with getString, so
                    // every tracking arg is stored as a String entry.
                    String temp = "" + key;
                    params.put(temp, model.getTrackInfo().args.getString(temp));
                }
            }
            if (!(model.getPros() == null || model.getPros().size() <= 0)) {
                updateBanner(getView().getViewPager(), model.getPros(), params);
            }
            getView().getRootView().setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override // android.view.View.OnClickListener
                public void onClick(View mSeance) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "561756958")) {
                        ipChange.ipc$dispatch("561756958", new Object[]{this, mSeance});
                    } else if (TppBannerPresenter.this.getContext() != null && TppBannerPresenter.this.getContext().getActivity() != null) {
                        // The card's own link gets the tracking params appended before it is
                        // opened; nothing happens when the context or its activity is gone.
                        MovieNavigator.openUrl(TppBannerPresenter.this.getContext().getActivity(), UrlAppendUtil.appendParams(params, model.getUrl()));
                        TppBannerPresenter.this.userTrack(TrackType.click, mSeance, "13823716", "feed_tab", "optitle", params, true);
                    }
                }
            });
            ImageLoaderProxy.getInstance().loadinto(model.getImageUrl(), getView().getBannerBg());
        }
    }

    /**
     * Static route to the private fixSpeed, used by the handler and the page listener.
     */
    static void applyScrollSpeed(TppBannerPresenter presenter, ViewPager viewPager, int spd) {
        presenter.fixSpeed(viewPager, spd);
    }
}
