/*
 * Starts the memory-dump plugin when the host provides an Application and a godeye instance. It
 * stores godeye in a static field that the controller reads, creates and registers the controller,
 * and re-registers joint points when a command saved by an earlier run is still stored.
 */
package com.taobao.tao.log.godeye.memorydump;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.taobao.tao.log.godeye.api.control.IGodeye;
import com.taobao.tao.log.godeye.api.control.IGodeyeJointPointCenter;
import com.taobao.tao.log.godeye.api.plugin.IPluginInitializerContextAware;

public class MemoryDumpInitializer implements IPluginInitializerContextAware {

    /*
    * init时候进行一次版本判断
    * */

    Application mApplication;
    private MemoryDumpController mMemoryDumpController;
    private IGodeyeJointPointCenter mGodeyeJointPointCenter;
    LocalCommandSyncUtil mLocalCommandSyncUtil;
    /**
     * Static so the controller can reach it. It stays null until init gets past the version check,
     * and the controller's reporting calls depend on it.
     */
    public static IGodeye mGodeye;

    private static MemoryDumpInitializer mInstance;

    @Override
    public void init(Application application, IGodeye godeye) {
        // With either argument null, nothing is set up and mGodeye stays unset.
        if (application == null || godeye == null) {
            return;
        }

        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), 0);
            String[] versions = packageInfo.versionName.split("\\.");
            if (versions.length <= 3) {
                return;
            }
        } catch (Throwable t) {
            Log.e("god_eye_memorydump", "init error", t);
            return;
        }

        mApplication = application;
        mGodeye = godeye;

        mMemoryDumpController = new MemoryDumpController(application);
        // Uses the same preference group as the controller, so it sees commands the controller
        // saved.
        mLocalCommandSyncUtil = new LocalCommandSyncUtil(mApplication, MemoryDumpController.SPGROUPNAME);
        mGodeye.registerCommandController(mMemoryDumpController);

        String rawCommands = mLocalCommandSyncUtil.getRawCommandString(mMemoryDumpController);
        // A stored command means a background task was received earlier but never dumped, so its
        // trigger is registered again.
        if (rawCommands != null) {
            //若之前注册过，发现有本地指令，重新注册callback
            mMemoryDumpController.installJointPoints();
        }
    }
}
