/*
 * Looks up the product service on first use and starts a soon-tickets query whose callbacks are
 * passed on to the caller's RefreshListener.
 */
package com.taobao.movie.android.app.lockscreen;

import unnamed.ServiceLocator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

public class TicketHelper{
    private static transient ISurgeon $surgeonFlag;
    private ProductExtService productService;

    /**
     * Queries the soon tickets; the outcome, a cached copy included, goes to the listener.
     */
    public void loadSoonTickets(RefreshListener listener) {
        // The service is fetched only once and kept in the field, so later calls reuse it.
        if (productService == null) {
            productService = (ProductExtService) ServiceLocator.getService(ProductExtService.class.getName());
        }
        // A new adapter is made for each call, so each query reports only to the listener passed
        // with it.
        productService.querySoonTickets(hashCode(), new SoonTicketsResultListener(this, listener));
    }

    public interface RefreshListener {
        void onError();

        void onSuccess(SoonTickets result);
    }
}
