/*
 * Supplies one row per cinema to a ListView. Rows are recycled through a CinemaInfoViewHolder kept
 * in the view's tag, and all drawing is handed to that holder. The setters only store their values
 * and do not call notifyDataSetChanged. The caller must trigger a refresh after changing the
 * cinemas or the list mode.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.ui.cinema.view.listener.CinemaListChildClickListener;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.List;

public class CinemaListAdapter extends BaseAdapter {

    private Context context;

    private List<CinemaMo> cinemas;

    private CinemaListChildClickListener callback;

    private ICinemaListView.CinemaListMode listMode;
    private long cityId;

    public CinemaListAdapter(Context context){
        this.context = context;
    }

    public void setCinemas(List<CinemaMo> cinemas){
        this.cinemas = cinemas;
    }

    public void setCityId(long cityId){
        this.cityId = cityId;
    }

    public void setCallback(CinemaListChildClickListener callback){
        this.callback = callback;
    }

    public void setListMode(ICinemaListView.CinemaListMode listMode){
        this.listMode = listMode;
    }

    @Override
    public int getCount() {
        // Before setCinemas, or after it is given null, the count is 0, so getView is never
        // reached with a null list.
        return cinemas==null?0:cinemas.size();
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
    public View getView(int position, View rst, ViewGroup parent) {
        CinemaInfoViewHolder holder;

        // A new row is inflated and given a holder only when there is nothing to recycle. A
        // recycled row reuses the holder stored in its tag.
        if(rst == null){
            rst = LayoutInflater.from(context).inflate(R.layout.oscar_cinema_group_listview_child_item,null);
            holder = new CinemaInfoViewHolder(rst);
            rst.setTag(holder);
        } else {
            holder = (CinemaInfoViewHolder)rst.getTag();
        }
        CinemaMo cinema = cinemas.get(position);
        // The callback and position go to the holder so that clicks inside the row can report
        // which cinema they belong to.
        holder.renderChildView(callback,position,cinema,listMode,0L);

        return rst;
    }

}
