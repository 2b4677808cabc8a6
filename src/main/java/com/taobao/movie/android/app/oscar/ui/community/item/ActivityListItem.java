/*
 * Shows community activities as a horizontally paged carousel inside one recycler row. On each
 * bind the row's data list and event listener are handed to the holder's ActivityAdapter. The
 * adapter builds one ActivityItemView per page, then reports its exposure to the trackers and the
 * listener. A click on a page navigates to that activity's url and reports the click.
 * ScalePageTransformer shrinks the pages to either side of the centered one so the neighbours look
 * smaller.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.community.view.ActivityItemView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerTracker;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.CommunityActivityMo;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.UtTracker;

public class ActivityListItem extends RecyclerExtDataItem {
    public ActivityListItem(List<CommunityActivityMo> data,
                            OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_activity_list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItems((ViewHolder) viewHolder);
    }

    public void bindItems(ViewHolder holder) {
        // setData ignores a null or empty list, so binding empty data leaves the pages from the
        // previous bind in place.
        holder.mAdapter.setData((List<CommunityActivityMo>) data);
        holder.mAdapter.notifyDataSetChanged();
        // A null listener does not clear one set by an earlier bind of the same holder, so the
        // adapter keeps the old listener.
        if (eventListener != null) {
            holder.mAdapter.listener = eventListener;
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewPager mViewPager;
        public ScalePageTransformer mTransformer;
        public ActivityAdapter mAdapter;

        /**
         * Each holder builds its adapter and transformer once, and every later bind reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.activity_view_pager);
            // A 6dp gap separates the pages.
            mViewPager.setPageMargin(DensityUtils.dp2px(6f));
            mAdapter = new ActivityAdapter(mViewPager.getContext());
            mViewPager.setAdapter(mAdapter);
            // Passing false means only the height scales and the page width stays full.
            mTransformer = new ScalePageTransformer(false);
            // The true flag reverses the pager's drawing order.
            mViewPager.setPageTransformer(true, mTransformer);
        }
    }

    public static class ScalePageTransformer implements ViewPager.PageTransformer {
        private boolean scaleHorizontal;//是否需要水平缩放

        public ScalePageTransformer(boolean scaleHorizontal) {
            this.scaleHorizontal = scaleHorizontal;
        }

        private static final float MIN_SCALE = 0.9f;

        // Pages shrink linearly from full size at the center down to MIN_SCALE one page away.
        @Override
        public void transformPage(View view, float position) {
            // Position is 0 for the centered page and -1 or 1 for a page one full width away.
            // Clamping keeps pages farther out at MIN_SCALE instead of shrinking further.
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }

            // tempScale is 1 at the center and 0 at one page away, on either side.
            float tempScale = position < 0 ? 1 + position : 1 - position;

            float slope = (1 - MIN_SCALE);
            // For example, position 0.5 gives tempScale 0.5 and scale 0.9 + 0.5 * 0.1 = 0.95.
            // Position -1.7 is clamped to -1, which gives 0.9.
            float scaleValue = MIN_SCALE + tempScale * slope;

            if (scaleHorizontal) {
                view.setScaleX(scaleValue);
            }

            view.setScaleY(scaleValue);
        }

    }

    public static class ActivityAdapter extends PagerAdapter implements View.OnClickListener {
        /**
         * The adapter inflates new page views with this context.
         */
        public Context context;
        public List<CommunityActivityMo> items;

        public OnItemEventListener listener;

        public ActivityAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        public void setData(List<CommunityActivityMo> data) {
            if (!CollectionUtils.isEmpty(data)) {
                items = data;
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes the full width of the pager.
            return 1f;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call creates a fresh view with no recycling. The view itself is returned as the
            // page key that isViewFromObject compares against.
            ActivityItemView view = new ActivityItemView(context);
            view.setOnClickListener(this);
            container.addView(view);
            if (!CollectionUtils.isEmpty(items)) {
                // The position is used directly as an index into items.
                CommunityActivityMo mo = items.get(position);
                view.setModel(mo);
                UtTracker.setExposureTag(view, "communityActivityCardShow." + mo.id);
                UtTracker.setExposureArgs(view, new String[]{"bannerId", mo.id});
                if (listener != null) {
                    // Event code 198 carries the activity model, after the exposure tags have been
                    // set on the view.
                    listener.onEvent(198, mo, null);
                }
                // The page index and the total item count, as a string, are passed with the
                // activity id and title.
                BannerTracker.trackExpose(container, mo.id, mo.title, position, "" + items.size(), "43", "32", "Page_MVCommunityTab");
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem always returns the View it added, so this removes the same view.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onClick(View v) {
            if (v instanceof ActivityItemView) {
                // A page with no model, or with an empty url, ignores the click.
                if (((ActivityItemView) v).getMo() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(((ActivityItemView) v).getMo().url)) {
                    // Navigation happens first, then event 197 goes to the listener, then the
                    // click is tracked with the current item count.
                    MovieNavigator.navigate(((ActivityItemView) v).getContext(), ((ActivityItemView) v).getMo().url);
                    if (listener != null) {
                        listener.onEvent(197, ((ActivityItemView) v).getMo(), null);
                    }
                    CommunityActivityMo mo = ((ActivityItemView) v).getMo();
                    BannerTracker.trackClick(mo.id, mo.title, "", "" + items.size(), "43", "32", "", "");
                }
            }
        }
    }

}
