/*
 * Turns cinema detail data into a flat list of rows for a ListView. A feature section holds a
 * title row and one row per supported feature, and the nearby and bus sections each hold a title
 * row and one content row. setData rebuilds the rows and the view type count, so it must run
 * before the list is shown. getView builds a new view on every call from the row's type. Feature
 * rows look up their icon and label through the two shared code maps.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;

import java.util.ArrayList;
import java.util.List;

public class CinemaDetailAdapter extends BaseAdapter {

    /**
     * Shared by all instances. Lookups clamp the feature code to size()-1 first, so with 15
     * entries a code of 20 is looked up as key 14. SparseIntArray.get returns 0 for a key it
     * lacks.
     */
    public static SparseIntArray featureIconMap=new CinemaFeatureIconMap();
    public static SparseIntArray featureTextMap=new CinemaFeatureTextMap();

    private List<SupportsMo> supportList;

    private String nearbyInfo;
    private String busInfo;
    /**
     * One entry per visible row, in display order. getCount and getItemViewType read it directly.
     */
    private List<ListItem> items;
    private Context context;
    private int viewTypeCount ;

    public CinemaDetailAdapter(Context context){
        this.context = context;
        items = new ArrayList<ListItem>();
    }

    public void setData(List<SupportsMo> list ,String nearbyInfo ,String busInfo){
      this.supportList =list;
        this.nearbyInfo = nearbyInfo;
        this.busInfo = busInfo;
        items.clear();
        // Trace of the count: features alone give 2 (title and feature). Adding nearby gives 3,
        // and adding bus gives 4. Nearby alone gives 2, because the title type is counted once
        // when the count is still 0.
        viewTypeCount = 0 ;
        if(supportList!=null && supportList.size()>0){
            // With features present, the title sits at position 0, so feature i is at position
            // i+1. getView relies on this when it reads supportList.get(position-1).
            items.add(new ListItem(0,"影院特色"));
            viewTypeCount++;
            for(int i =0;i<supportList.size();i++){
                items.add(new ListItem(1,null));
            }
            viewTypeCount++;
        }
        if(StringUtils.isNotBlank(nearbyInfo)){
            items.add(new ListItem(0,"周边设施"));
            if(viewTypeCount == 0){
                viewTypeCount++;
            }
            items.add(new ListItem(2,null));
            viewTypeCount++;

        }
        if(StringUtils.isNotBlank(busInfo)){
            items.add(new ListItem(0,"公交信息"));
            if(viewTypeCount == 0){
                viewTypeCount++;
            }
            items.add(new ListItem(3,null));
            viewTypeCount++;

        }
    }

    @Override
    public int getViewTypeCount() {
        // ListView rejects a view type count below 1, so an empty adapter still reports 1.
        return viewTypeCount == 0?1:viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
       return items.get(position).viewType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rst = null;
        ListItem model = items.get(position);
        TextView textView;
        if(model.viewType == 0){
            // convertView is ignored. A new view is inflated for every call, with no parent
            // attached.
            rst = LayoutInflater.from(context).inflate(R.layout.oscar_cinema_activity_cinemadetail_amap_title_list_item, null);
            textView = rst.findViewById(R.id.title);
            textView.setText(model.text);

        }else{
            rst = LayoutInflater.from(context).inflate(R.layout.oscar_cinema_activity_cinemadetail_amap_content_list_item, null);
            MIconfontTextView iconView = rst.findViewById(R.id.oscar_cinema_detail_list_icon);
            textView = rst.findViewById(R.id.oscar_cinema_detail_list_desc);
            View line = rst.findViewById(R.id.bottom_line);
            if(1 == model.viewType){
                iconView.setText(featureIconMap.get(Math.min(featureIconMap.size()-1,supportList.get(position-1).code)));
                textView.setText(context.getResources().getString(featureTextMap.get(Math.min(featureTextMap.size()-1,supportList.get(position-1).code)))+supportList.get(position-1).desc);
                // The last feature row is at position supportList.size(). With 3 features at
                // positions 1 to 3, only position 3 hides its bottom divider.
                if(position == supportList.size()) {
                    line.setVisibility(View.GONE);
                }else{
                    line.setVisibility(View.VISIBLE);
                }
            }else if(2 == model.viewType){
                iconView.setText(R.string.iconf_env);
                textView.setText("周边："+nearbyInfo);
                line.setVisibility(View.GONE);

            }else if(3 == model.viewType){
                iconView.setText(R.string.iconf_bus);
                textView.setText("公交："+busInfo);
                line.setVisibility(View.GONE);

            }
        }
        return rst;
    }

    /**
     * One row: its type and, for title rows only, the title text. Content rows pass null.
     */
    class ListItem{
        int viewType; //0：标题 1:facility 2:周围 3:公交
        String text;
        public ListItem(int viewType,String text){
            this.viewType = viewType;
            this.text = text;
        }
    }


}
