package com.taobao.movie.android.app.order.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.TicketDetailCardMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The amount a member card saved, counted up on the payment result (PriceFormatter): the
 * running value in fen is cut to the step the final amount has (whole yuan, ten fen or one fen),
 * shown in yuan in the card's text template; a template that does not take the amount is shown as
 * it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedAmountRulesTest {

    private static PriceFormatter formatter(String template, int finalAmount) {
        OrderingResultMo result = new OrderingResultMo();
        result.tppCardItem = new TicketDetailCardMo();
        result.tppCardItem.name = template;
        return new PriceFormatter(new OrderResultStatusItem(result, false, false, null), finalAmount);
    }

    @Test
    public void theRunningAmountIsCutToTheStepOfTheFinalAmount() {
        assertEquals("省12元", formatter("省%s元", 1200).onFormat(1234).toString());
        assertEquals("省12.3元", formatter("省%s元", 1230).onFormat(1234).toString());
        assertEquals("省12.34元", formatter("省%s元", 1234).onFormat(1234).toString());
    }

    @Test
    public void aTemplateThatDoesNotTakeTheAmountIsShownAsItIs() {
        assertEquals("省%d元", formatter("省%d元", 1234).onFormat(1234).toString());
    }
}
