/*
 * Mutable result holder for a task that starts as a success with no error code or message;
 * toString prints all four fields.
 */
package unnamed;

import android.content.Context;

public class TaskContext2 {
    public boolean success = true;
    public int errorCode;
    public String errorMsg;

    public Context context;

    @Override
    public String toString() {
        return "TaskContext{" +
                "success=" + success +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", context=" + context +
                '}';
    }
}
