/*
 * Shows the now-playing film list with up to two optional header rows: box office first, then
 * rank, then one row per film. initItems wraps each film in a ShowItem of type 2, and
 * updateBoxOffice and updateRank create, refresh or drop the headers. Each position lookup
 * subtracts the headers that are present to reach a film index. View types 1 (box office), 4
 * (rank) and 2 (film) are shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.BoxOfficItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.BoxOfficeRankItem;
import com.taobao.movie.android.app.oscar.ui.film.viewholder.NowplayingFilmViewHolder;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TodayBoxOfficeMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;

import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;

public class NowPlayingFilmListAdapter extends FilmListBaseAdapter<RecyclerView.ViewHolder> {
    private BoxOfficItem boxOfficeItem = null;
    private BoxOfficeRankItem rankItem = null;
    private List<ShowItem> items = new ArrayList<>();

    public NowPlayingFilmListAdapter(BaseActivity context, FilmListInfo info) {
        super(context, info);
        initItems(info);
    }

    /**
     * Rebuilds items from info.filmList, leaving it empty for null info or an empty list; it does
     * not notify, so callers must.
     */
    private void initItems(FilmListInfo info) {
        this.info = info;
        items.clear();
        if (null != info && !CollectionUtils.isEmpty(info.filmList)) {
            for (int i = 0, len = info.filmList.size(); i < len; i++) {
                ShowItem showItem = new ShowItem();
                showItem.show = info.filmList.get(i);
                showItem.type = 2;
                items.add(showItem);
            }
        }
    }

    /**
     * Drops both headers as well as the films before super.clear nulls info and refreshes.
     */
    @Override
    public void clear() {
        items.clear();
        boxOfficeItem = null;
        rankItem = null;
        super.clear();
    }

    /**
     * Skips super.setInfo because initItems already stores info; the headers survive the change.
     */
    @Override
    public void setInfo(FilmListInfo info) {
        initItems(info);
        notifyDataSetChanged();
    }

    public List<ShowItem> getItems() {
        return items;
    }

    @SuppressWarnings("all")
    public ShowMo getShow(int position) {
        // Each present header shifts films down one row, but the index is lowered only while above
        // zero; for example, with both headers, position 2 becomes film index 0.
        int realIndex = position;
        if (null != boxOfficeItem && realIndex > 0) {
            realIndex--;
        }
        if (null != rankItem && realIndex > 0) {
            realIndex--;
        }
        if (realIndex >= 0 && realIndex < items.size()) {
            ShowItem item = items.get(realIndex);
            if (null != item) {
                return item.show;
            }
        }
        return null;
    }

    public void updateBoxOffice(TodayBoxOfficeMo t) {
        // The config center copy, or an open default with boxOffice -1 when none is stored,
        // decides whether the header shows and seeds a new header's data.
        TodayBoxOfficeMo f = ConfigUtil.getConfigCenterObj(TodayBoxOfficeMo.class, "todayBoxOfficeInfo");
        if (null == f) {
            f = new TodayBoxOfficeMo();
            f.isopen = true;
            f.url = "https://piaofang.example/app/a-studio/moviepro-h5/pro/boxoffice/home/index.html?from=dy";
            f.boxOffice = -1;
        }

        if (!f.isopen) {
            boxOfficeItem = null;
            notifyDataSetChanged();
            return;
        }

        // On first creation only a positive live figure replaces f's value, then the row is
        // inserted at 0.
        if (null == boxOfficeItem) {
            if (null != t && t.boxOffice > 0) {
                f.boxOffice = t.boxOffice;
            }
            boxOfficeItem = new BoxOfficItem(f);
            notifyItemInserted(0);
        } else {
            // An existing header gets the live figure, or -1 when it is missing or not positive,
            // and row 0 is redrawn.
            if (null != t && t.boxOffice > 0) {
                ((TodayBoxOfficeMo) boxOfficeItem.getData()).boxOffice = t.boxOffice;
            } else {
                ((TodayBoxOfficeMo) boxOfficeItem.getData()).boxOffice = -1;
            }
            boxOfficeItem.remove();
            notifyItemChanged(0);
        }
    }

    public void updateRank(FilmRankListVo t) {
        // A null or empty rank list removes the rank row; otherwise the existing rank item is
        // reused through setData2.
        if (null == t || CollectionUtils.isEmpty(t.rankItems)) {
            rankItem = null;
            notifyDataSetChanged();
        } else {
            if (null == rankItem) {
                rankItem = new BoxOfficeRankItem(t);
            } else {
                rankItem.setData2(t);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (null != boxOfficeItem) {
            count++;
        }
        if (null != rankItem) {
            count++;
        }
        count += items.size();
        return count;
    }

    /**
     * Follows the same order as getItemCount: row 0 gives 1 when box office is present, the next
     * row gives 4 when rank is present, and later rows take the film item's type.
     */
    @Override
    public int getItemViewType(int position) {
        int realIndex = position;
        if (null != boxOfficeItem) {
            if (realIndex == 0) {
                return 1;
            }
            realIndex--;
        }
        if (null != rankItem) {
            if (realIndex == 0) {
                return 4;
            }
            realIndex--;
        }
        if (realIndex < items.size()) {
            ShowItem item = items.get(realIndex);
            if (null != item) {
                return item.type;
            }
        }
        return 2; // 兜底
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here, so each cast below relies on the holder having been created
        // for this same type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                boxOfficeItem.onBindViewHolder((BoxOfficItem.ViewHolder) holder);
                break;
            case 2:
                ((NowplayingFilmViewHolder) holder).onBind(context, getRealPosition(position), getShow(position), loadSuccessListener);
                break;
            case 4:
                rankItem.onBindViewHolder((BoxOfficeRankItem.ViewHolder) holder);
                break;
        }
    }

    /**
     * Header holders inflate the layout their header item reports, so that header must exist; film
     * rows use the shared now-playing item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            if (null != boxOfficeItem) {
                return new BoxOfficItem.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(boxOfficeItem.getLayoutId(), parent, false));
            }
        } else if (4 == viewType) {
            if (null != rankItem) {
                return new BoxOfficeRankItem.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rankItem.getLayoutId(), parent, false));
            }
        } else if (2 == viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_frag_list_nowplaying_or_upcoming_item, parent, false);
            return new NowplayingFilmViewHolder(v);
        }
        return null;
    }

    /**
     * Index handed to the film row: headers are removed, then one more is subtracted for each
     * non-film entry before it; for example, with both headers and only films, position 5 gives 3.
     */
    private int getRealPosition(int position) {
        int realPosition = position;
        if (null != boxOfficeItem) {
            realPosition--;
        }
        if (null != rankItem) {
            realPosition--;
        }
        for (int i = 0; i < items.size() && i < realPosition; i++) {
            ShowItem item = items.get(i);
            if (null != item) {
                if (item.type != 2) {
                    realPosition--;
                }
            }
        }
        return realPosition;
    }

    public static class ShowItem {
        public ShowMo show;
        public int type;
    }
}
