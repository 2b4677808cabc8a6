package com.taobao.movie.android.app.order.ui.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.pictures.cornerstone.Cornerstone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The prices of the order page's bottom bar and detail popup (OrderUtil.formatPrice): fen
 * shown in yuan with no trailing zeros, nothing for no price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderPriceTextRulesTest {

    @Test
    public void pricesInFenAreShownInYuanWithoutTrailingZeros() {
        Cornerstone.INSTANCE.init(RuntimeEnvironment.getApplication(), "tpp");
        assertEquals("12.34", OrderUtil.formatPrice(1234).toString());
        assertEquals("12.5", OrderUtil.formatPrice(1250).toString());
        assertEquals("12", OrderUtil.formatPrice(1200).toString());
        assertEquals("", OrderUtil.formatPrice(null).toString());
    }
}
