package com.taobao.movie.android.app.seat.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.SeatLimitInfo;
import com.taobao.movie.android.integration.seat.model.LockedSeatPic;
import com.taobao.movie.android.integration.seat.model.Seat75Mo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPriceVo;
import com.taobao.movie.android.integration.seat.model.SectionSeatMap;
import com.taobao.movie.seat.model.SeatMap;

import org.junit.Test;

import java.util.ArrayList;

/**
 * The price shown under the seat map (SeatUtil.buildSeatPriceInfo) for the seats chosen:
 * the sum of the first n entries of the page's price list, festival prices from the seat count
 * the page names, and no price at all when the server's list does not match its seat limit; and the
 * seat map's limit (SeatUtil.buildSeatMapInfo): the server's, or 5 when it sends none.
 */
public class SeatPriceRulesTest {

    private static SeatPriceVo price(int promotion, Integer festival) {
        SeatPriceVo vo = new SeatPriceVo();
        vo.oriPrice = promotion + 1000;
        vo.promotionPrice = promotion;
        vo.festivalPrice = festival;
        return vo;
    }

    private static SeatPageMo page(SeatPriceVo... prices) {
        SeatPageMo page = new SeatPageMo();
        page.seatLimitInfo = new SeatLimitInfo();
        page.seatLimitInfo.maxSeatCount = prices.length;
        page.priceList = new ArrayList<>();
        for (SeatPriceVo vo : prices) {
            page.priceList.add(vo);
        }
        return page;
    }

    @Test
    public void theFirstChosenEntriesAreSummedWithTheirCityPassDiscountAndActivityFlag() {
        SeatPageMo page = page(price(3000, null), price(3000, null), price(4500, null), price(3000, null));
        page.priceList.get(1).cityPassDiscount = 500;
        page.priceList.get(1).activityFlag = "act";
        page.priceList.get(3).cityPassDiscount = 700;

        SeatPriceInfo two = SeatUtil.buildSeatPriceInfo(page, 2);
        assertEquals(6000, two.totalPriceValue);
        assertEquals(500, two.cityPassTotalDiscount);
        assertTrue(two.hasActivity);
        // entries equal to the first promotion price, from the start, up to the first other price
        assertEquals(2, two.discountCount);

        SeatPriceInfo one = SeatUtil.buildSeatPriceInfo(page, 1);
        assertEquals(3000, one.totalPriceValue);
        assertFalse(one.hasActivity);

        SeatPriceInfo none = SeatUtil.buildSeatPriceInfo(page, 0);
        assertEquals(0, none.totalPriceValue);
    }

    @Test
    public void aBuyOneGetOneEntryIsLeftOutOfTheDiscountCount() {
        SeatPageMo page = page(price(3000, null), price(0, null), price(3000, null));
        page.priceList.get(1).bogoFlag = "bogo";
        assertEquals(2, SeatUtil.buildSeatPriceInfo(page, 3).discountCount);
        assertEquals(6000, SeatUtil.buildSeatPriceInfo(page, 3).totalPriceValue);
    }

    @Test
    public void festivalPricesApplyToEverySeatFromTheSeatCountLimit() {
        SeatPageMo page = page(price(3000, 2000), price(3000, null), price(3000, 2500));
        page.festivalPriceSeatLimit = 3;
        assertEquals(6000, SeatUtil.buildSeatPriceInfo(page, 2).totalPriceValue);
        // three seats: festival prices where given, the promotion price where not
        assertEquals(2000 + 3000 + 2500, SeatUtil.buildSeatPriceInfo(page, 3).totalPriceValue);

        page.festivalPriceSeatLimit = null;
        assertEquals(9000, SeatUtil.buildSeatPriceInfo(page, 3).totalPriceValue);
    }

    @Test
    public void noPriceWhenTheServerDataDoesNotFitTheChoice() {
        SeatPageMo page = page(price(3000, null), price(3000, null));
        assertNull(SeatUtil.buildSeatPriceInfo(page, 3));

        page.seatLimitInfo.maxSeatCount = 4;
        assertNull(SeatUtil.buildSeatPriceInfo(page, 1));

        page.seatLimitInfo = null;
        assertNull(SeatUtil.buildSeatPriceInfo(page, 1));
        assertNull(SeatUtil.buildSeatPriceInfo(null, 1));
        assertNull(SeatUtil.buildSeatPriceInfo(page(), 0));
    }

    @Test
    public void theSeatMapTakesTheServersLimitOrFive() {
        SectionSeatMap section = new SectionSeatMap();
        Seat75Mo couple = new Seat75Mo();
        couple.flag = 1;
        Seat75Mo single = new Seat75Mo();
        section.seats = new ArrayList<>();
        section.seats.add(couple);
        section.seats.add(single);
        SeatPageMo page = page(price(3000, null), price(3000, null), price(3000, null), price(3000, null));
        page.lockedSeatPic = new LockedSeatPic();
        page.lockedSeatPic.loveSeatPic = "love";
        page.lockedSeatPic.singleSeatPic = "single";

        SeatMap map = SeatUtil.buildSeatMapInfo(page, section);
        assertEquals(4, map.maxSeatCount);
        // a couple seat shows the couple picture when locked
        assertEquals("love", map.seats.get(0).seatPic);
        assertEquals("single", map.seats.get(1).seatPic);

        page.seatLimitInfo = null;
        assertEquals(5, SeatUtil.buildSeatMapInfo(page, section).maxSeatCount);
    }
}
