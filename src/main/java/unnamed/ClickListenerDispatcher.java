/*
 * Lets one View.OnClickListener class serve nine unrelated click sites by storing up to four
 * captured values and a kind tag, then forwarding the click to a static handler. Each constructor
 * fixes clickType to its own value from 0 to 8 and stores its arguments into the shared target,
 * payload, extra and index fields, whatever order they were passed in. onClick switches on
 * clickType and casts the fields back to the exact types that constructor accepted before calling
 * the handler with the clicked view. The fields are final, so a listener keeps routing to the same
 * handler and arguments for its whole life.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponActivityBean;
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.TmVipProfitDiscountCardViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectGroupCouponBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorFAQs;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorGroupCoupon;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.bricks.component.venue.card.CardAdapter;
import com.alibaba.pictures.bricks.component.venue.card.VenueItemCardBean;
import com.alibaba.pictures.bricks.search.v2.adapter.PioneerSearchIconListGridAdapter;
import com.alibaba.pictures.bricks.search.v2.adapter.SuggestAdapter;
import com.alibaba.pictures.bricks.search.v2.bean.PioneerSearchBean;
import com.alibaba.pictures.bricks.search.v2.bean.SearchEggs;
import com.alibaba.pictures.bricks.search.v2.bean.SearchSuggest;
import com.alibaba.pictures.bricks.search.v2.viewholder.SearchEggRecommendViewHolderV2;
import com.alibaba.pictures.bricks.search.v2.viewholder.SearchWordViewHolder;
import com.velnotor.gaiax.container.gaiax.GaiaXBuilder;
import com.velnotor.gaiax.container.gaiax.PictureGaiaXDelegate;
import com.taobao.movie.android.app.ui.cinema.view.FastFilterAdapter;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;

import java.util.Map;

public final class ClickListenerDispatcher implements View.OnClickListener {
    /**
     * Holds the constructor value that onClick casts to the handler's matching type, for example a
     * CouponActivityBean for kind 0, a Map for kind 2 or a Context for kind 4.
     */
    public final Object extra;
    /**
     * Item position handed through unchanged to every handler; no range check is made here.
     */
    public final int index;
    /**
     * Selects the switch case in onClick; only the constructors set it, each to a distinct value
     * from 0 to 8, and that pairing is what keeps the casts there valid.
     */
    public final int clickType;
    /**
     * Second stored value, erased to Object and restored by the cast in the matching case.
     */
    public final Object payload;
    /**
     * First stored value, mostly the holder, adapter or delegate the click belongs to; kind 3
     * stores a VenueItemCardBean here instead.
     */
    public final Object target;

    public ClickListenerDispatcher(TmVipProfitDiscountCardViewHolder target, String payload, CouponActivityBean extra, int index) {
        this.clickType = 0;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Kind 1 takes payload first and target third, and onClick passes them back to onProblemClick
     * in this same order.
     */
    public ClickListenerDispatcher(String payload, int index, VhCreatorFAQs.FAQsViewHolder target, String extra) {
        this.clickType = 1;
        this.payload = payload;
        this.index = index;
        this.target = target;
        this.extra = extra;
    }

    public ClickListenerDispatcher(VhCreatorGroupCoupon.GroupCouponHolder target, ProjectGroupCouponBean payload, int index, Map map) {
        this.clickType = 2;
        this.target = target;
        this.payload = payload;
        this.index = index;
        this.extra = map;
    }

    /**
     * Kind 3 stores the bean as target and the adapter as extra, matching the argument order
     * CardAdapter.onItemClick expects.
     */
    public ClickListenerDispatcher(VenueItemCardBean target, RecyclerView.ViewHolder payload, CardAdapter extra, int index) {
        this.clickType = 3;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    public ClickListenerDispatcher(PioneerSearchIconListGridAdapter.GridViewHolder target, int index, PioneerSearchBean.IconListBean payload, Context extra) {
        this.clickType = 4;
        this.target = target;
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }

    public ClickListenerDispatcher(SuggestAdapter target, SearchWordViewHolder payload, SearchSuggest extra, int index) {
        this.clickType = 5;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    public ClickListenerDispatcher(SearchEggRecommendViewHolderV2 target, ImageView payload, SearchEggs.SearchEggHeader extra, int index) {
        this.clickType = 6;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    public ClickListenerDispatcher(PictureGaiaXDelegate target, View payload, JSONObject extra, int index) {
        this.clickType = 7;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    public ClickListenerDispatcher(FastFilterAdapter.FastFilterViewHolder target, int index, CinemaFilterMo payload, FastFilterAdapter extra) {
        this.clickType = 8;
        this.target = target;
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Adding a kind means a new constructor with an unused clickType and a matching case above
        // default; otherwise default would cast the fields to FastFilterAdapter types and throw
        // ClassCastException.
        switch (this.clickType) {
            case 0:
                TmVipProfitDiscountCardViewHolder.onConfirmClick((TmVipProfitDiscountCardViewHolder) this.target, (String) this.payload, (CouponActivityBean) this.extra, this.index, view);
                return;
            case 1:
                VhCreatorFAQs.FAQsViewHolder.onProblemClick((String) this.payload, this.index, (VhCreatorFAQs.FAQsViewHolder) this.target, (String) this.extra, view);
                return;
            case 2:
                VhCreatorGroupCoupon.GroupCouponHolder.onCouponClick((VhCreatorGroupCoupon.GroupCouponHolder) this.target, (ProjectGroupCouponBean) this.payload, this.index, (Map) this.extra, view);
                return;
            case 3:
                CardAdapter.onItemClick((VenueItemCardBean) this.target, (RecyclerView.ViewHolder) this.payload, (CardAdapter) this.extra, this.index, view);
                return;
            case 4:
                PioneerSearchIconListGridAdapter.GridViewHolder.onContainerClick((PioneerSearchIconListGridAdapter.GridViewHolder) this.target, this.index, (PioneerSearchBean.IconListBean) this.payload, (Context) this.extra, view);
                return;
            case 5:
                SuggestAdapter.onSuggestClick((SuggestAdapter) this.target, (SearchWordViewHolder) this.payload, (SearchSuggest) this.extra, this.index, view);
                return;
            case 6:
                SearchEggRecommendViewHolderV2.onHeaderClick((SearchEggRecommendViewHolderV2) this.target, (ImageView) this.payload, (SearchEggs.SearchEggHeader) this.extra, this.index, view);
                return;
            case 7:
                GaiaXBuilder.onViewClick((PictureGaiaXDelegate) this.target, (View) this.payload, (JSONObject) this.extra, this.index, view);
                return;
            // Reached only for clickType 8, since no constructor sets any value outside 0 to 8.
            default:
                FastFilterAdapter.FastFilterViewHolder.bindDataOnClick((FastFilterAdapter.FastFilterViewHolder) this.target, this.index, (CinemaFilterMo) this.payload, (FastFilterAdapter) this.extra, view);
                return;
        }
    }
}
