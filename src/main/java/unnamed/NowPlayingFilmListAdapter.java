/*
 * Subclass of FilmListAdapter2 for the now-playing list that wires newly created holders to a
 * NowPlayingFilmListFragment. The parent builds each holder, then this override acts on the view
 * type. Type 1 holders go to access$502. Types 2 and 3 get a row listener and a buy-button
 * listener, and other types are returned unchanged.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

public class NowPlayingFilmListAdapter extends FilmListAdapter2 {

    final NowPlayingFilmListFragment fragment;

    public NowPlayingFilmListAdapter(NowPlayingFilmListFragment fraghment, BaseActivity activity, FilmListInfo filmListInfo) {
        super(activity, filmListInfo);
        this.fragment = fraghment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // The casts rely on FilmListAdapter2 returning a BannerViewHolder for type 1 and a
        // ShowViewHolder for types 2 and 3. Any other holder class there throws
        // ClassCastException.
        switch (viewType) {
            case 1:
                // hand the banner holder over to the fragment
                NowPlayingFilmListFragment.access$502(fragment, (BannerViewHolder) viewHolder);
                break;
            case 2:
            case 3:
                ShowViewHolder showViewHolder = (ShowViewHolder) viewHolder;
                viewHolder.itemView.setOnClickListener(new NowPlayingItemClickListener(this, viewHolder));
                showViewHolder.buyButton.setOnClickListener(new NowPlayingBuyClickListener(this, viewHolder));
                break;
            default:
                break;
        }
        return viewHolder;
    }
}
