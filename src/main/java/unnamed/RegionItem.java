/*
 * List row for one region. It reuses inflated views through a ViewHolder stored in the view tag
 * and renders the name as HTML so search highlighting shows. It marks the row matching the current
 * region and forwards taps to the RegionSelectListener through RegionItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.model.RegionMo;

public class RegionItem extends ValueViewFactory<RegionMo> {
    private RegionGroupItem groupItem; //分组信息，名称
    RegionSelectListener listener;
    protected RegionMo currentRegion;

    public RegionItem(RegionMo item, RegionGroupItem groupItem,
                      RegionSelectListener listener) {
        super(item);
        this.groupItem = groupItem;
        this.listener = listener;
    }

    public void setCurrentRegion(RegionMo currentRegion) {
        this.currentRegion = currentRegion;
    }

    @Override
    public View createView(View convertView, ViewGroup parent) {
        // A region without a name produces no row view.
        if (item.regionName==null) {
            return null;
        }

        ViewHolder viewHolder = null;
        if (convertView==null) {
            Context context = parent.getContext();
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.oscar_region_item, null);

            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.oscar_region_name);
            viewHolder.currentMarkView = convertView.findViewById(R.id.oscar_region_current);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // fromHtml renders the red font markup that RegionSearchTask puts around matched prefixes.
        viewHolder.nameView.setText(Html.fromHtml(item.regionName));

        // The mark shows only when a current region is set and its cityCode equals this row's; the
        // else branch hides it again on a recycled view.
        if (currentRegion!=null && currentRegion.cityCode.equals(item.cityCode)) {
            viewHolder.currentMarkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.currentMarkView.setVisibility(View.GONE);
        }

        // Set on every bind, so a recycled view reports this item and not the one it last showed.
        convertView.setOnClickListener(new RegionItemClickListener(this));

        return convertView;
    }

    class ViewHolder {
        TextView nameView; // 名称
        View currentMarkView;
    }
}
