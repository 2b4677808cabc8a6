/*
 * Implements the launcher Generator interface for String-keyed job configurations, one method per
 * launch phase the interface names, each receiving that phase's configuration. Most bodies here
 * are empty: the main attach, attach head, debug and tail, UC and safe-mode attach, create end,
 * background, foreground, schema and web-schema wake, login, logout, cold login, security guard
 * and timed idle hooks add nothing to the configuration they get.
 */
package unnamed;

import com.taobao.android.launcher.config.Generator;

public class MainJobGenerator implements Generator<String> {

    /**
     * Empty body: jobConfig passes through this phase unchanged.
     */
    @Override
    public void genMainAttach(com.taobao.android.job.core.h<String> jobConfig) {
    }

    @Override
    public void genMainAttachHead(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainCreateEnd(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainAttachDebug(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainAttachTail(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genUCAttach(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genSafeModeAttach(com.taobao.android.job.core.h<String> jobConfig) {

    }

    /**
     * Windmill attach, create and first-activity hooks are all empty, so this generator gives the
     * Windmill phases no jobs.
     */
    @Override
    public void genWindmillAttach(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainCreate(com.taobao.android.job.core.h<String> jobConfig) {
        throw null;
    }

    @Override
    public void genWindmillCreate(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainFirstActivity(com.taobao.android.job.core.h<String> jobConfig) {
        throw null;
    }

    @Override
    public void genWindmillFirstActivity(com.taobao.android.job.core.h<String> jobConfig) {

    }
    @Override
    public void genMainLaunch(com.taobao.android.job.core.h<String> jobConfig) {
        throw null;
    }

    @Override
    public void genMainFront(com.taobao.android.job.core.h<String> jobConfig) {
        throw null;
    }

    @Override
    public void genMainBackground(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainForeground(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainSchemaWaked(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainSchemaWebWaked(com.taobao.android.job.core.h<String> jobConfig) {

    }

    /**
     * Login, logout and cold-login hooks are likewise empty; account changes add nothing here.
     */
    @Override
    public void genMainLogin(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainLogout(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainColdLogin(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainBootFinished(com.taobao.android.job.core.h<String> jobConfig) {
        throw null;
    }

    /**
     * The fixed idle hooks at 2, 5, 10, 15 and 30 seconds are all empty, leaving jobConfig as
     * received.
     */
    @Override
    public void genMainIdle2s(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainIdle5s(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainIdle10s(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainIdle15s(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainIdle30s(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainSecurityGuard(com.taobao.android.job.core.h<String> jobConfig) {

    }

    @Override
    public void genMainIdle(com.taobao.android.job.core.h<String> jobConfig) {
        throw null;
    }

    @Override
    public void genChannelAttach(com.taobao.android.job.core.h<String> result) {
        throw null;
    }

}
