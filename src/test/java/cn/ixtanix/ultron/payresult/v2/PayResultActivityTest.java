package cn.ixtanix.ultron.payresult.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taobao.movie.android.FromStart;
import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.IModule;
import com.youku.arch.v3.page.state.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import localgateway.LocalGateway;
import localgateway.Shows;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The pay result page, as the order page starts it with the order's id (nothing in the tree routes to it):
 * it asks the gateway whether the show order is paid, shows the answer in its ticket area and reloads the page for the
 * order's form, with more shows of the city; an order the gateway does not know fails the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    private static PayResultFragment open(String orderId) {
        paidOrder();
        PayResultActivity activity = (PayResultActivity) FromStart.build(
                new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("orderId", orderId));
        PayResultFragment page = (PayResultFragment) activity.getSupportFragmentManager().getFragments().get(0);
        FromStart.waitFor(() -> page.getPageStateManager().getState() == State.FAILED || component(page, 7588) != null);
        return page;
    }

    private static void paidOrder() {
        FromStart.mainScreen();
        Shows shows = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.shows;
        // two tickets of the play's first session, ordered and paid
        Shows.ShowOrder order = new Shows.ShowOrder("8001", "100001", 2, 201, shows.show(2).sessions.get(0).tickets.get(0).skuId, 2, 36000,
                System.currentTimeMillis());
        order.paid = true;
        shows.orders.add(order);
    }

    private static IComponent<?> component(PayResultFragment page, int type) {
        for (Object module : page.getPageContainer().getCurrentModules()) {
            for (Object component : ((IModule<?>) module).getComponents()) {
                if (((IComponent<?>) component).getType() == type) {
                    return (IComponent<?>) component;
                }
            }
        }
        return null;
    }

    @Test
    public void aPaidOrderShowsItsTicketAndTheCitysShows() {
        PayResultFragment page = open("8001");

        // the ticket area that the page puts first, drawn from the gateway's answer, then the city's other shows
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page.getActivity()).contains("支付成功")));
        String shown = FromStart.texts(page.getActivity());
        assertTrue(shown, shown.contains(" | 支付成功 | 话剧《茶馆》 2张 "));
        assertTrue(shown, shown.contains(" | 为你推荐"));
        assertEquals(2, component(page, 7588).getItems().size()); // the concert and the symphony of Shanghai
        // Back is swallowed on this page.
        page.getActivity().onBackPressed();
        assertFalse(page.getActivity().isFinishing());
    }

    @Test
    public void anOrderTheGatewayDoesNotKnowFailsThePage() {
        PayResultFragment page = open("9999");

        assertEquals(State.FAILED, page.getPageStateManager().getState());
        assertTrue(component(page, 7588) == null);
    }

    @Test
    public void aTurnedPhoneKeepsOneResult() {
        paidOrder();
        ActivityController<PayResultActivity> controller = Robolectric.buildActivity(PayResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("orderId", "8001")).setup();
        FromStart.idleFor(300);

        // the phone is turned: the page is made again from its saved state
        controller.recreate();
        FromStart.idleFor(300);

        int results = 0;
        for (Object fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PayResultFragment) {
                results++;
            }
        }
        assertEquals(1, results);
    }
}
