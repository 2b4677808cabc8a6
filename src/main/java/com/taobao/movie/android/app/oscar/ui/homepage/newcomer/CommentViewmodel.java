/*
 * Starts a comment request for the given string through the shared CommentRepository instance and
 * reports back to a caller-supplied listener wrapped in a CommentsCallback, with the BaseViewModel
 * passed through unchanged.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.integration.order.model.ShowCommentsVo;
import com.taobao.movie.android.net.mtop.rx.ApiException;

import java.util.ArrayList;

public class CommentViewmodel {
    public static transient volatile IpChange $ipChange;

    public void loadComments(String str, BaseViewModel baseViewModel, GetCommentResultLinstener getCommentResultLinstener) {
        IpChange ipChange = $ipChange;
        // Without an installed $ipChange the request runs here; otherwise the call and its
        // arguments go to ipc$dispatch.
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            CommentRepository.getInstance().requestComments(str, baseViewModel, new CommentsCallback(getCommentResultLinstener));
        } else {
            ipChange.ipc$dispatch("a.(Ljava/lang/String;Lcom/taobao/movie/android/arch/BaseViewModel;Lcom/taobao/movie/android/app/oscar/ui/homepage/newcomer/CommentViewmodel$GetCommentResultLinstener;)V", new Object[]{this, str, baseViewModel, getCommentResultLinstener});
        }
    }

    /**
     * Listener for loadComments: a list of ShowCommentsVo on success, an ApiException on failure.
     */
    public interface GetCommentResultLinstener {
        void onFail(ApiException apiException);

        void onSuccess(ArrayList<ShowCommentsVo> arrayList);
    }
}
