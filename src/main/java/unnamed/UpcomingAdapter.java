/*
 * Binds the upcoming-films list with one row layout per film and no header rows, so the adapter
 * position equals the index into filmList. onCreateViewHolder ignores the view type and inflates
 * the upcoming row. onBindViewHolder hands each row to bindItem, which fills the poster, title,
 * open date, director and leading role, and wires a trailer click when a preview video exists.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import pnf.this_.object.does.not.Exist;

/**
 * Adapter for UpcomingViewHolder
 */
public class UpcomingAdapter extends FilmListAdapter {

    public UpcomingAdapter(Context context, FilmListInfo filmListInfo) {
        super(context, filmListInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The view type is ignored because every row uses the same layout.
        return inflateViewHolder(viewGroup, i);
    }

    public UpcomingViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oscar_film_frag_list_upcoming_item, viewGroup, false);

        return new UpcomingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        bindItem((UpcomingViewHolder) viewHolder, position);
    }

    public void bindItem(UpcomingViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // The position maps directly into the film list because there are no header rows.
        ShowMo item = filmListInfo.filmList.get(position);
        // An empty poster URL clears the image, so a recycled row does not keep an old poster.
        if (TextUtils.isEmpty(item.poster)) {
            holder.poster.filmImage.setImageURI((String) null);
        } else {
            holder.poster.filmImage.setUrl(item.poster);
        }
        holder.poster.setOnLoadSuccessLister(this);
        holder.titleMark.setTitleAndMark(item.showName, item.showMark);

        String openDate = null;
        // 有openTime时直接拼接后缀，否则格式化openDay
        if (!TextUtils.isEmpty(item.openTime)) {
            // openTime is used as it is, with the suffix appended; openDay is formatted into the
            // label only when openTime is empty.
            openDate = item.openTime + " " + context.getString(R.string.open_day_postfix);
        } else {
            openDate = FilmUtils.formatDateLabel(context, R.string.open_day_postfix, item.getOpenDay());
        }
        holder.dateText.setText(openDate);

        String director = FilmUtils.formatLabelText(context, R.string.director_prefix, item.director);
        holder.directorText.setText(director);

        String leadingRole = FilmUtils.formatLabelText(context, R.string.leading_role_prefix, item.leadingRole);
        holder.leadingRoleText.setText(leadingRole);

        // The trailer click is wired only when the first preview has a video URL. Otherwise the
        // listener and clickability are removed, so a recycled row cannot play another film's
        // trailer.
        if (item.preview != null && item.preview.size() > 0
                && !TextUtils.isEmpty(item.preview.get(0).getVideoUrl())) {
            holder.poster.setIconVisible(true);
            holder.poster.setOnClickListener(new UpcomingPreviewClickListener(this, item));
        } else {
            holder.poster.setIconVisible(false);
            holder.poster.setOnClickListener(null);
            holder.poster.setClickable(false);
        }

        // The buy and favorite buttons in the layout are always hidden in this list.
        holder.buyButton.setVisibility(View.GONE);
        holder.favoriteButton.setVisibility(View.GONE);
    }

    //即将上映影片列表ViewHolder
    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public FilmImagePlay poster;
        public TitleMarkView titleMark;
        public TextView dateText;
        public TextView directorText;
        public TextView leadingRoleText;
        public View buyButton;
        public View favoriteButton;

        public UpcomingViewHolder(View v) {
            super(v);
            this.poster = v.findViewById(R.id.pic_poster);
            this.poster.filmImage.setLoadImageSize(R.style.FilmImageSize);
            this.titleMark = ((TitleMarkView) v.findViewById(R.id.name));
            this.titleMark.setType(1);
            this.dateText = ((TextView) v.findViewById(R.id.date));
            this.directorText = ((TextView) v.findViewById(R.id.director));
            this.leadingRoleText = ((TextView) v.findViewById(R.id.leadingRole));
            this.buyButton = v.findViewById(R.id.btn_buy);
            this.favoriteButton = v.findViewById(R.id.favorite);
        }
    }
}
