/*
 * Ignores the group code and returns NORMAL for every group, so no group's priority is raised or
 * lowered.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.onescheduler.IGroupPriorityInterceptor;
import com.alibaba.android.onescheduler.Priority;

public class DefaultGroupPriorityInterceptor implements IGroupPriorityInterceptor {
     @NonNull
     @Override
     public Priority intercept(String priorityGroupCode) {
         return Priority.NORMAL;
     }
 }
