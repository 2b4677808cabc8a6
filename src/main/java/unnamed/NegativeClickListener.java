/*
 * Forwards a click to the dialog view's button listener, read through access$000, as onCancel;
 * nothing happens while that listener is null.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.memberdialog.MemberDialogView;

public class NegativeClickListener
  implements View.OnClickListener
{
  final MemberDialogView dialogView;

  public NegativeClickListener(MemberDialogView dialogView)
  {
    this.dialogView = dialogView;
  }

  public void onClick(View view)
  {

    if (MemberDialogView.access$000(this.dialogView) != null)
      MemberDialogView.access$000(this.dialogView).onCancel();
  }
}
