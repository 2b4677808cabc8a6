/*
 * Base list item for a homepage show container, giving a layout and a view holder that subclasses
 * fill with data of type D. The holder sets up a horizontal RecyclerView with edge spacing and its
 * own adapter. When a preloaded adapter registered for this class has a recycled view pool, that
 * pool is reused. Inside a staggered grid the holder stretches across every column. The title and
 * soon-show tab sections stay uninflated ViewStubs until initTitleContain or initSoonShowTab runs,
 * so their view fields are null before those calls.
 */
package com.taobao.movie.android.common.item.homepage;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * Abstract, so concrete subclasses decide how D is bound into the holder's views; this class fixes
 * only the layout and holder setup.
 */
public abstract class HomepageShowContainerBaseItem<D> extends RecyclerExtDataItem<HomepageShowContainerBaseItem.ViewHolder, D> {

    public HomepageShowContainerBaseItem(D data, RecyclerExtDataItem.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_homepage_show_container;
    }

    /**
     * Fields prefixed vs that belong to stub content are looked up only after the matching init
     * method inflates the stub, and stay null until then.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView rvArticleFilmExpress;
        public CustomRecyclerAdapter videoExpressAdapter;
        public ViewStub vsTitleContainer;
        public ViewStub vsShowSoonTitleContainer;
        public TextView vsTitle;
        public TextView vsEntranceTxt;
        public View vsLayout;
        public View vsTitleContainerLayout;
        public View vsTabEntranceCombineLayout;
        public LinearLayout vsBillboardLayout;
        public SimpleDraweeView vsColumnIcon;
        public ArrayList<TextView> allTabTitles;
        public View vsDivider2;
        public View vsDivider3;
        public ViewStub vsSoonShowTab;

        public ViewHolder(View itemView) {
            super(itemView);
            rvArticleFilmExpress = itemView.findViewById(R.id.rv_smart_video_express);
            // Horizontal and not reversed, so items scroll left to right starting from position 0.
            rvArticleFilmExpress.setLayoutManager(new LinearLayoutManager(itemView.getContext(), OrientationHelper.HORIZONTAL, false));
            rvArticleFilmExpress.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every item gets 3dp on each side, so adjacent items are 6dp apart; the ends
                    // are widened below.
                    outRect.left = (int) DisplayUtil.dpToPxFloat(3);
                    outRect.right = (int) DisplayUtil.dpToPxFloat(3);
                    // The first item gets a 12dp left margin and the last a 12dp right margin. A
                    // lone item matches the first check only, giving left 12dp and right 3dp.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int) DisplayUtil.dpToPxFloat(12);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = (int) DisplayUtil.dpToPx(12);
                    }
                }
            });

            // The lookup may yield null or an adapter without a pool, in which case the
            // RecyclerView keeps its default pool.
            PreLoadAdapter preLoadAdapter = PreLoadAdapter.AdapterRegistry.take(HomepageShowContainerBaseItem.class, false);
            // A fresh adapter is created per holder even when a preloaded adapter exists; only the
            // preloaded adapter's view pool is borrowed.
            videoExpressAdapter = new CustomRecyclerAdapter(itemView.getContext());
            rvArticleFilmExpress.setAdapter(videoExpressAdapter);
            if (preLoadAdapter != null && preLoadAdapter.getRecycledPool() != null) {
                rvArticleFilmExpress.setRecycledViewPool(preLoadAdapter.getRecycledPool());
            }

            vsTitleContainer = itemView.findViewById(R.id.vs_oscar_adapter_homepage_show_title_container);
            vsShowSoonTitleContainer = itemView.findViewById(R.id.vs_oscar_adapter_homepage_show_soon_title_container);
            vsSoonShowTab = itemView.findViewById(R.id.vs_oscar_adapter_homepage_soon_show_tab_container);
            // The params are usually present only if the view was inflated with a parent. The
            // instanceof check also covers null, so the full-span setup is skipped outside a
            // staggered grid.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                // Setting the params again makes the full-span change take effect in layout.
                itemView.setLayoutParams(layoutParams);
            }
        }

        public void initTitleContain() {
            // The layout field doubles as an inflated flag, because a ViewStub is detached after
            // its first inflate and cannot be inflated twice.
            if (vsTitleContainerLayout == null) {
                vsTitleContainer.inflate();
                vsTitleContainerLayout = itemView.findViewById(R.id.ll_homepage_show_container_title_layout);
                vsTitle = itemView.findViewById(R.id.tv_homepage_show_container_title);
                vsEntranceTxt = itemView.findViewById(R.id.billboard_layout_entrance_title);
                vsBillboardLayout = itemView.findViewById(R.id.billboard_layout);
                vsColumnIcon = itemView.findViewById(R.id.column_icon);
                // Applies a synthetic bold to the title text instead of a bold typeface.
                vsTitle.getPaint().setFakeBoldText(true);
            }
        }

        public void initSoonShowTab() {
            // vsLayout acts as the guard, so the tab views, dividers and entrance layout are all
            // looked up once together.
            if (vsLayout == null) {
                vsSoonShowTab.inflate();
                vsLayout = itemView.findViewById(R.id.fl_soon_show_tab_container);
                allTabTitles = new ArrayList<>();
                // The list order follows tabs 1 to 3, so index 0 is the first tab.
                allTabTitles.add((TextView) itemView.findViewById(R.id.soon_show_tab_1));
                allTabTitles.add((TextView) itemView.findViewById(R.id.soon_show_tab_2));
                allTabTitles.add((TextView) itemView.findViewById(R.id.soon_show_tab_3));
                vsDivider2 = itemView.findViewById(R.id.soon_show_divider_2);
                vsDivider3 = itemView.findViewById(R.id.soon_show_divider_3);
                vsTabEntranceCombineLayout = itemView.findViewById(R.id.ll_homepage_show_container_tab_entrance);
            }
        }

        /**
         * 使用预加载适配器中的复用池（如果有）。
         */
        public void updateViewPool() {
            // Repeats the constructor's pool lookup so a holder created before the preloaded
            // adapter was registered can switch to its pool later.
            PreLoadAdapter preLoadAdapter = PreLoadAdapter.AdapterRegistry.take(HomepageShowContainerBaseItem.class, false);
            if (preLoadAdapter != null && preLoadAdapter.getRecycledPool() != null) {
                rvArticleFilmExpress.setRecycledViewPool(preLoadAdapter.getRecycledPool());
            }
        }
    }
}
