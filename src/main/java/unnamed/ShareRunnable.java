/*
 * Runnable that performs a deferred share through either a ShareActionHelper or a ShareDispatcher,
 * holding the context, content and flag to pass along.
 */
package unnamed;

import android.content.Context;

import com.alibaba.pictures.share.common.share.ShareContent;

public final class ShareRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;
    public final ShareContent content;
    public final boolean flag;

    public ShareRunnable(ShareActionHelper target, Context context, ShareContent content, boolean flag) {
        // kind records which constructor was used, so run can cast target back to the right type.
        this.kind = 0;
        this.target = target;
        this.context = context;
        this.content = content;
        this.flag = flag;
    }

    public ShareRunnable(ShareDispatcher target, Context context, ShareContent content, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.context = context;
        this.content = content;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ShareActionHelper.performShare((ShareActionHelper) this.target, this.context, this.content, this.flag);
                return;
            }
            // Any kind other than 0 is treated as a ShareDispatcher; the cast holds because kind 1
            // is set only by the ShareDispatcher constructor.
            default: {
                ShareDispatcher.performShare((ShareDispatcher) this.target, this.context, this.content, this.flag);
            }
        }
    }
}
