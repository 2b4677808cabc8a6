/*
 * One cancel listener type that serves five dialog owners. Each constructor stores its owner in
 * obj together with a fixed ordinal. onCancel switches on that ordinal and calls the owner class's
 * static handler with the owner and the dialog. Because the ordinal and obj are always set as a
 * pair, the cast in each branch matches what the constructor stored.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

import com.alibaba.pictures.share.common.ui.BaseShareDialogFragment;
import com.taobao.movie.android.app.live.ui.activity.LiveActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditNewFragment;
import com.taobao.movie.android.solid.activity.SoLibInstallActivity;
import com.galvemex.android.h5container.webview.GalveMexWebChromeClient;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * 0 is the share dialog fragment, 1 the live activity, 2 the comment edit fragment, 3 the
     * library install activity and 4 the ValueCallback.
     */
    public final int ordinal;
    public final Object obj;

    public DialogCancelListener(BaseShareDialogFragment baseShareDialogFragment) {
        ordinal = 0;
        obj = baseShareDialogFragment;
    }

    public DialogCancelListener(LiveActivity liveActivity) {
        ordinal = 1;
        obj = liveActivity;
    }

    public DialogCancelListener(FilmCommentEditNewFragment filmCommentEditNewFragment) {
        ordinal = 2;
        obj = filmCommentEditNewFragment;
    }

    public DialogCancelListener(SoLibInstallActivity soLibInstallActivity) {
        ordinal = 3;
        obj = soLibInstallActivity;
    }

    public DialogCancelListener(ValueCallback valueCallback) {
        ordinal = 4;
        obj = valueCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (ordinal) {
            case 0:
                BaseShareDialogFragment.onShareDialogCancel((BaseShareDialogFragment) obj, dialogInterface);
                return;
            case 1:
                LiveActivity.onProgressDialogCancelled((LiveActivity) obj, dialogInterface);
                return;
            case 2:
                FilmCommentEditNewFragment.onTipDialogDismiss((FilmCommentEditNewFragment) obj, dialogInterface);
                return;
            case 3:
                SoLibInstallActivity.onProgressCancel((SoLibInstallActivity) obj, dialogInterface);
                return;
            // Only the ValueCallback constructor sets an ordinal outside 0 to 3, so this branch
            // handles the file chooser callback.
            default:
                GalveMexWebChromeClient.onFileChooserDismissed((ValueCallback) obj, dialogInterface);
                return;
        }
    }
}
