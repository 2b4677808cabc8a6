/*
 * Subclass of FilmListAdapter2 whose rows of view type 2 or 3 report clicks to a
 * SuitableFilmListFragment. After the parent builds such a holder, the row gets a
 * SuitableItemListener and its buy button a SuitableBuyListener. Holders of other view types are
 * returned untouched.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taobao.movie.android.app.oscar.ui.film.fragment.SuitableFilmListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

public class SuitableFilmAdapter extends FilmListAdapter2 {

    final SuitableFilmListFragment fragment;

    public SuitableFilmAdapter(SuitableFilmListFragment fragment, BaseActivity activity, FilmListInfo filmListInfo) {
        super(activity, filmListInfo);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        switch (viewType) {
            case 2:
            case 3:
                // The cast assumes FilmListAdapter2 builds a ShowViewHolder for types 2 and 3; any
                // other holder class throws ClassCastException.
                ShowViewHolder showViewHolder = (ShowViewHolder) viewHolder;
                viewHolder.itemView.setOnClickListener(new SuitableItemListener(this, viewHolder));
                showViewHolder.buyButton.setOnClickListener(new SuitableBuyListener(this, viewHolder));
                break;
            default:
                break;
        }
        return viewHolder;
    }
}
