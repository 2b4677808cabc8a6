/*
 * Shows a two-page tab view beneath a custom title bar that has two toggle buttons. onCreateView
 * builds the pager with an adapter that returns an article page at position 0 and an H5 web page
 * at position 1. getMTitleBar lazily creates the title bar, both buttons and their shared click
 * listener, whose selectTab switches the page without animation and swaps button backgrounds and
 * text colors. onPageSelect reads a tab index from a bundle; before the pager exists, it stores
 * the bundle so the article page later receives it as arguments.
 */
package com.taobao.movie.android.app.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alipay.mobile.h5container.ui.H5Fragment;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.article.fragment.ArticleFragment;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MovieFragmentTabView;

import unnamed.PageSelectListener;

/**
 * Discovery Mode -- 即主页的tab 页面
 * 上半部分为 title 的切换按钮, 下半部分为fragment的,可切换viewpager
 */
public class DiscoveryModeFragment extends BaseFragment implements PageSelectListener {

    protected MTitleBar mTitleBar;
    protected Button articleBtn;
    protected Button h5Btn;
    protected MovieFragmentTabView viewPager;
    protected TitleButtonClickListener titleButtonClickListener;
    /**
     * Holds the bundle stored by onPageSelect when it arrives before the pager exists (or is
     * null); getItem hands it to the article page as its arguments.
     */
    protected Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery_mode, null);
        viewPager = (MovieFragmentTabView) view.findViewById(R.id.viewpager);
        // Uses the child fragment manager so the page fragments are nested under this fragment's
        // lifecycle.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        //默认为 资讯 新闻tab
        viewPager.setCurrentItem(0);
        return view;
    }

    public class FragmentAdapter extends MovieFragmentTabView.FragmentStateTabViewAdapter {

        public FragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int pos) {
            // Position 0 is the article page; every other position, which is only 1 given getCount
            // of 2, falls through to the H5 page.
            if (pos == 0) {
                ArticleFragment newpart = new ArticleFragment();
                newpart.setTopFragment(false);
                if (bundle != null) {
                    newpart.setArguments(bundle);
                }
                return newpart;
            }
            //h5 页面
            H5Fragment ticketpart = new H5Fragment();
            // This local Bundle holds only the "url" key, and its name shadows the bundle field,
            // so stored page-select arguments never reach the H5 page.
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://help.example/pocket/index-14.htm?_f=app");
            ticketpart.setArguments(bundle);
            return ticketpart;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, and onPageSelect uses this count as the upper bound for a valid
            // tab index.
            return 2;
        }

    }

    @Override
    public void onPageSelect(Bundle bundle) {
        // If the view is not created yet or no bundle is given, the bundle is stored instead,
        // replacing any earlier one, so a later getItem(0) can pass it on.
        if (bundle == null || viewPager == null) {
            this.bundle = bundle;
            return;
        } else {
            int type = bundle.getInt("KEY_MAIN_TAB_FILM_LIST", -1);
            // A missing key yields -1, and out-of-range values are ignored; for example, a value
            // of 2 with a count of 2 returns without changing anything.
            if (type < 0 || type >= viewPager.getAdapter().getCount()) {
                return;
            } else {
                // 确保标题栏及按钮监听器已创建
                getMTitleBar();
                // Index 0 selects the article tab, and the only other valid index, 1, selects the
                // H5 tab.
                titleButtonClickListener.selectTab(type == 0);
                viewPager.getCurrentFragment();
            }
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        // Built once on the first call and reused afterwards, so the listener and button fields
        // stay null until this runs.
        if (mTitleBar == null) {
            mTitleBar = new MTitleBar(getActivity());
            mTitleBar.setType(1);
            mTitleBar.setCustomTitle(R.layout.fragment_discovery_mode_title);
            titleButtonClickListener = new TitleButtonClickListener();
            articleBtn = (Button) mTitleBar.findViewById(R.id.btn1);
            h5Btn = (Button) mTitleBar.findViewById(R.id.btn2);
            articleBtn.setText("资讯");
            h5Btn.setText("票房");
            articleBtn.setOnClickListener(titleButtonClickListener);
            h5Btn.setOnClickListener(titleButtonClickListener);
        }
        return mTitleBar;
    }

    public Fragment getCurrentFragment() {
        return viewPager.getCurrentFragment();
    }

    /**
     * title 切换事件监听器
     */
    public class TitleButtonClickListener implements View.OnClickListener {

        /**
         * These colors are resolved when the listener is constructed inside getMTitleBar, so the
         * fragment must be attached for getResources to work.
         */
        private int normalColor = getResources().getColor(R.color.title_btn_nor);
        private int selectedColor = getResources().getColor(R.color.title_btn_selected);

        /**
         * A true flag shows page 0 and highlights the left button; false shows page 1 and
         * highlights the right button.
         */
        public void selectTab(boolean flag) {
            if (flag) {
                //切换viewpager, 不带切换动画
                viewPager.setCurrentItem(0, false);
                articleBtn.setBackgroundResource(R.drawable.oscar_film_title_btn_left_selected);
                h5Btn.setBackgroundResource(R.drawable.oscar_film_title_btn_right);
                articleBtn.setTextColor(selectedColor);
                h5Btn.setTextColor(normalColor);
            } else {
                //切换viewpager, 不带切换动画
                viewPager.setCurrentItem(1, false);
                articleBtn.setBackgroundResource(R.drawable.oscar_film_title_btn_left);
                h5Btn.setBackgroundResource(R.drawable.oscar_film_title_btn_right_selected);
                articleBtn.setTextColor(normalColor);
                h5Btn.setTextColor(selectedColor);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks from any view other than the two title buttons are ignored.
            if (v.getId() == R.id.btn1) {
                selectTab(true);
            } else if (v.getId() == R.id.btn2) {
                selectTab(false);
            }
        }
    }
}
