/*
 * Opens the system contact picker from the phone editing screen, and the chosen contact comes back
 * to that activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;

public class ContactPickClickListener implements View.OnClickListener {
    final EditorUserPhoneActivity activity;

    public ContactPickClickListener(EditorUserPhoneActivity activity) {
        this.activity = activity;

    }


    /**
     * The activity's result handler must match request code 0 to recognize the picked contact.
     */
    @Override
    public void onClick(View v) {
        // 创建选择联系人的Intent
        Intent openContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        //启动联系人选择页面，Activity的requestCode为0

        activity.startActivityForResult(openContact, 0);

    }
}
