/*
 * Routes clicks from views in the certificate dialog to one of two static handlers on the dialog
 * fragment, passing along the fragment and the clicked view. Which handler runs is fixed when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityMillionCertificateDialogFragment;

public final class CommunityCertificateClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityMillionCertificateDialogFragment fragment;

    public CommunityCertificateClickListener(CommunityMillionCertificateDialogFragment communityMillionCertificateDialogFragment, int i) {
        this.kind = i;
        this.fragment = communityMillionCertificateDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to the primary handler. Every other value, including 1 or a negative number,
        // goes to the secondary handler.
        switch (this.kind) {
            case 0:
                CommunityMillionCertificateDialogFragment.onPrimaryButtonClick(this.fragment, view);
                return;
            default:
                CommunityMillionCertificateDialogFragment.onSecondaryButtonClick(this.fragment, view);
                return;
        }
    }
}
