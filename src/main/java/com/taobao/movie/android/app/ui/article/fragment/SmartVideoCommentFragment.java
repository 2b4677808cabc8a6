/*
 * Comment-list screen for a short video, built on ArticleCommentBaseFragment and driven by a
 * SmartVideoCommentPresenter. onCreate copies a page code from the fragment arguments into the
 * presenter. That code then picks the analytics page name and is what getPageCode returns. The
 * title bar is built once and only restyled on later calls. The top entrance logs a click and
 * opens the presenter's article URL.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.movie.android.app.presenter.article.SmartVideoCommentPresenter;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

import java.util.Properties;

import unnamed.MainTabNavigator;

public class SmartVideoCommentFragment extends ArticleCommentBaseFragment<SmartVideoCommentPresenter> {

    protected MTitleBar titleBar;

    @Override
    public int getPageCode() {
        return presenter.pageCode;
    }

    @Override
    public SmartVideoCommentPresenter createPresenter() {
        return new SmartVideoCommentPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        // getArguments() must be non-null here; a missing key falls back to page code 1, and any
        // code other than 1 or 2 leaves the analytics page name unset.
        presenter.pageCode = getArguments().getInt("KEY_PAGE_CODE", 1);
        if (presenter.pageCode == 1) {
            setUTPageName("Page_MVTinyVideoCommentList");
        } else if (presenter.pageCode == 2) {
            setUTPageName("Page_MVImmerseVideoCommentList");
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        // Only the first call builds the bar and attaches the back listener; later calls just
        // refresh its style, so the listener is never added twice.
        if (titleBar == null) {
            titleBar = new MTitleBar(getBaseActivity());
            titleBar.setTitle("所有评论");
            titleBar.setType(2);
            titleBar.setLeftButtonText(getString(R.string.iconf_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception while hiding the keyboard is swallowed, so the back press
                    // below still runs even if the edit text or input service is unavailable.
                    try {
                        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(commentReplyEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }
                    getBaseActivity().onBackPressed();
                }
            });
        } else {
            titleBar.updateStyle();
        }
        return titleBar;
    }

    @Override
    protected void navigateToDetail() {
        // The click is logged before navigating, using the same URL that is opened.
        onUTButtonClick("TopEntranceClicked", "url", presenter.articleUrl);
        MainTabNavigator.openUrl(getContext(),
            presenter.articleUrl);
    }

    @Override
    protected void navigateToImage() {
    }

    @Override
    public Properties getProperties() {
        Properties p = new Properties();
        p.setProperty("type", "video");
        // "1" when the presenter reports the screen was opened from the message list, otherwise
        // "0"; type is fixed to "video".
        p.setProperty("messageCenter", presenter.isFromMessageList() ? "1":"0");
        return p;
    }
}
