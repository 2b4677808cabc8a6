/*
 * Hosts a tabbed pager of two setting boards, an ApiSettingBoard and a TemplateSettingBoard, with
 * a sliding tab strip. On OK it applies only the board on the visible page. It takes no data: it
 * extends the raw BaseDialog type, and bindData ignores its argument.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.adapter.SettingPagerAdapter;
import com.taobao.tao.purchase.ui.widget.ApiSettingBoard;
import com.taobao.tao.purchase.ui.widget.PagerSlidingTabStrip;
import com.taobao.tao.purchase.ui.widget.TemplateSettingBoard;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingDialog extends BaseDialog {

    private ViewPager viewPager;
    private ArrayList<SettingBoard> boards = new ArrayList<SettingDialog.SettingBoard>();

    /**
     * Each board supplies a tab title, a page view and an apply action.
     */
    public interface SettingBoard {
        String getTitle();

        View createView();

        void apply();
    }

    public SettingDialog(Activity activity) {
        super(activity);
        viewPager = (ViewPager) contentView.findViewById(R.id.vp_setting);

        // List order is page order: index 0 holds the API board and index 1 the template board.
        // confirm relies on this alignment.
        boards = new ArrayList<SettingDialog.SettingBoard>(Arrays.asList(
                new ApiSettingBoard(activity), new TemplateSettingBoard(
                        activity)));

        SettingPagerAdapter adapter = new SettingPagerAdapter(boards);
        viewPager.setAdapter(adapter);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) contentView
                .findViewById(R.id.tabs);
        tabs.setViewPager(viewPager);
    }

    @Override
    public View createContentView() {
        return View.inflate(activity, R.layout.purchase_setting_dialog, null);
    }

    @Override
    public void bindData(Object obj) {
    }

    @Override
    public void confirm() {
        // The pager position indexes boards directly. For example, on the second tab position 1
        // applies the TemplateSettingBoard, and the other board's pending edits are not applied.
        int position = viewPager.getCurrentItem();
        boards.get(position).apply();
    }
}
