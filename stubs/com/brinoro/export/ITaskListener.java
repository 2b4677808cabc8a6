// Stand-in for the file-upload SDK's task listener (com.brinoro; no registry serves it).
package com.brinoro.export;

public interface ITaskListener {
    /** The task finished. */
    void a(IUploaderTask task, ITaskResult result);

    /** The task failed. */
    void a(IUploaderTask task, TaskError error);

    /** The task was cancelled. */
    void a(IUploaderTask task);
}
