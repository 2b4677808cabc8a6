/*
 * Compound view that shows one award season for a film. init inflates a fixed layout into this
 * RelativeLayout and caches its title, description and image views, and renderDate fills them from
 * an AwardSeasonSimple. The title shows the award name, the description shows the first entry's
 * desc, and the image loads the picture URL. All three constructors call init, and both init and
 * renderDate defer to the $ipChange hook when it is set.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.AwardSeasonItemSimple;
import com.taobao.movie.android.integration.oscar.model.AwardSeasonSimple;
import com.taobao.movie.android.utils.CommonUtils;

public class FilmDetailPrizeView extends RelativeLayout {
    public static transient volatile IpChange $ipChange;
    private AwardSeasonSimple award;
    private Context context;
    private TextView descView;
    private SimpleDraweeView imageView;
    private TextView titleView;

    private void init(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.context = context;
            // attachToRoot is true, so the inflated children are added under this view and the
            // findViewById calls below can reach them.
            LayoutInflater.from(context).inflate(R.layout.film_detail_prize_layout, this, true);
            this.titleView = findViewById(R.id.film_detail_prize_title);
            this.descView = findViewById(R.id.film_detail_prize_desc);
            this.imageView = findViewById(R.id.film_detail_prize_image);
            return;
        }
        ipChange.ipc$dispatch("a.(Landroid/content/Context;)V", new Object[]{this, context});
    }

    public FilmDetailPrizeView(Context context) {
        super(context);
        init(context);
    }

    public FilmDetailPrizeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public FilmDetailPrizeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public void renderDate(AwardSeasonSimple awardSeasonSimple) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.award = awardSeasonSimple;
            // A null award is still stored, and every child view is left as it was.
            if (this.award != null) {
                if (!TextUtils.isEmpty(this.award.name)) {
                    this.titleView.setText(this.award.name);
                    this.titleView.setVisibility(View.VISIBLE);
                } else {
                    this.titleView.setVisibility(View.GONE);
                }
                // Only the first list entry is used. An empty list hides descView, while a null
                // first entry or an empty desc leaves its text and visibility unchanged.
                if (!CommonUtils.isEmpty(this.award.awardSeasonItemSimpleList)) {
                    AwardSeasonItemSimple awardSeasonItemSimple = this.award.awardSeasonItemSimpleList.get(0);
                    if (awardSeasonItemSimple != null && !TextUtils.isEmpty(awardSeasonItemSimple.desc)) {
                        this.descView.setText(awardSeasonItemSimple.desc);
                        this.descView.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.descView.setVisibility(View.GONE);
                }
                // An empty picture leaves the image view showing whatever it loaded before.
                if (!TextUtils.isEmpty(this.award.picture)) {
                    this.imageView.setUrl(this.award.picture);
                }
            }
        } else {
            ipChange.ipc$dispatch("renderDate.(Lcom/taobao/movie/android/integration/oscar/model/AwardSeasonSimple;)V", new Object[]{this, awardSeasonSimple});
        }
    }
}
