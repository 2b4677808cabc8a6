/*
 * Loads pages of orders for MyTicketPresenter, ten at a time. requestPage maps the presenter's pay
 * type to a query code and passes itself as callback. isDataEmpty saves the banner and sets
 * hasData. onContent stores the page's mark as the order id sent by the next request.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.product.IMyTicketsView;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;

public class OrderPageCallback extends AbstractLceePresenter<IMyTicketsView>.ViewStateCallbackAlt<BizOrderInfo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Owning presenter; its order id, pay type, banner and service are read and written only
     * through MyTicketPresenter's static accessors.
     */
    final MyTicketPresenter outer;
    /** Whether the last page held orders. */
    boolean hasData;

    OrderPageCallback(MyTicketPresenter myTicketPresenter, Context context) {
        // This is a qualified super call: the base is an inner class of AbstractLceePresenter, so
        // it needs the enclosing presenter instance.
        myTicketPresenter.super(context);
        this.outer = myTicketPresenter;
    }

    @Override
    protected boolean isDataEmpty(BizOrderInfo bizOrderInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, bizOrderInfo})).booleanValue();
        }
        // A null result or one with no orders counts as empty, yet any non-null result still hands
        // its banner to the presenter.
        if (bizOrderInfo == null || CollectionUtils6.isEmpty(bizOrderInfo.orders)) {
            z = true;
        }
        if (bizOrderInfo != null) {
            MyTicketPresenter.setSimpleVO(this.outer, bizOrderInfo.ffBannerVo);
        }
        this.hasData = !z;
        return z;
    }

    /**
     * A page is full only at ten or more orders, matching the page size of 10 in requestPage,
     * so change both together.
     */
    @Override
    protected boolean checkHasMore(boolean z, BizOrderInfo bizOrderInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, new Boolean(z), bizOrderInfo})).booleanValue();
        } else if (bizOrderInfo == null || CollectionUtils6.isEmpty(bizOrderInfo.orders) || bizOrderInfo.orders.size() < 10) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onContent(boolean z, BizOrderInfo bizOrderInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, new Boolean(z), bizOrderInfo});
            return;
        }
        // The mark and the page type are set before super.onContent, so the base class and the
        // next requestPage both see them.
        if (bizOrderInfo != null) {
            MyTicketPresenter.setOrderId(this.outer, bizOrderInfo.mark);
            bizOrderInfo.orderPageType = MyTicketPresenter.getPayType(this.outer);
        }
        super.onContent(z, bizOrderInfo);
    }

    @Override
    protected void requestPage(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, new Integer(i)});
            return;
        }
        int payType = MyTicketPresenter.getPayType(this.outer);
        // Pay types 0, 1 and 2 map to query codes 1, 16 and 32, and any other pay type sends 0;
        // for example pay type 1 sends 16. hashCode() is passed as the first argument.
        MyTicketPresenter.getOrderExtService(this.outer).queryBizOrdersList(hashCode(), i, 10, null, payType != 0 ? payType != 1 ? payType != 2 ? 0 : 32 : 16 : 1, MyTicketPresenter.getOrderId(this.outer), 0, this);
    }
}
