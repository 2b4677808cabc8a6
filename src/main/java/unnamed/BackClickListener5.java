/*
 * Dialog button listener that passes the action type held by its BraletroActionHolder to
 * BraletroWindow.dispatchAction for its owning window when clicked, ignoring which button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class BackClickListener5 implements DialogInterface.OnClickListener {
    final BraletroWindow owner;
    final BraletroActionHolder item;

    BackClickListener5(BraletroWindow instance, BraletroActionHolder braletroActionHolder) {
        this.owner = instance;
        this.item = braletroActionHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        BraletroWindow.dispatchAction(this.owner, this.item.actionType);
    }
}
