/*
 * Builds the snack rows in a bare Activity, with no network or SDK setup, and lays a RecyclerView
 * out at a fixed phone size so that every row is created. Rows are then read by child index. The
 * first test adds rows in the list page's order: header, each goods followed by a divider, and a
 * bottom spacer. The second adds the order page's compact goods row and the phone row.
 */
package com.taobao.movie.android.app.order.ui.item;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The snack list's rows, added as SalesListFragment.renderData adds them to its CustomRecyclerAdapter: each row gets
 * the holder it binds with (the adapter finds it from the row's holder type), so the header counts the goods and
 * every goods row shows its meal plan, description and price.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleRowsTest {
    @Test
    public void theSnackListShowsItsHeaderAndGoods() {
        // A bare Activity supplies the context and the window the rows are inflated into.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CinemaSalesListVO list = new CinemaSalesListVO();
        list.saleList = new ArrayList<>();
        list.saleList.add(sale("双人套餐", "爆米花+可乐", 3500));
        list.saleList.add(sale("单人套餐", "爆米花", 2000));

        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CustomRecyclerAdapter adapter = new CustomRecyclerAdapter(activity);
        recycler.setAdapter(adapter);
        // The header gets the whole list, so its title counts two goods.
        adapter.addItem(new SalesListHeaderItem(list));
        for (Sale69Mo sale : list.saleList) {
            // The click listener does nothing; no row is tapped here.
            adapter.addItem(new OrderingSaleSelectedItem(sale, (type, data) -> { }));
            // A divider after each goods row puts the goods at indices 1 and 3.
            adapter.addItem(new SaleListDivideItem("divide"));
        }
        // The bottom spacer is the sixth and last row.
        adapter.addItem(new OrderingEmptyButtomItem("bottom"));
        activity.setContentView(recycler);
        // The list is made 4000 px tall so that all six rows fit, since a RecyclerView only
        // creates children for the space it has.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);

        // 1 header + 2 × (goods + divider) + 1 spacer = 6.
        assertEquals(6, recycler.getChildCount());
        assertEquals("小食和商品（2）", text(recycler.getChildAt(0), R.id.sales_header_title));
        // The plan "双人套餐" shows as "双人餐", then "·" and the description.
        assertEquals("双人餐·爆米花+可乐", text(recycler.getChildAt(1), R.id.order_sale_item_detail));
        // 3500 fen shows as "¥35".
        assertEquals("¥35", text(recycler.getChildAt(1), R.id.order_sale_item_price));
        assertEquals("单人餐·爆米花", text(recycler.getChildAt(3), R.id.order_sale_item_detail));
        assertEquals("¥20", text(recycler.getChildAt(3), R.id.order_sale_item_price));
    }

    /** The snack order page (SalesOrderFragment) adds the chosen goods in compact form and the buyer's phone. */
    @Test
    public void theSnackOrderShowsTheChosenGoodsAndThePhone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserPhoneVO phone = new UserPhoneVO();
        phone.title = "手机号";
        phone.phone = "13800000000";

        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CustomRecyclerAdapter adapter = new CustomRecyclerAdapter(activity);
        recycler.setAdapter(adapter);
        // The same goods row with a trailing true; its detail text reads as on the list page.
        adapter.addItem(new OrderingSaleSelectedItem(sale("双人套餐", "爆米花+可乐", 3500), (type, data) -> { }, true));
        adapter.addItem(new OrderingPhoneItem(phone, (type, data) -> { }, true));
        activity.setContentView(recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);

        // Only the two rows added: no header, divider or spacer.
        assertEquals(2, recycler.getChildCount());
        assertEquals("双人餐·爆米花+可乐", text(recycler.getChildAt(0), R.id.order_sale_item_detail));
        assertEquals("手机号", text(recycler.getChildAt(1), R.id.ordering_phone_desc));
        assertEquals("13800000000", text(recycler.getChildAt(1), R.id.ordering_phone));
    }

    /**
     * Only plan, description and price (in fen) are set; the rows read nothing else.
     */
    private static Sale69Mo sale(String plan, String description, int priceInFen) {
        Sale69Mo sale = new Sale69Mo();
        sale.saleNumberTag = plan;
        sale.description = description;
        sale.price = priceInFen;
        return sale;
    }

    /**
     * Reads the text of the TextView with the given id under row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
