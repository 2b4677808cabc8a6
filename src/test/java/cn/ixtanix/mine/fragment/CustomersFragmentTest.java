package cn.ixtanix.mine.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.pictures.picturesbiz.R;
import com.taobao.movie.android.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ixtanix.mine.bean.CustomerBean;
import cn.ixtanix.mine.bean.CustomerListBean;
import cn.ixtanix.mine.net.CustomerRemoveResponse;

/**
 * The customer list (the damai client's saved spectators): a deleted customer leaves every row that holds its card,
 * and an add page that closes with no result intent leaves the list as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersFragmentTest {
    @Test
    public void aDeletedCustomerLeavesEachOfItsRowsAndAnEmptyResultChangesNothing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomersFragment fragment = new CustomersFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CustomerListBean list = new CustomerListBean();
        list.setResult(new ArrayList<>(Arrays.asList(customer("h1", "甲一"), customer("h1", "甲二"), customer("h2", "乙"))));
        CustomersFragment.forwardCustomerList(fragment, list);

        // the row's delete asks first; once confirmed the gateway's answer removes the card's rows
        fragment.showDeleteCustomerDialog("h1");
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.damai_dialog_confirm_btn).performClick();
        CustomersFragment.forwardDeleteCustomerSuccess(fragment, new CustomerRemoveResponse());
        FromStart.idleFor(300);
        assertEquals(" | 乙", names(host));

        fragment.onActivityResult(1009, Activity.RESULT_OK, null);
        assertEquals(" | 乙", names(host));
    }

    @Test
    public void aRowThatNowHoldsACustomerWithoutANameShowsNoEarlierName() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomersFragment fragment = new CustomersFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CustomerListBean list = new CustomerListBean();
        list.setResult(new ArrayList<>(Arrays.asList(customer("h1", "甲一"), customer("h2", null))));
        CustomersFragment.forwardCustomerList(fragment, list);
        FromStart.idleFor(300);
        assertEquals(" | 甲一", names(host));

        // deleting the named customer leaves only the one without a name, which the first row now shows
        fragment.showDeleteCustomerDialog("h1");
        ShadowDialog.getLatestDialog().findViewById(R.id.damai_dialog_confirm_btn).performClick();
        CustomersFragment.forwardDeleteCustomerSuccess(fragment, new CustomerRemoveResponse());
        FromStart.idleFor(300);
        assertEquals("", names(host));
    }

    private static CustomerBean customer(String hash, String name) {
        CustomerBean bean = new CustomerBean();
        bean.setIdentityHash(hash);
        bean.setMaskedName(name);
        return bean;
    }

    /** The customers' names that the page shows. */
    private static String names(FragmentActivity host) {
        StringBuilder sb = new StringBuilder();
        for (String text : FromStart.texts(host).split(" \\| ")) {
            if (text.startsWith("甲") || text.startsWith("乙")) {
                sb.append(" | ").append(text);
            }
        }
        return sb.toString();
    }
}
