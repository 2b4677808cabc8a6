/*
 * Shows a list of SitesBean city entries in a RecyclerView, one text row per entry, and reports a
 * tapped row's city id and name to an OnCityListItemClickListener. setData supplies the list, and
 * the inner view holder fills in each row's name, dividers and text style, with the style set by
 * the showBold flag given to the constructor. Each bound row stores its SitesBean as the view tag,
 * which one shared click listener reads back on a tap.
 */
package cn.ixtanix.commonbusiness.citycopy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.citycopy.listener.OnCityListItemClickListener;
import cn.ixtanix.commonbusiness.citycopy.model.SitesBean;

import com.alibaba.pictures.R;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtil3;
import unnamed.ColorResolver;

public class GroupCityAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SitesBean> sites;
    private OnCityListItemClickListener cityClickListener;
    /**
     * Unboxed when rows are bound, so it must be non-null.
     */
    private Boolean showBold;

    public GroupCityAdapter(Context context, Boolean showBold) {
        this.context = context;
        this.showBold = showBold;
    }

    public void setCityClickListener(OnCityListItemClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    @Override
    public int getItemCount() {

        return CollectionUtils.getCollectionSize(sites);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list is read before this null check, so the position must be valid for sites.
        GroupCityViewHolder viewHolder = (GroupCityViewHolder) holder;
        SitesBean sitesBean = sites.get(position);
        if (viewHolder != null) {
            viewHolder.handleView(sitesBean, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both the parent and viewType are ignored, so every row uses the same layout.
        return new GroupCityViewHolder();
    }

    public class GroupCityViewHolder extends RecyclerView.ViewHolder {
        private TextView mCityName;
        private View mDivider, mBottomDivider;

        public GroupCityViewHolder() {
            // The row is inflated without a parent, so the layout params are set below to fill the
            // width and wrap the height.
            super(LayoutInflater.from(context).inflate(R.layout.copy_layout_select_city_group_list_item, null));
            mCityName = itemView.findViewById(R.id.select_city_list_item);
            mDivider = itemView.findViewById(R.id.select_city_list_item_divider);
            mBottomDivider = itemView.findViewById(R.id.select_city_list_item_divider_bottom);
            itemView.setOnClickListener(itemClickListener);
            ViewGroup.LayoutParams itemViewLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(itemViewLayoutParams);
        }

        public void handleView(SitesBean item, int position) {
            // With three items, row 0 hides its top divider and only row 2 shows the bottom
            // divider, so lines appear between rows and once at the end.
            mDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            mBottomDivider.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            if(showBold){
                mCityName.setTypeface(null, Typeface.BOLD);
                mCityName.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_pioneer_primary_black));
            }else{
                mCityName.setTextColor(Color.parseColor("#000000"));
            }
            if (null != item) {
                mCityName.setText(item.getCityName());
                // The tag is what the click listener reads to find which city was tapped.
                itemView.setTag(item);
            }
        }
    }

    /**
     * One listener instance is shared by every row and tells rows apart by their tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ignore repeated clicks in quick succession
            if (DensityUtil3.isFastDoubleClick())
                return;
            SitesBean info = (SitesBean) v.getTag();
            if (info == null) {
                return;
            }
            if (null != cityClickListener) {
                cityClickListener.onGroupCityClick(info.getCityId(), info.getCityName());
            }
        }
    };

    /**
     * Stores the list reference but does not notify the RecyclerView, so callers refresh it
     * themselves afterwards.
     */
    public void setData(List<SitesBean> sites) {
        this.sites = sites;
    }
}
