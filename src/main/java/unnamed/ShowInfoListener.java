/*
 * Callback for loading show details. It copies the show's id, names, background picture and the
 * user's existing comment into the fragment and reveals the show text area. When a comment exists,
 * it shows the saved-data layout and may fill in the editor. A null show changes nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class ShowInfoListener extends MtopResultSimpleListener{

    final FilmCommentEditFragment fragment;

    public ShowInfoListener(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        onShowInfoLoaded((ShowMo) obj);
    }

    public void onShowInfoLoaded(ShowMo show) {
        if (null != show) {
            fragment.mShowId = show.id;
            fragment.mShowName = show.showName;
            fragment.mShowNameEn = show.showNameEn;
            fragment.mImgUrl = show.backgroundPicture;
            fragment.mReviewData = show.userComment;

            fragment.mShowTextParent.setVisibility(View.VISIBLE);
            // prefill the editor with the user's existing comment if it is still empty
            if (null != fragment.mReviewData) {
                fragment.mSavedDataLayout.setVisibility(View.VISIBLE);
                // Both checks must pass: any typed text or a rating above zero means the user has
                // started, and that input is kept.
                if (TextUtils.isEmpty(fragment.mReviewContent.getText())
                        && fragment.mScoreRatingBar.getRating() <= 0) {
                    // The remark is halved for the rating bar, e.g. a remark of 7 becomes 3.5.
                    fragment.mScoreRatingBar.setRating((float)fragment.mReviewData.remark / 2);
                    fragment.mReviewContent.setText(fragment.mReviewData.content);
                    if (!TextUtils.isEmpty(fragment.mReviewData.content)) {
                        // Puts the cursor after the prefilled text.
                        fragment.mReviewContent.setSelection(fragment.mReviewData.content.length());
                    }
                }

            }
        }
    }
}
