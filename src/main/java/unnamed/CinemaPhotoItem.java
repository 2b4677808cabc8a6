/*
 * List row showing a cinema's photos in a horizontal strip. The first bind creates the adapter,
 * gives the recycler a horizontal layout manager and attaches the adapter. Every bind then pushes
 * the current photo data into that adapter and refreshes it.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

public class CinemaPhotoItem extends BaseItem2<CinemaMo> {

    public CinemaPhotoItem(CinemaMo parent) {
        super(parent);
    }

    private CinemaPhotoAdapter photoAdapter;

    @Override
    public void onItemBind(ViewHolder holder) {
        RecyclerView photoRecycler = (RecyclerView) holder.findView(R.id.oscar_cinema_detail_map_recycler);
        // The adapter is kept on the item, so only the first bind sets up the recycler.
        if (photoAdapter == null) {
            photoAdapter = new CinemaPhotoAdapter();
            photoRecycler.setLayoutManager(new LinearLayoutManager(holder.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            photoRecycler.setAdapter(photoAdapter);
        }
        // cinemaPhoto is split on commas, so "a,b" gives two entries; a null string is passed as
        // null rather than split.
        photoAdapter.setData(holder.getContext(), data.cinemaPhoto == null ? null : data.cinemaPhoto.split(","), data.cinemaPhotoMetaList);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_activity_cinemadetail_amap_footer;
    }
}
