package com.taobao.movie.android.app.oscar.ui.Region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Switch the city: the city in the home header opens the city list; another city picked there is the home's city. */
@RunWith(RobolectricTestRunner.class)
public class RegionListActivityTest {
    @Test
    public void theHeadersCityOpensTheListAndThePickedCityTakesItsPlace() {
        MainActivity main = FromStart.mainScreen();
        FromStart.tap(main, "上海");
        Activity cities = FromStart.next(main);
        assertEquals(RegionListActivity.class, cities.getClass());

        FromStart.tap(cities, "北京");
        assertTrue(cities.isFinishing());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(main).endsWith("| 北京")));
    }
}
