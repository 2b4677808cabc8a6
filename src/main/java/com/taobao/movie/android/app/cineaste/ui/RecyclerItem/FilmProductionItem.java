/*
 * Fills one ShowMo row with a poster, a show name, a profession line and an open date. It also
 * shows either a rating block or a want count, plus a buy button that depends on soldType. Which
 * date and score views appear depends on whether DateUtil.isUpcoming treats the open day as
 * upcoming against TimeSyncer's server time. A tap on the buy button opens CinemaMainActivity. A
 * tap anywhere else on the row logs an event through the fragment and opens FilmDetailActivity
 * with a list type derived from the show. Each of the three methods can be taken over by the
 * static surgeon hook under ids "1" to "3".
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.shawshank.time.TimeSyncer;

import unnamed.StringBuilderFactory;
import unnamed.TextViewAppender2;

public class FilmProductionItem extends ComboItem<ShowMo> implements View.OnClickListener {

    /**
     * Used only in onClick, which calls onUTButtonClick on it without a null check, so it must be
     * non-null for row taps.
     */
    private BaseFragment fragment;

    public FilmProductionItem(BaseFragment fragment, ShowMo ShowMo) {
        super(ShowMo);
        this.fragment = fragment;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else if (this.data == null) {
        } else {
            // The poster view must be a SimpleDraweeView; an empty poster clears it with an empty
            // URI.
            MoImageView moImageView = (SimpleDraweeView) holder.findViewById(R.id.film_poster);
            if (TextUtils.isEmpty(((ShowMo) this.data).poster)) {
                moImageView.setImageURI("");
            } else {
                moImageView.setUrl(((ShowMo) this.data).poster);
            }
            TextView productName = (TextView) holder.findViewById(R.id.product_name);
            productName.setText(((ShowMo) this.data).showName);

            TextView roleDesView = (TextView) holder.findViewById(R.id.role_des);
            // Actors ("演员") and voice roles ("配音") get the role appended. For example, profession
            // "演员" and role "Li" give roleDesName " 饰 Li", which goes with the profession to
            // TextViewAppender2. An empty role passes "".
            if ("演员".equals(((ShowMo) this.data).profession) || "配音".equals(((ShowMo) this.data).profession)) {
                String roleDesName = !TextUtils.isEmpty(((ShowMo) this.data).role) ? StringBuilderFactory.create(" 饰 ").append(((ShowMo) this.data).role).toString() : "";
                TextViewAppender2.appendAndSetText(new StringBuilder(), ((ShowMo) this.data).profession, roleDesName, roleDesView);
            } else {
                // Every other profession is shown alone, with no role.
                roleDesView.setText(((ShowMo) this.data).profession);
            }

            TextView openday = (TextView) holder.findViewById(R.id.openday);
            TextView showNumView = (TextView) holder.findViewById(R.id.tv_remark_title);
            TextView showNumWantView = (TextView) holder.findViewById(R.id.tv_remark);
            TextView favor = (TextView) holder.findViewById(R.id.tv_remark_want_count);
            ViewGroup ratingContainer = (ViewGroup) holder.findViewById(R.id.rating_container);

            // For upcoming shows, the date gets the " 上映" suffix, and either a positive score or a
            // want count may appear.
            if (DateUtil.isUpcoming(this.data.getOpenDay(), TimeSyncer.getServerTime())) {
                String simpleDate = ShowMo.getSimpleOpenTimeStr(this.data);
                if (!TextUtils.isEmpty(simpleDate)) {
                    openday.setText(simpleDate + " 上映");
                    openday.setVisibility(View.VISIBLE);
                } else {
                    // Order matters here: want_container is hidden when there is no date, but the
                    // score branch below can show it again. With no date, no positive score and
                    // favorCount 5, it ends up VISIBLE.
                    holder.findViewById(R.id.want_container).setVisibility(View.GONE);
                    openday.setVisibility(View.GONE);
                }

                // Every level of the score must be non-null and clampScore must return above zero.
                // Only then are the rating shown and the want count hidden.
                if (((ShowMo) this.data).scoreAndFavor != null && ((ShowMo) this.data).scoreAndFavor.score != null
                        && ((ShowMo) this.data).scoreAndFavor.score.score != null && OscarBizUtil.clampScore(((ShowMo) this.data).scoreAndFavor.score.score) > 0) {
                    ratingContainer.setVisibility(View.VISIBLE);
                    showNumWantView.setText("" + OscarBizUtil.clampScore(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue()));
                    showNumView.setText(((ShowMo) this.data).scoreAndFavor.score.scoreName);
                    holder.findViewById(R.id.want_container).setVisibility(View.GONE);
                } else {
                    ratingContainer.setVisibility(View.GONE);
                    // A null or zero favorCount hides the want count; a positive count is
                    // formatted by DataUtil.formatCount.
                    if (((ShowMo) this.data).scoreAndFavor != null && ((ShowMo) this.data).scoreAndFavor.favorCount != null
                            && ((ShowMo) this.data).scoreAndFavor.favorCount > 0) {
                        holder.findViewById(R.id.want_container).setVisibility(View.VISIBLE);
                        favor.setText(DataUtil.formatCount(((ShowMo) this.data).scoreAndFavor.favorCount));
                    } else {
                        holder.findViewById(R.id.want_container).setVisibility(View.GONE);
                    }
                }
            } else {
                // For shows that are not upcoming, the date has no suffix and the want count is
                // always hidden.
                String simpleDate = ShowMo.getSimpleOpenTimeStr(this.data);
                if (!TextUtils.isEmpty(simpleDate)) {
                    openday.setText(simpleDate);
                    openday.setVisibility(View.VISIBLE);
                } else {
                    openday.setVisibility(View.GONE);
                }
                holder.findViewById(R.id.want_container).setVisibility(View.GONE);

                // Here the rating block shows whenever a score object exists. A missing or
                // non-positive value blanks the number but still shows scoreName.
                if(((ShowMo) this.data).scoreAndFavor != null && ((ShowMo) this.data).scoreAndFavor.score != null) {
                    if(((ShowMo) this.data).scoreAndFavor.score.score != null && OscarBizUtil.clampScore(((ShowMo) this.data).scoreAndFavor.score.score) > 0) {
                        showNumWantView.setText("" + OscarBizUtil.clampScore(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue()));
                    } else {
                        showNumWantView.setText("");
                    }
                    showNumView.setText(((ShowMo) this.data).scoreAndFavor.score.scoreName);
                    ratingContainer.setVisibility(View.VISIBLE);
                } else {
                    ratingContainer.setVisibility(View.GONE);
                }
            }

            // Row taps and buy-button taps share onClick, which tells them apart by the view id.
            holder.itemView.setOnClickListener(this);
            Button purchaseBtn = (Button) holder.findViewById(R.id.btn_buy);
            // "PRE" shows a 预售 button in the pre-sale style and "NORMAL" a 购票 button in the buy
            // style. Any other soldType, null included, hides the button. The listener is set only
            // in the two visible cases.
            if ("PRE".equals(((ShowMo) this.data).soldType)) {
                purchaseBtn.setOnClickListener(this);
                purchaseBtn.setText("预售");
                ButtonStyleHelper.applyStyle(purchaseBtn, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE);
                purchaseBtn.setVisibility(View.VISIBLE);
            } else if ("NORMAL".equals(((ShowMo) this.data).soldType)) {
                purchaseBtn.setOnClickListener(this);
                purchaseBtn.setText("购票");
                ButtonStyleHelper.applyStyle(purchaseBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY);
                purchaseBtn.setVisibility(View.VISIBLE);
            } else {
                purchaseBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取该holder的布局资源id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.film_production_item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
        } else if (v.getId() == R.id.btn_buy) {
            Intent intent = new Intent(v.getContext(), CinemaMainActivity.class);
            intent.putExtra("KEY_MOVIE_ID", ((ShowMo) this.data).id);
            intent.putExtra("showname", ((ShowMo) this.data).showName);
            v.getContext().startActivity(intent);
        } else {
            // Any other tap sends the whole ShowMo serialized under KEY_SHOW_MO.
            Intent intent = new Intent(v.getContext(), FilmDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SHOW_MO", this.data);
            // The list type is 0 when tickets are on sale or presale, 1 when the open day is not
            // yet reached by server time, and 3 otherwise. For example, a null soldType with a
            // future open day gives 1.
            if ("NORMAL".equals(((ShowMo) this.data).soldType) || "PRE".equals(((ShowMo) this.data).soldType)) {
                bundle.putInt("KEY_FILM_LIST_TYPE", 0);
            } else if (DateUtil.isNotReleased(this.data.getOpenDay(), TimeSyncer.getServerTime())) {
                bundle.putInt("KEY_FILM_LIST_TYPE", 1);
            } else {
                bundle.putInt("KEY_FILM_LIST_TYPE", 3);
            }
            // The analytics event is sent before the detail activity starts, using the show id as
            // its argument.
            fragment.onUTButtonClick("Artiste_Production_Item", ((ShowMo) this.data).id);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }
    }

    /**
     * A single static hook shared by all three methods, which tell their calls apart by the ids
     * "1", "2" and "3".
     */
    private static transient ISurgeon $surgeonFlag;
}
