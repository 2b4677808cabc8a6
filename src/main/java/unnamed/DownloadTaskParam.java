/*
 * Public mutable holder that groups a listener, a task id, a task list and a request; toString
 * prints only request and taskId, and its status part is always the literal 0.
 */
package unnamed;

import com.taobao.downloader.request.task.TaskListener;

import java.util.List;

public class DownloadTaskParam {

    public TaskListener listener;
    public int taskId;
    public List<DownloadTask> tasks;
    public Param2 request;

    @Override
    public String toString() {
        return "TaskParam{" +
                "param=" + request +
                ", taskId=" + taskId +
                ", status=" + 0 +
                '}';
    }
}
