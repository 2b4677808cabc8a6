/*
 * Wraps one request configuration together with the statistics and repeater built from it, and
 * orders tasks against each other. Normal tasks sort ahead of background ones, and within one
 * priority the newer task sorts first by creation time.
 */
package anetwork.channel.entity;

import android.os.Handler;

import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;
import anetwork.channel.statist.Repeater;
import anetwork.channel.statist.Statistics;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.security.InvalidParameterException;

public class Task implements Comparable {
    public enum TaskPriority {
        normal, background;
    }

    public RequestConfig       config;
    public Repeater            repeater;
    public Statistics          statistcs;
    protected TaskPriority     priority = TaskPriority.normal;
    /**
     * Set once at construction and used only to break priority ties in compareTo.
     */
    protected final long       createdTime;

    public Task(RequestConfig request, ParcelableObject context, Handler handler,
                ParcelableNetworkListener listener) {
        // Rejected before Statistics and Repeater are built, since both take the request.
        if (request == null) {
            throw new InvalidParameterException("request is null");
        }
        this.config = request;
        statistcs = new Statistics(request);
        this.repeater = new Repeater(context, handler, listener, request);
        createdTime = System.currentTimeMillis();
    }

    public void setPriority(TaskPriority priority) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.priority = priority;
    }

    @Override
    public int compareTo(Object o) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Any argument that is not a Task fails this cast with a ClassCastException.
        return compareTo((Task) o);
    }

    public int compareTo(Task o) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Example: this task created at 2000 ms and o at 1000 ms gives 1000 - 2000 = -1000, so
        // this one sorts first.
        if (this.priority != o.priority) {
            // Normal priority runs in front of background
            return (this.priority == TaskPriority.normal ? -1 : 1);
        } else {
            // Tasks with the same priority: the more recently created one comes first
            return (int) (o.createdTime - this.createdTime);
        }
    }

}
