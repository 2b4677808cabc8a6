/*
 * Callback for publishing a film comment. It shows a progress dialog before the request. On
 * success it builds a ShowComment from the fragment's fields and the returned id, hands it to the
 * fragment with code 1, clears the saved content and keeps it as the fragment's review data.
 * Failures show an error action. Both outcomes reset the fragment's unsubmitted-data flag.
 */
package unnamed;

import android.widget.Toast;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class CommentPublishListener implements MtopResultListener{

    final FilmCommentEditFragment fragment;

    public CommentPublishListener(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void hitCache(boolean cHit, Object output) {

    }

    @Override
    public void onSuccess(Object obj) {
        onCommentPublished((String) obj);
    }

    @Override
    public void onPreExecute() {
        fragment.getBaseActivity().showProgressDialog("", true);
    }

    public void onCommentPublished(String id) {
        if (fragment.isAdded()) {
            fragment.getBaseActivity().dismissProgressDialog();
            fragment.getBaseActivity().toast("影评发布成功", Toast.LENGTH_LONG);
            // The record is built here rather than reloaded, so its favor state, counts and
            // replies start empty.
            ShowComment showComment = new ShowComment();
            showComment.id = id;
            showComment.type = "SHOW";
            showComment.showId = fragment.mShowId;
            showComment.showName = fragment.mShowName;
            showComment.showNameEn = fragment.mShowNameEn;
            showComment.showUrl = fragment.mImgUrl;
            showComment.subject = "";
            showComment.content = fragment.mCommentContent;
            showComment.userId = fragment.getMyUserId();
            showComment.nickName = fragment.getMyNickName();
            showComment.remark = fragment.mCommentRemark;
            showComment.avatar = fragment.getMyAvatar();
            showComment.isFavor = false;
            showComment.replyCount = 0;
            showComment.platform = 4;
            // Integer division by 1000 drops the remainder, e.g. 12345678 becomes 12345.
            showComment.commentTime = (TimeProvider.getServerTime() / 1000);
            showComment.favorCount = 0;
            showComment.replies = null;
            UserProfile profile = UserProfileManager.getInstance().getUserProfile();
            // The user tag and open time are set only when a profile and an open date exist;
            // otherwise those fields keep ShowComment's defaults.
            if (null != profile) {
                showComment.userTag = profile.getUserTag(fragment.mShowId);
            }
            if (null != fragment.mOpenDate) {
                showComment.showOpenTime = fragment.mOpenDate.getTime();
            }
            fragment.notifyShowCommentChanged(showComment, 1);
            fragment.clearSpContent(showComment);
            fragment.mHasUnsubmitedData = false;
            // Storing the new comment as mReviewData means a later delete notifies the fragment
            // with this same record.
            fragment.mReviewData = showComment;
        }
    }

    @Override
    public void onFail(int errorCode, int errorType, String errorMessage) {
        if(fragment.isAdded()){
            fragment.getBaseActivity().dismissProgressDialog();
            if(errorCode == 2){
                fragment.doShowErrorAction(errorCode,true);
            }else{
                fragment.doShowErrorAction(errorType,true);
            }
            // Unlike in the delete callback, a failure here also clears the unsubmitted flag, just
            // as the success path does.
            fragment.mHasUnsubmitedData = false;
        }
    }
}
