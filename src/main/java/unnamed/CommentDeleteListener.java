/*
 * Callback for a comment delete request. A progress dialog opens before the call and closes on
 * either outcome. A true result shows a toast, notifies the fragment with its current review data
 * and code 0, then finishes the activity. A false result or a failure leaves the screen open.
 */
package unnamed;

import android.widget.Toast;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

public class CommentDeleteListener implements MtopResultListener{

    final FilmCommentEditFragment fragment;

    public CommentDeleteListener(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void hitCache(boolean cHit, Object output) {

    }

    @Override
    public void onSuccess(Object obj) {
        onCommentDeleted((Boolean) obj);
    }

    @Override
    public void onPreExecute() {
        fragment.getBaseActivity().showProgressDialog("", true);
    }

    public void onCommentDeleted(Boolean obj) {
        // Skips all UI work once the fragment is detached, so a late reply never reaches a
        // detached fragment's activity.
        if (fragment.isAdded()) {
            fragment.getBaseActivity().dismissProgressDialog();
            boolean result = obj;
            if (result) {
                fragment.getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
                fragment.notifyShowCommentChanged(fragment.mReviewData, 0);
                fragment.getActivity().finish();
            } else {
                fragment.getBaseActivity().toast("删除失败", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFail(int errorCode, int errorType, String errorMessage) {
        if(fragment.isAdded()){
            fragment.getBaseActivity().dismissProgressDialog();
            // Error code 2 is passed on as it is; any other code is replaced by the error type,
            // e.g. code 5 with type 1 shows action 1.
            if(errorCode == 2){
                fragment.doShowErrorAction(errorCode,true);
            }else{
                fragment.doShowErrorAction(errorType,true);
            }
        }
    }
}
