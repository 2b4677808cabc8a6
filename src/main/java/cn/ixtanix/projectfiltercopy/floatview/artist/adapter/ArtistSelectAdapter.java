/*
 * Shows artist groups as a vertical list in which each row is a GroupViewHolder, holding a title
 * block and a nested grid of artists driven by its own GroupArtistAdapter. The outer adapter owns
 * the shared state (items, click listener, selected artist, pioneer flag and a lazily built tip
 * popup), and each row reads that state when it is created or bound. The click listener and
 * pioneer flag are copied into the nested adapter when the row is created, while the selected
 * artist is pushed into the group on every bind. So setItemClickListener must run before rows are
 * created, and setSelectedArtist before a rebind, for either change to show.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.projectfiltercopy.floatview.artist.OnArtistItemClickListener;
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ArtistGroupBean;
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ChannelArtistBean;

import com.alibaba.pictures.R;
import com.alibaba.pictures.responsive.util.DisplayScreenMode;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MoTipPopWindow;

import java.util.List;
import java.util.Objects;

import unnamed.AppEnvironment;
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ArtistGroupHolderData;
import unnamed.CollectionUtils7;
import unnamed.DisplayHelper;
import unnamed.ResponsiveSpanHelper;

public class ArtistSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static transient ISurgeon $surgeonFlag;
    private OnArtistItemClickListener itemClickListener;
    private Context context;
    private List<ArtistGroupHolderData> items;
    /**
     * Stays FALSE unless an app config provider exists when the adapter is constructed.
     */
    private Boolean pioneerOpen = Boolean.FALSE;
    private ChannelArtistBean selectedArtist;
    /**
     * Created on the first showTips call with non-empty text and reused afterwards, so at most one
     * tip is visible at a time.
     */
    MoTipPopWindow tipPopWindow = null;

    /**
     * One row per ArtistGroupHolderData: a title block plus a nested grid whose column count
     * follows the screen mode.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private GridLayoutManager gridLayoutManager;
        private RecyclerView mGroupArtistList;
        private ArtistGroupHolderData mItemData;
        private LinearLayout mTitleViewBlock;
        private GroupArtistAdapter mAdapter;

        /**
         * Inflating with a null parent drops the layout root's own params, so the MATCH_PARENT
         * width and WRAP_CONTENT height set at the end supply them.
         */
        public GroupViewHolder() {
            super(LayoutInflater.from(ArtistSelectAdapter.this.context).inflate(R.layout.layout_select_artist_group_list, (ViewGroup) null));
            this.mTitleViewBlock = this.itemView.findViewById(R.id.group_artist_list_title_block);
            this.mGroupArtistList = this.itemView.findViewById(R.id.group_artist_list);
            // The span count set here is only a starting value; handleView recomputes it on every
            // bind, so a screen-mode change between binds is picked up.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(ArtistSelectAdapter.this.context, calSpanNum());
            this.gridLayoutManager = gridLayoutManager;
            this.mGroupArtistList.setLayoutManager(gridLayoutManager);
            GroupArtistAdapter groupArtistAdapter = new GroupArtistAdapter(ArtistSelectAdapter.this.context, ArtistSelectAdapter.this.pioneerOpen);
            this.mAdapter = groupArtistAdapter;
            // The listener is captured once here, so a later setItemClickListener call does not
            // reach rows that already exist.
            groupArtistAdapter.setItemClickListener(ArtistSelectAdapter.this.itemClickListener);
            this.mGroupArtistList.setAdapter(this.mAdapter);
            this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Maps the responsive screen mode to grid columns: 4 for medium, 5 for large, and 3 for
         * any other mode or for null.
         */
        private int calSpanNum() {
            ISurgeon surgeon = $surgeonFlag;
            int i = 3;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
            }
            DisplayScreenMode screenMode = ResponsiveSpanHelper.instance.getScreenMode();
            if (screenMode == DisplayScreenMode.SCREEN_MEDIUM) {
                i = 4;
            } else if (screenMode == DisplayScreenMode.SCREEN_LARGE) {
                i = 5;
            }
            return i;
        }

        /**
         * The clicked view is ignored; the tip is anchored to the icon text view and shows the
         * group's sub-title.
         */
        private void onSubTitleClick(TextView textView, String str, View view) {
            ArtistSelectAdapter.showTips(ArtistSelectAdapter.this, textView, str);
        }

        public ArtistGroupHolderData getItemData() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "4") ? (ArtistGroupHolderData) surgeon.surgeon$dispatch("4", new Object[]{this}) : this.mItemData;
        }

        /**
         * Reads mItemData, so handleView must have stored the item first; does nothing when the
         * group or the view is null. The tips text shows the fixed first-letter-sort hint for any
         * non-zero group type and is empty for type 0.
         */
        public void handleTitleView(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, view});
                return;
            }
            ArtistGroupBean group = this.mItemData.getArtistGroup();
            if (group != null) {
                if (view != null) {
                    TextView textView = view.findViewById(R.id.group_artist_list_title);
                    final TextView textView2 = view.findViewById(R.id.group_artist_list_icon);
                    TextView textView3 = view.findViewById(R.id.group_artist_list_tips);
                    textView.setText(this.mItemData.getDisplayTitle());
                    if (this.mItemData.getGroupType() != 0) {
                        textView3.setText("按照首字母排序");
                    } else {
                        textView3.setText("");
                    }
                    final String subTitle = group.getSubTitle();
                    // The icon appears only when the group has a non-empty sub-title, and tapping
                    // it shows that sub-title as a tip.
                    if (TextUtils.isEmpty(subTitle)) {
                        textView2.setVisibility(View.GONE);
                    } else {
                        textView2.setVisibility(View.VISIBLE);
                        // The listener is set on every bind, so a recycled row shows the sub-title
                        // of its current group.
                        textView2.setOnClickListener(view2 -> onSubTitleClick(textView2, subTitle, view2));
                    }
                }
            }
        }

        /**
         * Binding stores the item first. When the item has a group, the row refreshes the span
         * count, stamps the adapter's selected artist onto the group so the grid can highlight it,
         * fills the title and reloads the nested adapter. With a null group the recycled row keeps
         * its previous title and grid content.
         */
        public void handleView(ArtistGroupHolderData item) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, item});
                return;
            }
            this.mItemData = item;
            ArtistGroupBean group = item.getArtistGroup();
            if (group != null) {
                GridLayoutManager gridLayoutManager = this.gridLayoutManager;
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(calSpanNum());
                }
                // This must happen before setGroupData and notify, because each nested cell reads
                // the selected artist from the group while it binds.
                group.set_selectedArtist(ArtistSelectAdapter.this.selectedArtist);
                handleTitleView(this.mTitleViewBlock);
                this.mAdapter.setGroupData(group);
                this.mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The list is stored by reference and not copied, so the caller's later changes to it show up
     * after a notify.
     */
    public ArtistSelectAdapter(Context context, List<ArtistGroupHolderData> list) {
        this.context = context;
        this.items = list;
        AppEnvironment appEnvironment = AppEnvironment.instance;
        if (appEnvironment.getAppConfigProvider() != null) {
            this.pioneerOpen = appEnvironment.getAppConfigProvider().getIsPioneerOpen();
        }
    }

    /**
     * A static helper that takes the adapter explicitly and ignores empty text. The popup is
     * configured once, with a 12.0f horizontal margin, a background drawable and an arrow of 14 by
     * 7 dp converted to pixels. Each call dismisses any tip already showing, sets the new text and
     * anchors the popup to the view with the offsets 3.0f and 0.0f.
     */
    static void showTips(ArtistSelectAdapter artistSelectAdapter, View view, String str) {
        Objects.requireNonNull(artistSelectAdapter);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{artistSelectAdapter, view, str});
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            if (artistSelectAdapter.tipPopWindow == null) {
                MoTipPopWindow moTipPopWindow = new MoTipPopWindow(artistSelectAdapter.context);
                artistSelectAdapter.tipPopWindow = moTipPopWindow;
                moTipPopWindow.configPopHorMargin(12.0f);
                artistSelectAdapter.tipPopWindow.configPopStyle(R.drawable.popwindow_mo_tip_c9_bg, null, null);
                MoTipPopWindow moTipPopWindow2 = artistSelectAdapter.tipPopWindow;
                DisplayHelper displayHelper = DisplayHelper.instance;
                moTipPopWindow2.configPopArrowStyle(displayHelper.dpToPxInt(14.0f), displayHelper.dpToPxInt(7.0f));
            }
            artistSelectAdapter.tipPopWindow.dismiss();
            artistSelectAdapter.tipPopWindow.setTips(str);
            artistSelectAdapter.tipPopWindow.showAsDropDownAuto(view, 3.0f, 0.0f);
        }
    }

    public void setItemClickListener(OnArtistItemClickListener onArtistItemClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, onArtistItemClickListener});
        } else {
            this.itemClickListener = onArtistItemClickListener;
        }
    }

    public void setSelectedArtist(ChannelArtistBean channelArtistBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, channelArtistBean});
        } else {
            this.selectedArtist = channelArtistBean;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "6") ? ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue() : CollectionUtils7.size(this.items);
    }

    /**
     * Uses each item's category as its view type. An exception, such as an out-of-range index or a
     * null list, is printed and -1 is returned.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        ISurgeon surgeon = $surgeonFlag;
        int i2 = -1;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i)})).intValue();
        }
        try {
            i2 = this.items.get(i).getCategory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, viewHolder, Integer.valueOf(i)});
        } else if (viewHolder != null) {
            ((GroupViewHolder) viewHolder).handleView(this.items.get(i));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // The view type is ignored, so every category gets the same GroupViewHolder layout.
        return InstrumentAPI.support(surgeon, "3") ? (RecyclerView.ViewHolder) surgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, Integer.valueOf(i)}) : new GroupViewHolder();
    }
}
