/*
 * Dialog button handler whose only action is to dismiss the dialog it was clicked in.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcommentDetailMyCommentItem;

import pnf.this_.object.does.not.Exist;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    final UpcommentDetailMyCommentItem item;

    public DialogDismissListener(UpcommentDetailMyCommentItem upcommentDetailMyCommentItem) {
        this.item = upcommentDetailMyCommentItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        // The which argument is ignored, so the positive, negative and neutral buttons all behave
        // the same.
        dialog.dismiss();
    }
}
