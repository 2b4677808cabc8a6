/*
 * Binds a cinema detail row that shows a horizontal strip of licence pictures. bindView builds a
 * RecyclerAdapter holding one LicensePicItem per non-null LicenseMo and puts it on the row's
 * RecyclerView with a horizontal LinearLayoutManager and one MDivider for spacing. Each
 * LicensePicItem shows a name and an image from its LicenseMo. When tapped, it passes the image
 * url to the FeatureClickListener handed down from the outer item. MDivider sets the gap around
 * each picture from a fixed Rect, with an extra trailing gap on the last one.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.LicenseMo;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;

import java.util.List;

import unnamed.BaseCouponItem;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;

/**
 * 详情-证照展示类item
 */

public class CinemaDetailPicPreviewItem extends BaseCouponItem<List<LicenseMo>> {

    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;
    /**
     * Shared with every LicensePicItem built in bindView; when it is null, picture taps do
     * nothing.
     */
    private FeatureClickListener clickListener;
    /**
     * Built when a list is set up. A list already holding this adapter counts as set up.
     */
    private RecyclerAdapter adapter;

    public interface FeatureClickListener {
        void onEvent(int i, Object data);
    }

    public CinemaDetailPicPreviewItem(List<LicenseMo> data, int styleType, FeatureClickListener clickListener) {
        super(data);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // A null data or holder skips setup and leaves the list as it was.
        if (data == null || holder == null) {
            return;
        }
        View certificationContainerView = holder.findViewById(R.id.cinema_certification_container);
        // Setup runs only when the container is a RecyclerView not yet holding this adapter. Later
        // binds to the same list leave it, its layout manager and its single decoration as they
        // are, so changes to data after the first bind are not shown.
        if (certificationContainerView instanceof RecyclerView
                && (adapter == null || ((RecyclerView) certificationContainerView).getAdapter() != adapter)) {
            RecyclerView enableMultiTypeRecyclerView = (RecyclerView) certificationContainerView;
            //初始化数据
            adapter = new RecyclerAdapter(holder.itemView.getContext());
            if (data != null) {
                // Null entries are dropped, so the strip can hold fewer pictures than data has
                // entries; an empty list still gets an adapter, which has no items.
                for (LicenseMo licenseMo : data) {
                    if (licenseMo != null) {
                        // Every picture item is given position 5, which its click passes on as the
                        // first callback argument whatever the picture's place in the strip.
                        adapter.addItem(new LicensePicItem(licenseMo, clickListener, 5));
                    }
                }
            }
            enableMultiTypeRecyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
            // Orientation matters beyond scrolling, because MDivider picks its offset rule from
            // the layout manager's orientation.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            enableMultiTypeRecyclerView.setLayoutManager(layoutManager);

            // Offsets are fixed pixel values converted from 15dp and 24dp: 15dp before each
            // picture and 24dp below it.
            int leftPadding = DensityUtil4.dp2pxInt(15);
            int bottomPadding = DensityUtil4.dp2pxInt(24);
            // The count check keeps repeated setups on the same RecyclerView from stacking
            // decorations, which would add the gaps together.
            if (enableMultiTypeRecyclerView.getItemDecorationCount() == 0) {
                enableMultiTypeRecyclerView.addItemDecoration(new MDivider(new Rect(leftPadding, 0, 0, bottomPadding), true));
            }
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_cinema_activity_cinemadetail_picpreview_item2;
    }

    /**
     * Shows one LicenseMo's name and loads its url into the image view; a tap on the layout
     * reports the stored position and the url.
     */
    public static class LicensePicItem extends BaseCouponItem<LicenseMo> {
        private static transient ISurgeon $surgeonFlag;
        private FeatureClickListener clickListener;
        private int position;

        public LicensePicItem(LicenseMo data, FeatureClickListener clickListener, int position) {
            super(data);
            this.clickListener = clickListener;
            this.position = position;
        }


        @Override
        protected void bindView(ItemViewHolder holder) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, holder});
                return;
            }
            LinearLayout layout = (LinearLayout) holder.findViewById(R.id.oscar_cinema_detail_item_picpreview);
            TextView descView = (TextView) holder.findViewById(R.id.oscar_cinema_detail_item_picpreview_des);
            SimpleDraweeView imageView = (SimpleDraweeView) holder.findViewById(R.id.oscar_cinema_detail_item_picpreview_img);

            // data is read without a null check; the outer bindView never builds an item for a
            // null LicenseMo.
            descView.setText(data.name);
            imageView.setUrl(data.url);

            layout.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (clickListener != null) {
                        // The url is read from data at tap time, so it reflects the LicenseMo's
                        // url at that moment rather than at bind time.
                        clickListener.onEvent(position, data.url);
                    }
                }
            });
        }

        @Override
        public int getLayoutId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            return R.layout.oscar_cinema_activity_cinemadetail_picpreview_item3;
        }
    }

    /**
     * ItemDecoration that copies a fixed Rect onto every child's offsets, then changes one edge of
     * a single child. With edgeOnly, the last child gets a trailing gap equal to the leading one;
     * otherwise, the first child loses its leading gap.
     */
    public static class MDivider extends RecyclerView.ItemDecoration {
        private static transient ISurgeon $surgeonFlag;
        Rect offsets;
        boolean edgeOnly;

        MDivider(Rect offsets, boolean edgeOnly) {
            this.offsets = offsets;
            this.edgeOnly = edgeOnly;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, outRect, view, parent, state});
                return;
            }
            // super resets outRect to zero, so when the layout manager is not a
            // LinearLayoutManager, or offsets is null, children get no offsets.
            super.getItemOffsets(outRect, view, parent, state);

            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // pos is the child's place in the adapter; it is compared with the adapter's item
            // count to find the last child.
            int pos = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (manager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) manager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    if (offsets != null) {
                        outRect.left = offsets.left;
                        outRect.right = offsets.right;
                        outRect.top = offsets.top;
                        outRect.bottom = offsets.bottom;

                        // Example with this row's divider (left 15dp, bottom 24dp, edgeOnly true)
                        // and three pictures: positions 0 and 1 get 15dp left and 24dp bottom, and
                        // position 2 also gets 15dp right, so the strip has equal 15dp margins at
                        // both ends.
                        if (edgeOnly) {
                            if (pos == adapter.getItemCount() - 1) {
                                outRect.right = offsets.left;
                            }
                        } else {
                            if (pos == 0) {
                                outRect.left = 0;
                            }
                        }
                    }
                } else {
                    // In a vertical list the same rule applies to top and bottom: with edgeOnly
                    // the last child's bottom becomes offsets.top, otherwise the first child's top
                    // becomes 0.
                    if (offsets != null) {
                        outRect.left = offsets.left;
                        outRect.right = offsets.right;
                        outRect.top = offsets.top;
                        outRect.bottom = offsets.bottom;

                        if (edgeOnly) {
                            if (pos == adapter.getItemCount() - 1) {
                                outRect.bottom = offsets.top;
                            }
                        } else {
                            if (pos == 0) {
                                outRect.top = 0;
                            }
                        }
                    }
                }
            }
        }
    }
}
