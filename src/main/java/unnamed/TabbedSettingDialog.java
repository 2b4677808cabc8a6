/*
 * Settings dialog with two tab pages, an order page and an invoice page, shown in a ViewPager
 * linked to a sliding tab strip. Confirm goes only to the page currently visible, and bind does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class TabbedSettingDialog extends BaseDialog {

    private ArrayList<TabPage> pages = new ArrayList<>();
    private ViewPager pager;

    public TabbedSettingDialog(Activity activity) {
        super(activity);
        pager = (ViewPager) contentView.findViewById(R.id.vp_setting);
        // List order is tab order, and onConfirm indexes this list by the pager's current
        // position, so the two must stay in step.
        pages = new ArrayList<>(Arrays.asList(new TabPage[]{
                                      new OrderPage(activity),
                                      new InvoicePage(activity)
                                  }));
        PagerPageAdapter adapter = new PagerPageAdapter(pages);
        pager.setAdapter(adapter);
        PagerSlidingTabStrip tabStrips = (PagerSlidingTabStrip) contentView.findViewById(R.id.tabs);
        tabStrips.setViewPager(pager);
    }

    @Override
    public void bind(Object bean) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public View createContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        View contentView = View.inflate(activity, R.layout.purchase_setting_dialog, null);
        return contentView;
    }

    @Override
    public void onConfirm() {
        Exist.b(Exist.a() ? 1 : 0);
        int page = pager.getCurrentItem();
        TabPage tabPage = pages.get(page);
        tabPage.onConfirm();
    }

    /**
     * Contract for each tab page; its onConfirm is called when confirm is pressed while that page
     * is current.
     */
    public interface TabPage {
        View createView();

        void onConfirm();

        String getTitle();
    }
}
