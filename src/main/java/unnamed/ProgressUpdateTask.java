/*
 * Timer task that moves an H5Progress forward by elapsed time. The increment is spread over
 * curDuration milliseconds, counted from the time given by access$100 and added to the base value
 * from access$300. Each result is posted to the view as a ProgressUpdater.
 */
package unnamed;

import com.alipay.mobile.h5containerold.view.H5Progress;

import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;

/**
 * 使用 定时器 模拟 动态更新 进度
 */
public class ProgressUpdateTask extends TimerTask {
    final   H5Progress progress;
    final   int        increment;

    public ProgressUpdateTask(final H5Progress progress, final int increment){
        this.progress=progress;
        this.increment=increment;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        int max = progress.getMax();
        // A zero maximum would divide by zero on the next branch, so only access$000 is called.
        if (max == 0) {
            H5Progress.access$000(progress);
        } else {
            long counter = System.currentTimeMillis() - H5Progress.access$100(progress);
            // This also catches curDuration of 0, which would otherwise divide by zero below.
            if (progress.curDuration * increment / max == 0L) {
                H5Progress.access$000(progress);
            } else {
                // Example: 500 ms elapsed, increment 20, curDuration 1000 adds 500*20/1000 = 10 to
                // the base.
                int freash = H5Progress.access$300(progress) + (int) (counter * increment / progress.curDuration);
                progress.post(progress.new ProgressUpdater(freash));

                // Passing access$400 calls access$000. Passing the maximum as well calls
                // access$500 first.
                if (freash > H5Progress.access$400(progress)) {
                    if (freash > progress.getMax()) {

                        H5Progress.access$500(progress);
                    }
                    H5Progress.access$000(progress);
                }
            }
        }
    }

}
