/*
 * Shows the progress screen of a friend import and hands the outcome to the host
 * FriendImportActivity as step 2. An "isIncrement" argument picks the mode. Incremental runs show
 * the state helper's loading state and forward no result details. Full runs animate a scanning
 * cursor and pass on either a friend count or an empty or error status in a Bundle.
 */
package com.taobao.movie.android.app.ui.friend.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.presenter.friend.FriendImportingPresenter;
import com.taobao.movie.android.app.ui.friend.FriendImportActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.SnsFocusResultMo;

import com.taobao.movie.android.app.vinterface.friend.IFriendImportingView;

public class ImportingFragment extends LceeFragment<FriendImportingPresenter> implements IFriendImportingView {
    /**
     * Assigned only in full mode; stays null when isIncrement is true.
     */
    private ImageView importingCursor;
    /**
     * Read once from the arguments in initViewContent and false when the argument or the whole
     * Bundle is absent; both result callbacks branch on it.
     */
    private boolean isIncrement;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
    }

    public int getLayoutId() {
        return R.layout.friend_importing_fragment;
    }

    public FriendImportingPresenter createPresenter() {
        return new FriendImportingPresenter();
    }

    public void initViewContent(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isIncrement = bundle.getBoolean("isIncrement", false);
        }
        if (isIncrement) {
            getStateHelper().showState("LoadingState");
        } else {
            // The cursor moves only vertically: from one of its own heights above its start
            // (RELATIVE_TO_SELF -1) down by one full parent height (RELATIVE_TO_PARENT 1).
            importingCursor = view.findViewById(R.id.importing_cursor);
            //初始动画
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_PARENT, 1f);
            // Each pass takes 2 s and then jumps back to the top, repeating until the view is
            // gone.
            animation.setDuration(2000);
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(Animation.INFINITE);
            importingCursor.setAnimation(animation);
            animation.start();
        }
    }

    @Override
    public void friendImportComplete(SnsFocusResultMo result) {
        dex2jar3.setFlag(dex2jar3.isActive() ? 1 : 0);
        Bundle bundle = new Bundle();
        // Incremental runs send an empty Bundle, so step 2 gets neither a count nor a status.
        if (!isIncrement) {
            // A null result and a zero count both map to the empty status; a count of 12 instead
            // stores 12 under "import_friend_num".
            if (result == null || result.count == 0) {
                bundle.putString("import_status", "import_status_empty");
            } else {
                bundle.putLong("import_friend_num", result.count);
            }
        }
        ((FriendImportActivity) getActivity()).showStep(2, bundle);
    }

    @Override
    public void friendImportFail() {
        dex2jar3.setFlag(dex2jar3.isActive() ? 1 : 0);
        // Here an incremental run passes null rather than an empty Bundle, so step 2 sees null on
        // failure but an empty Bundle on success.
        if (isIncrement) {
            ((FriendImportActivity) getActivity()).showStep(2, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("import_status", "import_status_error");
            ((FriendImportActivity) getActivity()).showStep(2, bundle);
        }
    }

    /**
     * These display callbacks do nothing; the screen's look is set only in initViewContent.
     */
    @Override
    public void showLoadingView(boolean pullRefresh) {
    }

    @Override
    public void showContentView(boolean hasData, Object data) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError(boolean hasData, int errorType, int errorCode, String errorMsg) {
    }

    @Override
    public void onRefreshClick() {
    }

    /**
     * False until initViewContent has read the arguments.
     */
    public boolean isIncrement() {
        return isIncrement;
    }

}
