/*
 * Wanted-list row. onItemBind fills the poster, name, cast, date, score and a now-playing marker
 * from the wrapped ShowMo, then sets a click handler that calls openDetail. openDetail starts
 * FilmDetailActivity with the show and a list type derived from its schedules and open day. It
 * then logs a click if the stored context is a BaseActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;

import pnf.this_.object.does.not.Exist;

public class WantedListItem extends BaseItem2<WantedListItem.WantedListData> {
    /**
     * Read only by openDetail's click log; a non-activity context just skips logging.
     */
    private Context context;

    public WantedListItem(Context context2, WantedListData wantedListData) {
        super(wantedListData);
        this.context = context2;
    }

    protected void openDetail(View view, ShowMo showMo) {
        Exist.b(Exist.a() ? 1 : 0);
        Intent intent = new Intent(view.getContext(), FilmDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        // Schedules take precedence. The list type is 0 if any exist, 1 if the open day is after
        // server time, and otherwise 3. For example, 0 schedules with a past open day gives 3.
        if (showMo.availableScheduleCount > 0) {
            bundle.putInt("KEY_FILM_LIST_TYPE", 0);
        } else if (DateUtils.isAfter(showMo.getOpenDay(), TimeSync.getServerTime())) {
            bundle.putInt("KEY_FILM_LIST_TYPE", 1);
        } else {
            bundle.putInt("KEY_FILM_LIST_TYPE", 3);
        }
        intent.putExtras(bundle);
        view.getContext().startActivity(intent);
        if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).onUTButtonClick("Want_Watch_Item");
        }
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        Exist.b(Exist.a() ? 1 : 0);
        SimpleDraweeView posterView = (SimpleDraweeView) holder.findView(R.id.pic_poster);
        posterView.setLoadImageSize(R.style.FilmImageSize);
        TextView name = (TextView) holder.findView(R.id.name);
        TextView remark = (TextView) holder.findView(R.id.remark);
        TextView director = (TextView) holder.findView(R.id.director);
        TextView playDate = (TextView) holder.findView(R.id.play_date);
        RatingBar ratingBar = (RatingBar) holder.findView(R.id.rating_bar);
        View line = holder.findView(R.id.line);
        TextView nowPlay = (TextView) holder.findView(R.id.now_playing);
        ViewGroup mRoot = (ViewGroup) holder.findView(R.id.wanted_list_root);
        if (TextUtils.isEmpty(((WantedListData) this.data).show.poster)) {
            posterView.setImageURI((String) null);
        } else {
            posterView.setUrl(((WantedListData) this.data).show.poster);
        }
        name.setText(((WantedListData) this.data).show.showName);
        director.setText(ShowUtils.getCastSummary(((WantedListData) this.data).show));
        // A non-empty openTime is shown as given with the country in brackets, e.g. "Spring" and
        // "US" give "Spring (US) ". Otherwise the text is formatted from the country and open day.
        playDate.setText(!TextUtils.isEmpty(((WantedListData) this.data).show.openTime) ? ((WantedListData) this.data).show.openTime + " (" + ((WantedListData) this.data).show.country + ") " : ShowUtils.formatDateWithLabel(((WantedListData) this.data).show.country, ((WantedListData) this.data).show.getOpenDay()));
        ((WantedListData) this.data).show.remark = ShowUtils.sanitizeScore(((WantedListData) this.data).show.remark);
        // remark has just been replaced in the shared show by its sanitized value, which drives
        // both the stars and the text.
        ratingBar.setRating(ShowUtils.scoreToStars(((WantedListData) this.data).show.remark));
        // Exactly 0.0 shows the no-remark text. Other scores get one decimal, e.g. 7 gives "7.0"
        // and 8.46 gives "8.5".
        if (((WantedListData) this.data).show.remark == 0.0d) {
            remark.setText(R.string.no_remark);
        } else {
            remark.setText(new DecimalFormat("0.0").format(((WantedListData) this.data).show.remark));
        }
        // 0 is VISIBLE and 8 is GONE, so the divider and label take no space when nothing is
        // scheduled.
        if (((WantedListData) this.data).show.availableScheduleCount > 0) {
            line.setVisibility(0);
            nowPlay.setVisibility(0);
        } else {
            line.setVisibility(8);
            nowPlay.setVisibility(8);
        }
        // The listener reads data at click time, so it always opens the show currently bound.
        mRoot.setOnClickListener(new WantedItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.wanted_list_item;
    }

    /**
     * Holds the ShowMo reference itself, so onItemBind's remark rewrite also changes the caller's
     * object.
     */
    public static class WantedListData {
        ShowMo show;

        public WantedListData(ShowMo showMo) {
            this.show = showMo;
        }
    }
}
