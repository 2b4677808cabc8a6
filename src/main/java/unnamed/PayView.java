/*
 * Contract for the payment window's view layer: callers set its state and event callback, show
 * layouts, messages, option lists and two-button dialogs, append log lines and dismiss the
 * progress dialog; getActivity exposes the hosting Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

import java.util.List;

public interface PayView extends BaseView {

    public void setViewState(int state);

    public void showLayoutView(View view, int flag, final PayFrame holder);

    public void setCallback(BraletroEventListener eventListener);

    public void showMessage(String status, String message);

    public void showOptionsDialog(String title, String message, List<BraletroActionHolder> items);

    public void showDialog(String title, String message, String str3, FlybirdActionType actionType, String str5, FlybirdActionType actionType2);

    public void appendLog(String... strings);

    public void resetLayout();

    public Activity getActivity();

    public void restoreState();

    public void dismissProgressDialog();
}
