/*
 * Forwards each click on the view to its NoticeState owner's onViewClicked.
 */
package unnamed;

import android.view.View;

public class ClickRelay implements View.OnClickListener {

    final NoticeState owner;

    ClickRelay(NoticeState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onViewClicked();
    }
}
