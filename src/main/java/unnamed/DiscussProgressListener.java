/*
 * Passes upload progress for a single task on to the discussion-publishing view, so that the view
 * can update the image being uploaded. When the instrumentation hook supports id "1", the call is
 * handed to it and the body below is skipped.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.community.IAddDiscussView;

public class DiscussProgressListener extends SingleTaskListenerBase {
    private static transient ISurgeon $surgeonFlag;

    final PublishDiscussPresenter presenter;

    DiscussProgressListener(PublishDiscussPresenter publishDiscussPresenter) {
        this.presenter = publishDiscussPresenter;
    }

    @Override
    public void onSingleTaskProgress(@NonNull UploadTaskState uploadTaskState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, uploadTaskState});
            return;
        }
        // The parent handling runs first. The view is touched only while the presenter reports it
        // as attached.
        super.onSingleTaskProgress(uploadTaskState);
        if (this.presenter.isViewAttached()) {
            ((IAddDiscussView) this.presenter.getView()).updateImage(uploadTaskState);
        }
    }
}
