/*
 * Relays one upload task's progress to the AddQuestionPresenter that created this callback. The
 * base listener sees the state first, and then the presenter's view receives it as an image
 * update.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.community.IAddQuestionView;

public class AddQuestionProgressCallback extends SingleTaskListenerBase {
    private static transient ISurgeon $surgeonFlag;
    final AddQuestionPresenter owner;

    AddQuestionProgressCallback(AddQuestionPresenter addQuestionPresenter) {
        super();
        this.owner = addQuestionPresenter;
    }

    @Override
    public void onSingleTaskProgress(@NonNull UploadTaskState uploadTaskState) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the ISurgeon hook supports this id, the call and its arguments go to the hook and
        // the body below is skipped.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, uploadTaskState});
            return;
        }
        super.onSingleTaskProgress(uploadTaskState);
        // The view is touched only while attached; otherwise the progress stops after the base
        // class.
        if (owner.isViewAttached()) {
            ((IAddQuestionView) owner.getView()).updateImage(uploadTaskState);
        }
    }
}
