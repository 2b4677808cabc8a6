/*
 * Binds FilmListInfo.filmList entries into upcoming-film rows. Each row shows a poster, the title
 * with its mark and an optional pre-screening tag, the release date, the director and the leading
 * role. The context, info and loadSuccessListener it reads come from FilmListBaseAdapter. A poster
 * whose film has previews shows an icon and gets its own PosterClickListener, which holds this
 * adapter and the film. Create and bind first let $surgeonFlag take the call when
 * InstrumentAPI.support reports their key.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.ScoreViewBinder;

public class UpcomingFilmListAdapter extends FilmListBaseAdapter {
    private static transient ISurgeon $surgeonFlag;

    public UpcomingFilmListAdapter(Context _context, FilmListInfo _info) {
        super(_context, _info);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (ViewHolder) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parent, new Integer(viewType)});
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_frag_list_upcoming_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, holder, new Integer(position)});
            return;
        }
        ViewHolder h = (ViewHolder) holder;
        ShowMo show = info.filmList.get(position);
        // A film without a poster still gets setUrl with an empty string, so a recycled row is not
        // left with the previous film's URL.
        if (TextUtils.isEmpty(show.poster)) {
            h.poster.filmImage.setUrl("");
        } else {
            h.poster.filmImage.setUrl(show.poster);
        }
        h.poster.setOnLoadSuccessLister(loadSuccessListener);
        h.name.setTitleAndMark(show.showName, show.showMark);
        // The tag is set to empty for films without pre-schedule dates, because holders are reused
        // across films.
        if (!CollectionUtils.isEmpty(show.preScheduleDates)) {
            h.name.setPreScheduleTag("点映");
        } else {
            h.name.setPreScheduleTag("");
        }

        h.wantPreRemarkContainer.setVisibility(View.GONE);

        String dateString = null;
        // openTime takes priority: a non-empty openTime becomes openTime, a space, then the
        // open_day_postfix string. Otherwise ScoreViewBinder builds the text from getOpenDay().
        if (!TextUtils.isEmpty(show.openTime)) {
            dateString = show.openTime + " " + context.getString(R.string.open_day_postfix);
        } else {
            dateString = ScoreViewBinder.getOpenDayText(context, R.string.open_day_postfix, show.getOpenDay());
        }

        h.date.setText(dateString);
        h.director.setText(ScoreViewBinder.formatWithPrefix(context, R.string.director_prefix, show.director));
        h.leadingRole.setText(ScoreViewBinder.formatWithPrefix(context, R.string.leading_role_prefix, show.leadingRole));

        // Only films with previews get the icon and a click listener. Other films lose both, and
        // clickability is switched off explicitly so a reused poster does not keep it from an
        // earlier film.
        if (!CollectionUtils.isEmpty(show.preview)) {
            h.poster.setIconVisible(true);
            h.poster.setOnClickListener(new PosterClickListener(this, show));
        } else {
            h.poster.setIconVisible(false);
            h.poster.setOnClickListener(null);
            h.poster.setClickable(false);
        }
        // The buy and favourite buttons are hidden on every row of this list.
        h.buyButton.setVisibility(View.GONE);
        h.favoriteBtn.setVisibility(View.GONE);
    }


    /**
     * Looks up the row's views once per inflated layout. The poster's image size and the title
     * view's type are set here, not on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FilmImagePlay   poster;
        public TitleMarkView   name;
        public TextView        date;
        public TextView        director;
        public TextView        leadingRole;
        public View            buyButton;
        public View            favoriteBtn;
        public View            wantCountTitle;
        public View            wantPreRemarkContainer;

        public ViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.pic_poster);
            this.poster.filmImage.setLoadImageSize(R.style.FilmImageSize);
            this.name = view.findViewById(R.id.name);
            this.name.setType(1);
            this.date = view.findViewById(R.id.date);
            this.director = view.findViewById(R.id.director);
            this.leadingRole = view.findViewById(R.id.leadingRole);
            this.buyButton = view.findViewById(R.id.btn_buy);
            this.favoriteBtn = view.findViewById(R.id.favorite);
            wantCountTitle = view.findViewById(R.id.tv_want_count_title);
            wantPreRemarkContainer = view.findViewById(R.id.ll_pre_want_rating_container);
        }
    }

}
