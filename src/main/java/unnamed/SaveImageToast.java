/*
 * Runnable that shows a short toast with the outcome of an image save: on success the message
 * includes the owning task's savePath, and otherwise a failure text is shown. Nothing is shown
 * when the plugin's access$100 returns null.
 */
package unnamed;

import android.widget.Toast;

import com.alipay.mobile.h5containerold.R;
import com.alipay.mobile.h5containerold.env.H5Environment;
import com.alipay.mobile.h5containerold.plugin.H5LongClickPlugin;

import pnf.this_.object.does.not.Exist;

public class SaveImageToast implements Runnable {
    final H5LongClickPlugin.SaveImageTask owner;
    final boolean success;

    public SaveImageToast(H5LongClickPlugin.SaveImageTask owner, boolean z) {
        this.owner = owner;
        this.success = z;
    }

    @Override
    public void run() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (H5LongClickPlugin.access$100(this.owner.this$0) != null) {
            CharSequence msg;
            if (this.success) {
                // The save path fills the format argument of the save_image_to string.
                msg = H5Environment.getResources().getString(R.string.save_image_to, new Object[]{this.owner.savePath});
            } else {
                msg = H5Environment.getResources().getString(R.string.save_image_failed);
            }
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(H5LongClickPlugin.access$100(this.owner.this$0), msg, 0).show();
        }
    }
}
