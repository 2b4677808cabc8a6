/*
 * Base for launch tasks: the constructor records the id, and execute runs the subclass's run with
 * the launcher's application and shared launch parameters, always returning null.
 */
package unnamed;

import android.app.Application;

import com.taobao.android.launcher.biz.task.TaggedRunnable;
import com.taobao.android.launcher.common.LauncherRuntime;

public abstract class LauncherTask extends LauncherTaskBase implements TaggedRunnable {
    public LauncherTask(String id) {
        setId(id);
    }

    @Override
    public Object execute() {
        Application application = LauncherRuntime.application;
        String id = (String) getId();
        run(application, LauncherUtils.getLaunchParams());
        return null;
    }
}
