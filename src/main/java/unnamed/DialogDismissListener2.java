/*
 * Dialog button listener whose click just dismisses the dialog it is attached to, whatever button
 * index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.ui.article.fragment.ArticleCommentBaseFragment;

import pnf.this_.object.does.not.Exist;

public class DialogDismissListener2 implements DialogInterface.OnClickListener {

    /**
     * Fragment passed in at construction and held for the listener's lifetime.
     */
    final ArticleCommentBaseFragment fragment;

    public DialogDismissListener2(ArticleCommentBaseFragment articleCommentBaseFragment) {
        this.fragment = articleCommentBaseFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        dialogInterface.dismiss();
    }
}
