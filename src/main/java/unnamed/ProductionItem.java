/*
 * Binds one of an artiste's shows into a list row: poster, name, profession and role, then either
 * an upcoming release date or a release date with a star rating and score, plus a ticket button
 * for seat-selling shows. Release state is decided by comparing the open day with server time, and
 * the same test picks the button style and the detail list type. Taps on the button open the
 * cinema list for the show; taps elsewhere on the row open film detail and report a tracking
 * event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.enums.SupportType;

import java.text.DecimalFormat;

public class ProductionItem extends BaseItem2<ShowMo> implements View.OnClickListener {
    private BaseFragment fragment;

    /**
     * Create a new item with the specified data
     */
    public ProductionItem(BaseFragment fragment
            , ShowMo showMo) {
        super(showMo);
        this.fragment = fragment;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {

        // With null data nothing is rebound, so the row keeps whatever an earlier bind put there.
        if (data != null) {
            SimpleDraweeView showPosterImageView = (SimpleDraweeView)
                    holder.findView(R.id.film_poster);
            // An empty poster clears the image rather than keeping the one from an earlier bind.
            if (TextUtils.isEmpty(data.poster)) {
                showPosterImageView.setImageURI((String) null);
            } else {
                showPosterImageView.setUrl(data.poster);
            }

            TextView nameTextView = (TextView) holder.findView(R.id.product_name);
            nameTextView.setText(data.showName);
            TextView likeCountTextView = (TextView) holder.findView(R.id.role_des);
            // Only the actor and dubbing profession values get a role suffix: profession 演员 with
            // role X reads "演员 饰 X"; without a role, or for other professions, only the profession
            // shows.
            if ("演员".equals(data.profession) || "配音".equals(data.profession)) {
                String role = "";
                if (!TextUtils.isEmpty(data.role)) {
                    role = " 饰 " + data.role;
                }

                likeCountTextView.setText(data.profession + role);
            } else {
                likeCountTextView.setText(data.profession);
            }

            TextView openDayTextView = (TextView) holder.findView(R.id.openday);
            RatingBar ratingBar = (RatingBar) holder.findView(R.id.rating_bar);
            TextView remarkTextView = (TextView) holder.findView(R.id.remark);
            ViewGroup ratingView = (ViewGroup) holder.findView(R.id.rating_container);

            // A show counts as upcoming when its open day is after server time; it hides the
            // rating and appends the upcoming suffix to the date.
            if (DateUtils.isAfter(data.getOpenDay(), TimeSync.getServerTime())) { // 没有上映的
                ratingView.setVisibility(View.GONE);
                // Preference order for the date text: openTime as given, else the open day
                // formatted by DateUtils, else the date is hidden.
                if (!TextUtils.isEmpty(data.openTime)) {
                    openDayTextView.setText(data.openTime + " 即将上映");
                    openDayTextView.setVisibility(View.VISIBLE);
                } else if (data.getOpenDay() != null) {
                    openDayTextView.setText(DateUtils.formatDate(data.getOpenDay()) + " 即将上映");
                    openDayTextView.setVisibility(View.VISIBLE);
                } else {
                    openDayTextView.setVisibility(View.GONE);
                }
            } else { // 已经上映的

                if (!TextUtils.isEmpty(data.openTime)) {
                    openDayTextView.setText(data.openTime);
                    openDayTextView.setVisibility(View.VISIBLE);
                } else if (data.getOpenDay() != null) {
                    openDayTextView.setText(DateUtils.formatDate(data.getOpenDay()));
                    openDayTextView.setVisibility(View.VISIBLE);
                } else {
                    openDayTextView.setVisibility(View.GONE);
                }

                ratingView.setVisibility(View.VISIBLE);
                // A zero star value dims the bar to 60% opacity rather than hiding it.
                float star = ShowUtils.scoreToStars(data.remark);
                if (star == 0) {
                    ratingBar.setAlpha(0.6f);
                } else {
                    ratingBar.setAlpha(1f);
                }

                ratingBar.setRating(star);
                // A remark of exactly 0 shows the no-remark string; otherwise one decimal is
                // forced, so 8 shows as "8.0".
                if (data.remark == 0) {
                    remarkTextView.setText(R.string.no_remark);
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0"); //保留一位小数,不足时以0补足.
                    remarkTextView.setText(decimalFormat.format(data.remark));
                }
            }

            // The row itself is a click target; onClick treats anything other than the buy button
            // as a row tap.
            holder.itemView.setOnClickListener(this);

            Button button = (Button) holder.findView(R.id.btn_buy);
            if (data.supportType == null) {
                button.setVisibility(View.GONE);
            } else {
                // Only SEAT shows the button: presale styling for upcoming shows, buy styling
                // otherwise; every other support type hides it.
                switch (data.supportType) {
                    case SEAT:
                        button.setOnClickListener(this);
                        if (DateUtils.isAfter(data.getOpenDay(), TimeSync.getServerTime())) {
                            button.setBackgroundResource(R.drawable.bg_blue_sub_btn_5_1);
                            button.setText("预售");
                            button.setTextAppearance(button.getContext()
                                    , R.style.presale_button_style_small);
                        } else {
                            button.setBackgroundResource(R.drawable.bg_red_sub_btn_5_1);
                            button.setText("购票");
                            button.setTextAppearance(button.getContext()
                                    , R.style.buy_button_style_small);
                        }
                        button.setVisibility(View.VISIBLE);
                        break;
                    default:
                        button.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.film_production_item;
    }

    @Override
    public void onClick(View v) {
        // The buy button hands id, name, poster and duration to the cinema list; no tracking event
        // is sent on this path.
        if (v.getId() == R.id.btn_buy) {
            Intent cinemaIntent = new Intent(v.getContext(), CinemaMainActivity.class);
            cinemaIntent.putExtra("KEY_MOVIE_ID", data.id);
            cinemaIntent.putExtra("KEY_MOVIE_NAME", data.showName);
            cinemaIntent.putExtra("KEY_MOVIE_POSTER", data.poster);
            cinemaIntent.putExtra("KEY_MOVIE_DURATION", data.duration);
            v.getContext().startActivity(cinemaIntent);
        } else {
            Intent intent = new Intent(v.getContext(), FilmDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SHOW_MO", data);
            // List type: SEAT gives 0 even for an upcoming show, an upcoming non-SEAT show gives
            // 1, anything else 3.
            if (data.supportType != null && data.supportType == SupportType.SEAT) {
                bundle.putInt("KEY_FILM_LIST_TYPE", 0);
            } else if (DateUtils.isAfter(data.getOpenDay(), TimeSync.getServerTime())) {
                bundle.putInt("KEY_FILM_LIST_TYPE", 1);
            } else {
                bundle.putInt("KEY_FILM_LIST_TYPE", 3);
            }
            fragment.onUTButtonClick("Artiste_Production_Item", data.id);

            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }
    }

}
