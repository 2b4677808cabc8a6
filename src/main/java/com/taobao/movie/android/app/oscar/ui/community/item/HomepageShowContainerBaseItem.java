/*
 * Base row for a homepage show section: it fixes the container layout and leaves the data type D
 * to subclasses. Its ViewHolder sets up a horizontal nested RecyclerView with its own adapter, and
 * makes the row span every column in a staggered grid. When a parent PreLoadAdapter is registered
 * for this class, the nested list shares its recycled-view pool. The title header and the
 * three-tab bar sit in ViewStubs that initTitleContain and initSoonShowTab inflate on demand.
 * Fields those methods fill stay null until they run, and repeat calls inflate nothing.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.pictures.kit.ui.TMTextView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;

import java.util.ArrayList;

import unnamed.AppEnvironment;
import unnamed.DensityUtil4;

public abstract class HomepageShowContainerBaseItem<D> extends RecyclerExtDataItem<HomepageShowContainerBaseItem.ViewHolder, D> {
    private static transient ISurgeon $surgeonFlag;

    public HomepageShowContainerBaseItem(D d, OnItemEventListener l) {
        super(d, l);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (int)iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.oscar_adapter_homepage_show_container;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;

        /** 
         * 上映中/即将上映的头部标题
         */
        public ViewStub vsTitleContainer;

        /** 
         *  公共外层容器
         */
        public LinearLayout lLContainer;

        public RecyclerView rvArticleFilmExpress;
        public CustomRecyclerAdapter videoExpressAdapter;

        /** Tab容器 */
        public ViewStub vsSoonShowTab;
        /**
         * Set only by initSoonShowTab. Null means the tab stub is not inflated yet, and the same
         * check guards against a second inflate.
         */
        public View vsLayout;
        public View vsDivider2;
        public View vsDivider3;

        public TextView vsTitle;
        /**
         * Set only by initTitleContain, where it serves as the same inflate-once guard.
         */
        public View vsTitleContainerLayout;

        public TextView vsEntranceTxt;
        public SimpleDraweeView vsColumnIcon;
        public LinearLayout vsBillboardLayout;

        public View vsTabEntranceCombineLayout;

        /**
         * Filled by initSoonShowTab with exactly three tab labels in order. It is null before that
         * call, which is why setStyle runs only from there.
         */
        public ArrayList<TMTextView> allTabTitles;



        public ViewHolder(View itemView) {
            super(itemView);

            rvArticleFilmExpress = itemView.findViewById(R.id.rv_smart_video_express);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvArticleFilmExpress.setLayoutManager(layoutManager);
            rvArticleFilmExpress.addItemDecoration(new RecyclerView.ItemDecoration() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, outRect, view, parent, state});
                        return;
                    }
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every child gets 3dp on each side, so neighbours sit 6dp apart; the outer
                    // edges of the first and last child widen to 12dp. With five children,
                    // position 0 gets left 12 and right 3, positions 1 to 3 get 3 and 3, and
                    // position 4 gets left 3 and right 12. A single child matches only the first
                    // branch, so its right edge stays 3dp.
                    outRect.left = (int) DensityUtil4.dpToPx(3);
                    outRect.right = (int) DensityUtil4.dpToPx(3);
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int)DensityUtil4.dpToPx(12);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = DensityUtil4.dpToPxInt(12);
                    }
                }
            });

            // The pool is shared only when a parent adapter is registered for this class and
            // already has a pool; otherwise the nested list keeps its own.
            PreLoadAdapter parentAdapter = PreLoadAdapter.AdapterRegistry.take(HomepageShowContainerBaseItem.class, false);
            videoExpressAdapter = new CustomRecyclerAdapter(itemView.getContext());
            rvArticleFilmExpress.setAdapter(videoExpressAdapter);
            if (parentAdapter != null && parentAdapter.getRecycledPool() != null) {
                rvArticleFilmExpress.setRecycledViewPool(parentAdapter.getRecycledPool());
            }

            vsTitleContainer = itemView.findViewById(R.id.vs_oscar_adapter_homepage_show_title_container);
            vsSoonShowTab = itemView.findViewById(R.id.vs_oscar_adapter_homepage_soon_show_tab_container);

            //适配瀑布流布局
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Only a staggered grid supplies these LayoutParams. setFullSpan makes the row cover
            // every column, and setLayoutParams applies the change. A null lp, as when the view
            // has no params yet, fails instanceof and is skipped.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)lp).setFullSpan(true);
                itemView.setLayoutParams(lp);
            }

            lLContainer = itemView.findViewById(R.id.ll_container);
        }

        /**
         * True only when the AppEnvironment config provider exists and reports getIsPioneerOpen; a
         * missing provider counts as false.
         */
        private boolean isPioneer() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "5")) {
                return (boolean)iSurgeon.surgeon$dispatch("5", new Object[]{this});
            }
            AppEnvironment environment = AppEnvironment.INSTANCE;
            return environment.getAppConfigProvider() != null && environment.getAppConfigProvider().getIsPioneerOpen();
        }

        private void setStyle(boolean isPioneer) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, isPioneer});
                return;
            }
            // Switches the configured typeface on or off for indexes 0 to 2, which relies on
            // initSoonShowTab having added exactly three labels.
            if (isPioneer) {
                allTabTitles.get(0).enableConfigTypeface();
                allTabTitles.get(1).enableConfigTypeface();
                allTabTitles.get(2).enableConfigTypeface();
            } else {
                allTabTitles.get(0).disableConfigTypeface();
                allTabTitles.get(1).disableConfigTypeface();
                allTabTitles.get(2).disableConfigTypeface();
            }

        }

        /**
         * Repeats the constructor's pool lookup, so a parent pool registered after this holder was
         * built can still be attached. With nothing registered, the current pool stays as it is.
         */
        public void updateViewPool() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            PreLoadAdapter parentAdapter = PreLoadAdapter.AdapterRegistry.take(HomepageShowContainerBaseItem.class, false);
            if (parentAdapter != null && parentAdapter.getRecycledPool() != null) {
                rvArticleFilmExpress.setRecycledViewPool(parentAdapter.getRecycledPool());
            }
        }

        public void initSoonShowTab() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this});
                return;
            }
            // The vsLayout check makes repeat calls no-ops. A ViewStub removes itself when
            // inflated, so a second inflate() would throw.
            if (vsLayout == null){
                vsSoonShowTab.inflate();
                vsLayout = itemView.findViewById(R.id.fl_soon_show_tab_container);
                allTabTitles = new ArrayList<>();
                allTabTitles.add((TMTextView) itemView.findViewById(R.id.soon_show_tab_1));
                allTabTitles.add((TMTextView) itemView.findViewById(R.id.soon_show_tab_2));
                allTabTitles.add((TMTextView) itemView.findViewById(R.id.soon_show_tab_3));
                vsDivider2 = itemView.findViewById(R.id.soon_show_divider_2);
                vsDivider3 = itemView.findViewById(R.id.soon_show_divider_3);
                // The typeface is chosen once, at inflation, from the switch value at that moment;
                // later changes do not restyle the tabs.
                setStyle(isPioneer());

                vsTabEntranceCombineLayout = itemView.findViewById(R.id.ll_homepage_show_container_tab_entrance);
            }
        }


        public void initTitleContain() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            // Same inflate-once guard as initSoonShowTab, keyed on vsTitleContainerLayout.
            if (vsTitleContainerLayout == null){
                vsTitleContainer.inflate();
                vsTitleContainerLayout = itemView.findViewById(R.id.ll_homepage_show_container_title_layout);
                vsTitle = itemView.findViewById(R.id.tv_homepage_show_container_title);
                vsEntranceTxt = itemView.findViewById(R.id.billboard_layout_entrance_title);
                vsBillboardLayout = itemView.findViewById(R.id.billboard_layout);
                vsColumnIcon = itemView.findViewById(R.id.column_icon);
                // Fake bold draws the title bold without a bold font, set once right after
                // inflation.
                vsTitle.getPaint().setFakeBoldText(true);
            }
        }



    }
}
