/*
 * Bundles a call target and up to five arguments into one object that can serve as a stream
 * Consumer or as an XcdnEngine callback. Each constructor fixes a kind code based on its parameter
 * types. accept switches on that code, casts the stored fields back to their types and calls the
 * matching static binder of a coupon or reduce popup item, passing the consumed value as an
 * ArrayList. The kind-0 object instead serves onEvent, which forwards a network event together
 * with its stored values to NetworkCallbackHandler.dispatchEvent. Fields are final, so each
 * instance keeps a single route for its whole life.
 */
package unnamed;

import android.widget.LinearLayout;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.phenix.loader.network.HttpLoader;
import com.youku.phone.xcdnengine.XcdnEngine;

import java.util.ArrayList;
import java.util.Map;

public final class CouponReduceDispatcher implements Consumer, XcdnEngine.Callback {
    /**
     * Route code set only by the constructor: 0 is the onEvent route, 1 to 5 match explicit cases
     * in accept, and 6 is handled by accept's default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The meaning of data, container and extras depends on kind; for example, data is a
     * LinearLayout for kind 1 but a CouponItemVO for kind 2, so casts in accept must match the
     * constructor that set the kind.
     */
    public final Object data;
    public final Object container;
    /**
     * Holds an IconFontTextView for kinds 1 to 6 but the HttpLoader.FinishCallback for kind 0.
     */
    public final Object iconView;
    public final Object extras;

    /**
     * Kind 1 stores the layout before the reduce item, the order that bindReduceCheckItem expects.
     */
    public CouponReduceDispatcher(OrderingCouponReducePopupWindow925.CouponGroupItem target, LinearLayout data, ReduceItemVO container, IconFontTextView iconView, LinearLayout extras) {
        this.kind = 1;
        this.target = target;
        this.data = data;
        this.container = container;
        this.iconView = iconView;
        this.extras = extras;
    }

    public CouponReduceDispatcher(OrderingCouponReducePopupWindow925.CouponGroupItem target, CouponItemVO data, LinearLayout container, IconFontTextView iconView, LinearLayout extras) {
        this.kind = 2;
        this.target = target;
        this.data = data;
        this.container = container;
        this.iconView = iconView;
        this.extras = extras;
    }

    /**
     * Kind 4 comes from this constructor and kind 3 from the next, so the codes do not follow
     * declaration order; the switch in accept is what pairs them.
     */
    public CouponReduceDispatcher(OrderingSaleCouponReducePopupWindow955.SectionItem target, LinearLayout data, ReduceItemVO container, IconFontTextView iconView, LinearLayout extras) {
        this.kind = 4;
        this.target = target;
        this.data = data;
        this.container = container;
        this.iconView = iconView;
        this.extras = extras;
    }

    public CouponReduceDispatcher(OrderingSaleCouponReducePopupWindow955.SectionItem target, CouponItemVO data, LinearLayout container, IconFontTextView iconView, LinearLayout extras) {
        this.kind = 3;
        this.target = target;
        this.data = data;
        this.container = container;
        this.iconView = iconView;
        this.extras = extras;
    }

    public CouponReduceDispatcher(SaleOrderingCouponReducePopupWindow955.SectionItem target, LinearLayout data, ReduceItemVO container, IconFontTextView iconView, LinearLayout extras) {
        this.kind = 5;
        this.target = target;
        this.data = data;
        this.container = container;
        this.iconView = iconView;
        this.extras = extras;
    }

    public CouponReduceDispatcher(SaleOrderingCouponReducePopupWindow955.SectionItem target, CouponItemVO data, LinearLayout container, IconFontTextView iconView, LinearLayout extras) {
        this.kind = 6;
        this.target = target;
        this.data = data;
        this.container = container;
        this.iconView = iconView;
        this.extras = extras;
    }

    /**
     * The finish callback goes into iconView and the second string into container; onEvent reads
     * them back from those same fields.
     */
    public CouponReduceDispatcher(NetworkCallbackHandler target, String data, HttpLoader.FinishCallback iconView, String container, Map extras) {
        this.kind = 0;
        this.target = target;
        this.data = data;
        this.iconView = iconView;
        this.container = container;
        this.extras = extras;
    }

    /**
     * arg1 is cast to ArrayList on every route, so the consumed value must be a list.
     */
    @Override
    public void accept(Object arg1) {
        switch (this.kind) {
            case 1: {
                OrderingCouponReducePopupWindow925.CouponGroupItem.bindReduceCheckItem((OrderingCouponReducePopupWindow925.CouponGroupItem)this.target, (LinearLayout)this.data, (ReduceItemVO)this.container, (IconFontTextView)this.iconView, (LinearLayout)this.extras, (ArrayList)arg1);
                break;
            }
            case 2: {
                OrderingCouponReducePopupWindow925.CouponGroupItem.bindCouponGroup((OrderingCouponReducePopupWindow925.CouponGroupItem)this.target, (CouponItemVO)this.data, (LinearLayout)this.container, (IconFontTextView)this.iconView, (LinearLayout)this.extras, (ArrayList)arg1);
                break;
            }
            case 3: {
                OrderingSaleCouponReducePopupWindow955.SectionItem.renderCouponSection((OrderingSaleCouponReducePopupWindow955.SectionItem)this.target, (CouponItemVO)this.data, (LinearLayout)this.container, (IconFontTextView)this.iconView, (LinearLayout)this.extras, (ArrayList)arg1);
                break;
            }
            case 4: {
                OrderingSaleCouponReducePopupWindow955.SectionItem.addReduceCheckRow((OrderingSaleCouponReducePopupWindow955.SectionItem)this.target, (LinearLayout)this.data, (ReduceItemVO)this.container, (IconFontTextView)this.iconView, (LinearLayout)this.extras, (ArrayList)arg1);
                break;
            }
            case 5: {
                SaleOrderingCouponReducePopupWindow955.SectionItem.bindReduceCheckItem((SaleOrderingCouponReducePopupWindow955.SectionItem)this.target, (LinearLayout)this.data, (ReduceItemVO)this.container, (IconFontTextView)this.iconView, (LinearLayout)this.extras, (ArrayList)arg1);
                break;
            }
            // Reached by kind 6, calling the sale-ordering section binder for a coupon item.
            default: {
                SaleOrderingCouponReducePopupWindow955.SectionItem.bindCouponSection((SaleOrderingCouponReducePopupWindow955.SectionItem)this.target, (CouponItemVO)this.data, (LinearLayout)this.container, (IconFontTextView)this.iconView, (LinearLayout)this.extras, (ArrayList)arg1);
            }
        }
    }

    /**
     * The stored handler, strings, callback and map go first, then the event's time value, two
     * ints and message, in the order dispatchEvent takes them.
     */
    @Override
    public void onEvent(long arg1, int arg2, int arg3, String arg4) {
        NetworkCallbackHandler.dispatchEvent((NetworkCallbackHandler)this.target, (String)this.data, (HttpLoader.FinishCallback)this.iconView, (String)this.container, (Map)this.extras, arg1, arg2, arg3, arg4);
    }
}
