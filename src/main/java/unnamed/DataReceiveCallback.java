/*
 * Adapts ISyncDataCallback to one of two receivers. Each constructor sets kind and target
 * together, so kind always matches the target's type. Kind 0 passes the received list to
 * MemberCommentTemplateViewModel.handleMemCoinData, and kind 1 to
 * VideoListVerticalFragment.onQuickLookDataSynced.
 */
package unnamed;

import com.taobao.movie.android.app.member.viewmodel.MemberCommentTemplateViewModel;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoListVerticalFragment;
import com.taobao.movie.android.common.accs.ISyncDataCallback;

import java.util.List;

public final class DataReceiveCallback implements ISyncDataCallback {

    public DataReceiveCallback(MemberCommentTemplateViewModel memberCommentTemplateViewModel) {
        this.kind = 0;
        this.target = memberCommentTemplateViewModel;
    }

    @Override
    public final void onDataReceive(List data) {
        switch (this.kind) {
            case 0:
                // The cast is sound only because kind and target are final and written as a pair
                // by the constructors.
                MemberCommentTemplateViewModel.handleMemCoinData((MemberCommentTemplateViewModel)this.target, data);
                break;
            default:
                VideoListVerticalFragment.onQuickLookDataSynced((VideoListVerticalFragment)this.target, data);
        }
    }

    public final Object target;
    public final int kind;
    public DataReceiveCallback(VideoListVerticalFragment videoListVerticalFragment) {
        this.kind = 1;
        this.target = videoListVerticalFragment;
    }
}
