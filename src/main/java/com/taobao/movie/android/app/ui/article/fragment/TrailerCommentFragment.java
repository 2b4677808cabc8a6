/*
 * Comment-list screen for a trailer, mirroring the short-video screen but backed by a
 * TrailerCommentPresenter. onCreate stores the page code from the arguments before enabling
 * analytics, and that code selects the page name. The title bar reads "所有讨论" and is built once,
 * then only restyled. Both navigation hooks are empty, so neither the top entrance nor images
 * navigate anywhere. Tracking properties report the type as "preview".
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.movie.android.app.presenter.article.TrailerCommentPresenter;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

import java.util.Properties;

public class TrailerCommentFragment extends ArticleCommentBaseFragment<TrailerCommentPresenter> {

    protected MTitleBar titleBar;

    @Override
    public int getPageCode() {
        return presenter.pageCode;
    }

    @Override
    public TrailerCommentPresenter createPresenter() {
        return new TrailerCommentPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1 when the argument is absent; getArguments() must not be null.
        presenter.pageCode = getArguments().getInt("KEY_PAGE_CODE", 1);
        setUTPageEnable(true);
        // Codes other than 1 and 2 leave no page name set.
        if (presenter.pageCode == 1) {
            setUTPageName("Page_MVTinyVideoCommentList");
        } else if (presenter.pageCode == 2) {
            setUTPageName("Page_MVImmerseVideoCommentList");
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        // The back listener is attached only on first creation; later calls just call updateStyle.
        if (titleBar == null) {
            titleBar = new MTitleBar(getBaseActivity());
            titleBar.setTitle("所有讨论");
            titleBar.setType(2);
            titleBar.setLeftButtonText(getString(R.string.iconf_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keyboard-hiding failures are ignored so that onBackPressed still runs.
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
    }

    @Override
    protected void navigateToImage() {
    }

    @Override
    public Properties getProperties() {
        Properties p = new Properties();
        p.setProperty("type", "preview");
        // messageCenter is "1" only when the presenter says the screen came from the message list.
        p.setProperty("messageCenter", presenter.isFromMessageList() ? "1" : "0");
        return p;
    }
}
