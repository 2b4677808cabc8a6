package com.taobao.movie.android.app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.oscar.biz.service.impl.ScheduleExtServiceImpl;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CinemaScheduleDataObserver;
import unnamed.CinemaScheduleManager;
import unnamed.ServiceLocator;

/**
 * The app's start (MovieBaseApplication -> ApplicationInitHelp.initExtService) registers the ext services in
 * ServiceLocator; the product, order and schedule services (no ShawshankManager) are found there, and a caller that
 * used another registry before (CinemaScheduleManager) works on the very instance that ServiceLocator hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtServiceRegistryTest {
    @Test
    public void theRegisteredServicesAreFoundAndShared() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MovieApplication);
        // threw ClassCastException (each was cast to ShawshankManager)
        assertTrue(ServiceLocator.getService(ProductExtService.class.getName()) instanceof ProductExtServiceImpl);
        assertTrue(ServiceLocator.getService(OrderExtService.class.getName()) instanceof OrderExtServiceImpl);
        ScheduleExtService schedules = ServiceLocator.getService(ScheduleExtService.class.getName());
        assertTrue(schedules instanceof ScheduleExtServiceImpl);

        // a pending schedule request, held by the service's clear store
        AtomicBoolean closed = new AtomicBoolean();
        schedules.getDoloresClearStore().putIfAbsent("schedule", () -> closed.set(true));
        CinemaScheduleDataObserver page = new CinemaScheduleDataObserver() {
            @Override
            public void notifyCinemaScheduleDataChanged(int code, String message, CinemaMo cinema) {
            }

            @Override
            public void prePosterLoad() {
            }
        };
        CinemaScheduleManager.getInstance().addObserver(page);
        assertFalse(closed.get());
        // the last observer leaving makes the manager cancel its schedule requests: those of that same service
        CinemaScheduleManager.getInstance().removeObserver(page); // was NullPointerException (no service)
        assertTrue(closed.get());
    }
}
