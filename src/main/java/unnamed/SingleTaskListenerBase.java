package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.pictures.uploader.UploadErrorCode;

import java.util.List;

/**
 * Listener of a group upload of the file uploader, with empty defaults: progress of each file,
 * success of them all, and failure with the states of every file. Subclasses override what they
 * need.
 */
public abstract class SingleTaskListenerBase {

    /** One file's progress changed. */
    public void onSingleTaskProgress(@NonNull UploadTaskState uploadTaskState) {
    }

    /** Every file was uploaded. */
    public void onAllSuccess(@NonNull List<UploadTaskState> uploadInfoGroup) {
    }

    /** The upload failed; the states tell how far each file got. */
    public void onFailure(@NonNull UploadErrorCode errorCode, @NonNull List<UploadTaskState> uploadInfoGroup) {
    }
}
