/*
 * Shows the contacts matched by a friend import, using FollowedBaseFragment with a
 * FriendImportListPresenter that supplies the pages. The arguments choose the mode. An import
 * status key shows a fixed empty or error state and loads nothing. Without that key, the base list
 * is set up and the first page is requested straight away. The matched-friend count taken from the
 * arguments later decides which error screen appears, and every received page that carries
 * followed users also shows a success toast.
 */
package com.taobao.movie.android.app.ui.friend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.friend.ui.fragment.FollowedBaseFragment;
import com.taobao.movie.android.app.presenter.friend.FriendImportListPresenter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;

import unnamed.CollectionUtils;
import unnamed.ToastUtils;
import unnamed.StateInfo;

/**
 * 导入好友列表界面
 */
public class FriendImportListFragment extends FollowedBaseFragment<FriendImportListPresenter> {
    public static final String IMPORT_STATUS = "import_status";
    public static final String IMPORT_STATUS_EMPTY = "import_status_empty";
    public static final String IMPORT_STATUS_ERROR = "import_status_error";
    private long matchFriendNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
    }
    @Override
    protected boolean setIsSingleFrg(){
        return true;
    }
    @Override
    public FriendImportListPresenter createPresenter() {
        return new FriendImportListPresenter();
    }

    @Override
    protected String getNewHeader() {
        return "";
    }

    @Override
    protected String getOldHeader() {
        return "";
    }

    @Override
    protected boolean needHeader() {
        return false;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        view.setBackgroundColor(getResources().getColor(R.color.common_background_color));
        Bundle bundle = getArguments();
        // Status mode never calls super.initViewContent or onRefresh, so the list is never built.
        // A status value other than the two constants shows no state at all.
        if(bundle != null && bundle.containsKey(IMPORT_STATUS)){
            String status = bundle.getString(IMPORT_STATUS);
            if(IMPORT_STATUS_EMPTY.equals(status)){
                getStateHelper().showState(
                        new StateInfo("EmptyState")
                                .setMessage("暂时没有匹配到通讯录好友\n有小伙伴加入再通知你哈")
                                .setShowButton(false)
                );
            }else if(IMPORT_STATUS_ERROR.equals(status)) {
                getStateHelper().showState(
                        new StateInfo("ErrorState")
                                .setMessage("导入失败，请稍后再试")
                                .setShowButton(false)
                );
            }
        }else {
            if(bundle != null) {
                // Bundle.getLong returns 0 when "import_friend_num" is absent, which sends any
                // later failure into the generic branch of showError.
                matchFriendNum = bundle.getLong("import_friend_num");
            }
            super.initViewContent(view, savedInstanceState);
            onRefresh(false);
        }
    }
    @Override
    public void onFirstUserVisible() {
        // initViewContent loads the first page itself, and only when no import status is shown.
    }

    @Override
    public void onDataRecv(SnsUserPageModel model) {
        // The base class handles the page first. The toast appears only when focusUsers is
        // non-null and non-empty, so an empty page stays silent.
        super.onDataRecv(model);
        if(model != null && !CollectionUtils.isEmpty(model.focusUsers)) {
            ToastUtils.show("导入成功");
        }
    }
    @Override
    public void showContentView(boolean render, Object newData) {
        super.showContentView(render,newData);
    }

    @Override
    public void showEmpty() {
        // These callbacks can arrive after the fragment is detached, when resources and getString
        // are no longer usable, so they act only while added.
        if(isAdded()) {
            getStateHelper().showState(
                    new StateInfo("EmptyState")
                            .setMessage("暂时没有匹配到通讯录好友\n有小伙伴加入再通知你哈")
                            .setShowButton(false)
            );
        }
    }

    @Override
    public void showError(boolean render, int code, int errorStringId, String errorStr) {
        if (isAdded()) {
            // A positive count means contacts were already matched, so the failure is shown as a
            // list-loading problem with its button visible. For example, a count of 5 gives the
            // exception state, while 0 falls through to the helper's standard error screen.
            if(matchFriendNum > 0){
                getStateHelper().showState(
                        new StateInfo("ExceptionState")
                                .setMessage("导入完成，用户列表加载失败")
                                .setShowButton(true)
                );
            }else {
                // An empty or null errorStr is replaced by the generic system-failure string.
                String message = TextUtils.isEmpty(errorStr) ? getString(R.string.error_system_failure) : errorStr;
                getStateHelper().showError(getActivity(), render, code, errorStringId, message);
            }
            // Ends the refresh on both branches, so the loading state is cleared whichever screen
            // was chosen.
            refreshFinished();
        }
    }

    @Override
    protected int getFocusSource() {
        return 1;
    }
}
