/*
 * UI-thread task that hides the progress dialog and then has BraletroWindow.createDialog build an
 * option dialog on the owner's activity from the stored title, message and item list.
 */
package unnamed;

import java.util.List;

import pnf.this_.object.does.not.Exist;

class ShowOptionsTask implements Runnable {
    final BraletroWindow owner;
    final String title;
    final String message;
    final List items;

    ShowOptionsTask(BraletroWindow instance, String str, String str2, List list) {
        this.owner = instance;
        this.title = str;
        this.message = str2;
        this.items = list;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.dismissProgressDialog();
        BraletroWindow.createDialog(this.owner, BraletroWindow.getActivity(this.owner), this.title, this.message, this.items);
    }
}
