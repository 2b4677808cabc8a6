/*
 * Renders one artist group as a grid of name cells and reports taps on them. ArtistSelectAdapter
 * feeds it an ArtistGroupBean through setGroupData. On each bind the cell's artist id is compared
 * with the group's selected artist, which picks either bold text with the checked background and
 * primary colour or the plain style. All cells share one click listener: it reads the artist
 * stored in the view's tag at bind time, drops fast repeat clicks and forwards the artist to the
 * item click listener when one is set.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.projectfiltercopy.floatview.artist.OnArtistItemClickListener;
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ArtistGroupBean;
import cn.ixtanix.projectfiltercopy.floatview.artist.data.ChannelArtistBean;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.ColorResolver;
import unnamed.TextViewHelper2;
import unnamed.ThemeAttrUtils;

public class GroupArtistAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;
    private OnArtistItemClickListener itemClickListener;
    private ArtistGroupBean groupData;
    private Context context;

    public class ArtistGroupViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private TextView mArtistName;

        /**
         * clickListener is a field initialised with the adapter, so it already exists when any
         * holder is created.
         */
        public ArtistGroupViewHolder() {
            super(LayoutInflater.from(GroupArtistAdapter.this.context).inflate(R.layout.layout_select_artist_group_list_item, (ViewGroup) null));
            this.mArtistName = this.itemView.findViewById(R.id.select_artist_list_item);
            this.itemView.setOnClickListener(GroupArtistAdapter.this.clickListener);
        }

        /**
         * A null artist leaves the cell exactly as it was last bound. A cell counts as selected
         * only when the selected artist exists, has a non-empty id and that id equals this
         * artist's id; for example, selected id "12" and cell id "12" give bold text and the check
         * background, while cell id "13" gets the plain style.
         */
        public void handleView(ChannelArtistBean channelArtistBean, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, channelArtistBean, Integer.valueOf(i)});
            } else if (channelArtistBean == null) {
            } else {
                ChannelArtistBean channelArtistBean2 = GroupArtistAdapter.this.groupData.get_selectedArtist();
                boolean z = (channelArtistBean2 == null || TextUtils.isEmpty(channelArtistBean2.getId()) || !TextUtils.equals(channelArtistBean2.getId(), channelArtistBean.getId())) ? false : true;
                if (!z) {
                    this.mArtistName.getPaint().setFakeBoldText(false);
                    this.mArtistName.setBackground(ColorResolver.instance.getDrawable(GroupArtistAdapter.this.context, R.drawable.bricks_artist_select_bg));
                    this.mArtistName.setTextColor(ThemeAttrUtils.resolveColor(GroupArtistAdapter.this.context, R.attr.color_neutral_1));
                } else {
                    this.mArtistName.getPaint().setFakeBoldText(true);
                    this.mArtistName.setBackground(ColorResolver.instance.getDrawable(GroupArtistAdapter.this.context, R.drawable.bricks_artist_select_check_bg));
                    this.mArtistName.setTextColor(ThemeAttrUtils.resolveColor(GroupArtistAdapter.this.context, R.attr.cb_primary));
                }
                this.mArtistName.setText(channelArtistBean.getName());
                // The tag carries the artist to clickListener, which returns early on a null tag,
                // as with a cell never bound to a non-null artist.
                this.itemView.setTag(channelArtistBean);
            }
        }
    }

    public GroupArtistAdapter(Context context, Boolean bool) {
        this.context = context;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            } else if (TextViewHelper2.isFastClick(view)) {
            } else {
                ChannelArtistBean channelArtistBean = (ChannelArtistBean) view.getTag();
                if (channelArtistBean == null) {
                    return;
                }
                if (GroupArtistAdapter.this.itemClickListener != null) {
                    GroupArtistAdapter.this.itemClickListener.onArtistClick(channelArtistBean);
                }
            }
        }
    };

    /**
     * Setting the data does not notify; the caller must call notifyDataSetChanged afterwards, as
     * GroupViewHolder.handleView does.
     */
    public void setGroupData(ArtistGroupBean artistGroupBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, artistGroupBean});
        } else {
            this.groupData = artistGroupBean;
        }
    }

    /**
     * The listener is read at click time, so replacing it affects cells that already exist.
     */
    public void setItemClickListener(OnArtistItemClickListener onArtistItemClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, onArtistItemClickListener});
        } else {
            this.itemClickListener = onArtistItemClickListener;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            ArtistGroupBean artistGroupBean = this.groupData;
            // The count is 0 when either the group or its list is null.
            return (artistGroupBean == null || artistGroupBean.getList() == null) ? 0 : this.groupData.getList().size();
        }
        return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ArtistGroupViewHolder artistGroupViewHolder = (ArtistGroupViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, artistGroupViewHolder, Integer.valueOf(i)});
            return;
        }
        ArtistGroupBean artistGroupBean = this.groupData;
        // Guards against a null group, a null list or an index past the list's end, leaving the
        // holder untouched in each case.
        if (artistGroupBean == null || artistGroupBean.getList() == null || i >= this.groupData.getList().size()) {
            return;
        }
        artistGroupViewHolder.handleView(this.groupData.getList().get(i), i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // The view type is ignored; every cell uses the same item layout.
        return InstrumentAPI.support(surgeon, "3") ? (ArtistGroupViewHolder) surgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, Integer.valueOf(i)}) : new ArtistGroupViewHolder();
    }
}
