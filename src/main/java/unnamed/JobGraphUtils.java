package unnamed;

import com.taobao.android.job.core.h;

/**
 * Adds several startup jobs to a job graph at once, each as its own node, in the given order.
 */
public final class JobGraphUtils {

    private JobGraphUtils() {
    }

    public static void addJobs(h<String> jobBuilder, String job1, String job2, String job3, String job4) {
        jobBuilder.b(job1);
        jobBuilder.b(job2);
        jobBuilder.b(job3);
        jobBuilder.b(job4);
    }
}
