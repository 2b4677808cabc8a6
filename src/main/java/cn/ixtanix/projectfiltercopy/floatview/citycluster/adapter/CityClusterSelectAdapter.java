/*
 * Shows a vertical run of city cluster groups in a RecyclerView, one row per CityClusterTitle,
 * each row holding a title and a grid of clusters drawn by a nested GroupCityClusterAdapter. The
 * selected bean and the click listener live on this adapter and are handed down at different
 * times. The listener is passed when a row's holder is built, while the selected bean is passed
 * each time a row is bound, by writing it into that row's CityClusterGroupBean. Grid columns
 * follow the current screen mode (3, 4 or 5) and are recomputed on every bind. Each method first
 * checks whether $surgeonFlag takes its key, and skips its own body if so.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.projectfiltercopy.floatview.citycluster.OnCityClusterItemClickListener;
import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterBean;
import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterGroupBean;

import com.alibaba.pictures.R;
import com.alibaba.pictures.responsive.util.DisplayScreenMode;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CityClusterTitle;
import unnamed.CollectionUtils7;
import unnamed.ResponsiveSpanHelper;

public class CityClusterSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static transient ISurgeon $surgeonFlag;

    private Context context;
    private List<CityClusterTitle> groups;
    /**
     * Read by handleView at bind time, so a new value only reaches rows that are bound after it is
     * set.
     */
    CityClusterBean selectedBean;
    /**
     * Read once per holder in the GroupViewHolder constructor, so setClickListener must be called
     * before rows are created; holders built earlier keep the old listener, possibly null.
     */
    private OnCityClusterItemClickListener clickListener;

    /**
     * The list is kept by reference; if its contents change, the adapter has to be notified before
     * the RecyclerView sees it.
     */
    public CityClusterSelectAdapter(Context context, List<CityClusterTitle> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setSelectedBean(CityClusterBean selectedBean) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, selectedBean});
        } else {
            this.selectedBean = selectedBean;
        }
    }

    public void setClickListener(OnCityClusterItemClickListener clickListener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, clickListener});
        } else {
            this.clickListener = clickListener;
        }

    }

    @Override
    public int getItemCount() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).intValue();
        }
        return CollectionUtils7.size(groups);
    }

    @Override
    public int getItemViewType(int position) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(position)})).intValue();
        }
        // -1 is returned when the lookup throws, for example for a position outside groups; the
        // exception is printed and swallowed.
        int viewType = -1;
        try {
            viewType = groups.get(position).getType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, holder, Integer.valueOf(position)});
        } else if (holder != null) {
            CityClusterTitle group = groups.get(position);
            ((GroupViewHolder) holder).handleView(group);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (RecyclerView.ViewHolder) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, parent, Integer.valueOf(viewType)});
        }
        // viewType is ignored, so every type from getItemViewType, -1 included, gets the same row
        // holder.
        return new GroupViewHolder();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;

        private LinearLayout mTitleViewBlock;
        private RecyclerView mGroupArtistList;
        private CityClusterTitle mItemData;
        private GridLayoutManager gridLayoutManager;
        private GroupCityClusterAdapter mAdapter;

        /**
         * Inflates with a null parent, so the root's layout params from the XML are not applied;
         * match-parent width and wrap-content height are set by hand at the end.
         */
        public GroupViewHolder() {
            super(LayoutInflater.from(CityClusterSelectAdapter.this.context).inflate(R.layout.layout_channel_float_select_group_list, null));
            mTitleViewBlock = itemView.findViewById(R.id.group_select_float_list_title_block);
            mGroupArtistList = itemView.findViewById(R.id.group_select_float_list);
            // Starting span count only; handleView resets it on each bind so that a change of
            // screen mode is picked up.
            gridLayoutManager = new GridLayoutManager(CityClusterSelectAdapter.this.context, calSpanNum());
            mGroupArtistList.setLayoutManager(gridLayoutManager);

            mAdapter = new GroupCityClusterAdapter(CityClusterSelectAdapter.this.context);
            // Copies the outer adapter's listener as it is at this moment; see clickListener.
            mAdapter.setClickListener(CityClusterSelectAdapter.this.clickListener);
            mGroupArtistList.setAdapter(mAdapter);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
        }

        /**
         * Maps the responsive screen mode to grid columns: SCREEN_MEDIUM gives 4, SCREEN_LARGE
         * gives 5, and any other mode keeps the default 3.
         */
        private int calSpanNum() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
            }
            int spanCount = 3;
            DisplayScreenMode mode = ResponsiveSpanHelper.INSTANCE.getScreenMode();
            if (mode == DisplayScreenMode.SCREEN_MEDIUM) {
                spanCount = 4;
            } else if (mode == DisplayScreenMode.SCREEN_LARGE) {
                spanCount = 5;
            }
            return spanCount;
        }

        public CityClusterTitle getItemData() {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                return (CityClusterTitle) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            }
            return mItemData;
        }

        public void handleTitleView(View view) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view});
                return;
            }
            // Requires handleView to have set mItemData first; handleView only calls this after
            // its own non-null group check.
            if (mItemData.getCityGroup() == null || view == null) {
                return;
            }

            TextView titleText = view.findViewById(R.id.group_float_select_list_title);
            TextView typeText = view.findViewById(R.id.group_float_select_list_icon);
            TextView typeTipText = view.findViewById(R.id.group_float_select_list_tips);

            titleText.setText(mItemData.getDisplayTitle());
            // The icon and tips views are always hidden here, so only the title text shows.
            typeText.setVisibility(View.GONE);
            typeTipText.setVisibility(View.GONE);
            view.requestLayout();
        }

        /**
         * Order matters. mItemData is stored before the null-group return, so getItemData reports
         * the last bound title even when its group is null. After that, the span count is
         * refreshed and the outer selection is pushed into the group bean, so the inner adapter
         * can compare against it. Finally, the title is drawn and the inner list is reset with a
         * full notifyDataSetChanged.
         */
        public void handleView(CityClusterTitle data) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, data});

            } else {
                this.mItemData = data;
                CityClusterGroupBean bean = data.getCityGroup();
                if (bean == null) {
                    return;
                }
                if (this.gridLayoutManager != null) {
                    this.gridLayoutManager.setSpanCount(calSpanNum());
                }
                // Writes into the group data bean itself, so the selection is stored on the model
                // that GroupCityClusterAdapter reads, not just in the view.
                bean.set_selectedBean(selectedBean);
                handleTitleView(mTitleViewBlock);
                mAdapter.setGroupBean(bean);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
