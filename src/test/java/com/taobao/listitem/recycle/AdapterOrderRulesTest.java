package com.taobao.listitem.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cinema list (CinemasBaseFragment: space, then location tip) and the payment result page
 * (OrderingResultBaseFragment) place their fixed rows with AdapterOrderUtil: a row of a listed type goes after every
 * row of its own and earlier types, whatever order they arrive in; a row of no listed type goes to the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdapterOrderRulesTest {

    static class Row extends RecyclerDataItem<CustomRecyclerViewHolder, String> {
        Row(String data) {
            super(data);
        }

        @Override
        public void onBindViewHolder(CustomRecyclerViewHolder holder) {
        }
    }

    static class Space extends Row {
        Space(String data) {
            super(data);
        }
    }

    static class Tip extends Row {
        Tip(String data) {
            super(data);
        }
    }

    static class Cinema extends Row {
        Cinema(String data) {
            super(data);
        }
    }

    @Test
    public void rowsGroupInTheListedTypeOrderWhateverTheArrivalOrderAndOthersFollow() {
        CustomRecyclerAdapter adapter = new CustomRecyclerAdapter(RuntimeEnvironment.getApplication());
        AdapterOrderUtil order = AdapterOrderUtil.of(adapter, Space.class, Tip.class);

        Cinema cinema = new Cinema("c1");
        Tip tip = new Tip("t1");
        Space space1 = new Space("s1");
        Space space2 = new Space("s2");
        order.add(cinema);
        order.add(tip);
        order.add(space1);
        order.add(space2);

        assertEquals(4, adapter.getItemCount());
        assertSame(space1, adapter.getItem(0));
        assertSame(space2, adapter.getItem(1));
        assertSame(tip, adapter.getItem(2));
        assertSame(cinema, adapter.getItem(3));
    }
}
