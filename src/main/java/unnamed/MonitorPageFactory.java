/*
 * Builds monitor IPage objects through a fresh PageBuilder on each call, stamping every page with
 * the shared static ConfigFlags.pageFlag. The plain variant records only the view and the
 * fixed-name choice; the started variant also records the fragment, its superclass name and a page
 * name before building.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.taobao.monitor.procedure.IPage;
import com.taobao.monitor.procedure.IPageFactory;

public class MonitorPageFactory implements IPageFactory {

    @NonNull
    @Override
    public IPage createPage(@NonNull View view, boolean isFixName) {
        PageBuilder pageBuilder = new PageBuilder();
        // Read at call time, so a change to ConfigFlags.pageFlag affects only pages built
        // afterwards.
        pageBuilder.setPageFlag(ConfigFlags.pageFlag);
        pageBuilder.setView(view);
        pageBuilder.setFixName(isFixName);
        return pageBuilder.build();
    }

    @NonNull
    @Override
    public IPage createStartedPage(@NonNull Fragment fragment, String fragmentSuperClassName, String pageName, @NonNull View view, boolean isFixName) {
        PageBuilder pageBuilder = new PageBuilder();
        pageBuilder.setFragment(fragment);
        pageBuilder.setFragmentSuperClassName(fragmentSuperClassName);
        pageBuilder.setPageName(pageName);
        pageBuilder.setPageFlag(ConfigFlags.pageFlag);
        pageBuilder.setView(view);
        pageBuilder.setFixName(isFixName);
        return pageBuilder.build();
    }

}
