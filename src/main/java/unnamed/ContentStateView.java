/*
 * Contract for a screen that can show loading, content, empty and error states.
 * StatefulViewPresenter reads its activity and routes refresh clicks to it.
 */
package unnamed;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ContentStateView extends MvpView {
    Activity getActivity();

    void onRefreshClick();

    void showContentView(boolean isRefresh, Object data);

    void showEmpty();

    void showError(boolean isRefresh, int errorType, int resultCode, String message);

    void showLoadingView(boolean isRefresh);
}
