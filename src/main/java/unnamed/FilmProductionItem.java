/*
 * Binds one ShowMo into a list row: poster, name, role, open date, score or favor count, and a buy
 * button chosen by sale type. Taps on the buy button open the cinema list for the film. Taps
 * anywhere else on the row open the film detail screen with a list-type code. Every method first
 * checks $surgeonFlag. When InstrumentAPI supports the method's id ("1", "2" or "3"), the call is
 * sent there and the local body is skipped.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

public class FilmProductionItem extends BaseCouponItem<ShowMo> implements View.OnClickListener {
    /**
     * Static and shared by every instance; while it supports an id, that method's local code does
     * not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used only in onClick, to report a tracking event before the detail screen opens.
     */
    private BaseFragment fragment;

    public FilmProductionItem(BaseFragment fragment, ShowMo showMo) {
        super(showMo);
        this.fragment = fragment;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }

        // With no data, the method returns before any view is touched or any click listener is
        // set.
        if (this.data == null)
            return;
        SimpleDraweeView film_poster = holder.itemView.findViewById(R.id.film_poster);
        // A null or empty poster gets an empty URI instead of a setUrl call.
        if (TextUtils.isEmpty(this.data.poster)) {
            film_poster.setImageURI("");
        } else {
            film_poster.setUrl(this.data.poster);
        }
        TextView product_name = holder.itemView.findViewById(R.id.product_name);
        product_name.setText(this.data.showName);
        TextView role_des = holder.itemView.findViewById(R.id.role_des);

        // For "演员" (actor) or "配音" (dubbing), the role is appended. For example, role "Li" gives a
        // suffix of " 饰 Li", and an empty role gives an empty suffix. Any other profession is
        // shown as it is.
        if ("演员".equals(this.data.profession) || "配音".equals(this.data.profession)) {
            String str;
            if (!TextUtils.isEmpty(this.data.role)) {
                str = StringBuilderUtil2.createBuilder(" 饰 ").append(this.data.role).toString();
            } else {
                str = "";
            }
            TextViewAppender2.appendAndSetText(new StringBuilder(), this.data.profession, str, role_des);
        } else {
            role_des.setText(this.data.profession);
        }


        TextView openDay = holder.itemView.findViewById(R.id.openday);
        TextView want_or_lab = holder.itemView.findViewById(R.id.tv_remark_title);
        TextView remark_score = holder.itemView.findViewById(R.id.tv_remark);
        TextView want_count = holder.itemView.findViewById(R.id.tv_remark_want_count);
        ViewGroup rating_container = holder.itemView.findViewById(R.id.rating_container);

        // Both branches look up the same open-time string. Only this one appends " 上映" to it and
        // can show the favor-count container.
        if (DateUtils.isDateAfterOrNull(this.data.getOpenDay(), TimeSyncer.currentServerTime())) {
            String simpleOpenTime = ShowMo.getSimpleOpenTimeStr(this.data);
            if (!TextUtils.isEmpty(simpleOpenTime)) {
                openDay.setText(simpleOpenTime + " 上映");
                openDay.setVisibility(View.VISIBLE);
            } else {
                // Not final: the score and favor checks below set want_container again, and a
                // positive favor count makes it visible.
                holder.itemView.findViewById(R.id.want_container).setVisibility(View.GONE);
                openDay.setVisibility(View.GONE);
            }
            // 如果有评分，评分显示为评分和评分等级的值，
            if (this.data.scoreAndFavor != null && this.data.scoreAndFavor.score != null
                && this.data.scoreAndFavor.score.score != null && ScoreUtil.clampScore(this.data.scoreAndFavor.score.score) > 0) {
                // Reached only when score, its inner score and a positive clampScore result are
                // all present; the favor count is then not shown.
                rating_container.setVisibility(View.VISIBLE);
                remark_score.setText("" + ScoreUtil.clampScore(this.data.scoreAndFavor.score.score.doubleValue()));
                want_or_lab.setText(this.data.scoreAndFavor.score.scoreName);
                holder.itemView.findViewById(R.id.want_container).setVisibility(View.GONE);
            } else {
                rating_container.setVisibility(View.GONE);
                // favorCount is null-checked before the > 0 comparison because unboxing a null
                // Integer would throw.
                if (this.data.scoreAndFavor != null && this.data.scoreAndFavor.favorCount != null && this.data.scoreAndFavor.favorCount > 0) {
                    // 显示想看数
                    holder.itemView.findViewById(R.id.want_container).setVisibility(View.VISIBLE);
                    want_count.setText(CollectionUtils6.formatCount(this.data.scoreAndFavor.favorCount));
                } else {
                    holder.itemView.findViewById(R.id.want_container).setVisibility(View.GONE);
                }
            }
        } else {
            String simpleOpenTime = ShowMo.getSimpleOpenTimeStr(this.data);
            if (!TextUtils.isEmpty(simpleOpenTime)) {
                openDay.setText(simpleOpenTime);
                openDay.setVisibility(View.VISIBLE);
            } else {
                openDay.setVisibility(View.GONE);
            }
            holder.itemView.findViewById(R.id.want_container).setVisibility(View.GONE);

            // Unlike the first branch, the rating row is shown whenever a score object exists,
            // even when the score is null or not positive; in that case the score text is emptied
            // and only scoreName shows.
            if (this.data.scoreAndFavor != null && this.data.scoreAndFavor.score != null) {
                if (this.data.scoreAndFavor.score.score != null && ScoreUtil.clampScore(this.data.scoreAndFavor.score.score) > 0) {
                    remark_score.setText(StringBuilderUtil2.createBuilder("").append(ScoreUtil.clampScore(this.data.scoreAndFavor.score.score.doubleValue())).toString());
                } else {
                    remark_score.setText("");
                }
                want_or_lab.setText(this.data.scoreAndFavor.score.scoreName);
                rating_container.setVisibility(View.VISIBLE);
            } else {
                rating_container.setVisibility(View.GONE);
            }
        }
        // The whole row shares this listener with the buy button; any view whose id is not btn_buy
        // takes the detail path.
        holder.itemView.setOnClickListener(this);

        Button btnBuy = holder.itemView.findViewById(R.id.btn_buy);
        // "PRE" gives a "预售" (presale) button, and "NORMAL" gives "购票" (buy tickets). A null or
        // other sold type hides the button without setting a listener here.
        if ("PRE".equals(this.data.soldType)) {
            btnBuy.setOnClickListener(this);
            btnBuy.setText("预售");
            ButtonStyleHelper.applyButtonStyle(btnBuy, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE);
            btnBuy.setVisibility(View.VISIBLE);
        } else if ("NORMAL".equals(this.data.soldType)) {
            btnBuy.setOnClickListener(this);
            btnBuy.setText("购票");
            ButtonStyleHelper.applyButtonStyle(btnBuy, ButtonStyleHelper.ButtonStyleType.TYPE_BUY);
            btnBuy.setVisibility(View.VISIBLE);
        } else {
            btnBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // The dispatched result is cast to Integer and unboxed, so it must be a non-null
            // Integer.
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.film_production_item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // The buy button passes only the movie id and show name; no tracking call is made on this
        // path.
        if (v.getId() == R.id.btn_buy) {
            Intent mIntent = new Intent(v.getContext(), CinemaMainActivity.class);
            mIntent.putExtra("KEY_MOVIE_ID", this.data.id);
            mIntent.putExtra("showname", ((ShowMo) this.data).showName);
            v.getContext().startActivity(mIntent);
        } else {
            Intent intent = new Intent(v.getContext(), FilmDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SHOW_MO", this.data);
            // Example codes: soldType "NORMAL" or "PRE" gives 0. Otherwise an open day that
            // isDateAfter accepts against the server time gives 1, and anything else gives 3.
            if ("NORMAL".equals(this.data.soldType) || "PRE".equals(this.data.soldType)) {
                bundle.putInt("KEY_FILM_LIST_TYPE", 0);
            } else {
                if (DateUtils.isDateAfter(this.data.getOpenDay(), TimeSyncer.currentServerTime())) {
                    bundle.putInt("KEY_FILM_LIST_TYPE", 1);
                } else {
                    bundle.putInt("KEY_FILM_LIST_TYPE", 3);
                }
            }
            // Sent before the activity starts, only for row taps, with the show id.
            fragment.onUTButtonClick("Artiste_Production_Item", this.data.id);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }

    }
}
