/*
 * Callbacks a comment screen receives: login success, comment added, reply info updated, reply
 * deleted, confirm a deletion, and background request updates.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.ArticleComment;

public interface CommentView extends ContentStateView {

	void userLoginSuccess();

	void addCommentSuccess(ArticleComment branchComment);

	void updateReplyCommentInfo(ArticleComment branchComment);
	
	void replyCommentDeleted(ArticleComment mo);
	
	void confirmCommentDelete(ArticleComment mo);
	
	void updateMtopDoInBackground();

}
