/*
 * Declares one launch configuration's startup jobs as job-name strings passed to a builder, one
 * overridden MainJobGenerator method per hook. Names go in singly to the builder's one-letter
 * methods, in groups of four through JobGraphUtils.addJobs, or in pairs to c, where pairs sharing
 * a name link into chains. The same names recur across hooks, such as InitUtdid, InitMtop and
 * InitSSLProvider, so renaming a job means finding every hook that passes it. Only names and call
 * order are decided here.
 */
package me.ele.altriax.launcher.config.impl;

import androidx.annotation.Keep;

import com.taobao.android.job.core.h;

import unnamed.JobGraphUtils;
import unnamed.MainJobGenerator;

@Keep
public final class AltriaXB extends MainJobGenerator {

    @Override
    public void genChannelAttach(h<String> jobBuilder) {
        JobGraphUtils.addJobs(jobBuilder,
            "InitCrashReport",
            "InitAppPushManager",
            "InitSecurityManager",
            "InitNetworkStrategy");
        jobBuilder.b("InitBuildProperties");
        jobBuilder.b("InitPreEnv");
        jobBuilder.c("InitOrange", "InitSSLProvider");
        jobBuilder.b("InitUtdid");
        jobBuilder.b("InitElemeCookieManager");
        jobBuilder.b("InitAppSettingManager");

        // Six pairs in a row end at InitMtop, the only second name among them; InitSSLProvider,
        // first in one of them, is itself the second name of the InitOrange pair above.
        jobBuilder.c("InitSecurityManager", "InitMtop");
        jobBuilder.c("InitNetworkStrategy", "InitMtop");
        jobBuilder.c("InitSSLProvider", "InitMtop");
        jobBuilder.c("InitUtdid", "InitMtop");
        jobBuilder.c("InitElemeCookieManager", "InitMtop");
        jobBuilder.c(
            "InitAppSettingManager", "InitMtop");

        // InitUtdid is second in this pair and first in the next, so the two pairs link
        // InitAnalyticsMgrInit, InitUtdid and InitUT into one chain.
        jobBuilder.c("InitAnalyticsMgrInit", "InitUtdid");
        jobBuilder.c("InitUtdid", "InitUT");

        jobBuilder.d("InitAgoo");
    }

    @Override
    public void genMainAttachHead(h<String> jobBuilder) {
        jobBuilder.b("InitMAHeadAggregation");
        jobBuilder.b("InitEris");
        // InitEris is the first name of two pairs, fanning out to InitNetBird and InitENetCore.
        jobBuilder.c("InitEris", "InitNetBird");
        jobBuilder.c("InitEris", "InitENetCore");
        jobBuilder.b("InitAPM");
        jobBuilder.b("InitSSLProvider");
        jobBuilder.b("InitAppSettingManager");
        jobBuilder.c("InitSSLProvider", "InitMtop");
        jobBuilder.c("InitAppSettingManager", "InitMtop");
        // InitMtop, second in the two pairs above, is first here, so InitSSLProvider and
        // InitAppSettingManager both link through it to InitHavanaDependenciesSdk.
        jobBuilder.c("InitMtop", "InitHavanaDependenciesSdk");

        // InitUtdid goes to f here but to b in genChannelAttach and into an addJobs group in
        // genMainLaunch.
        jobBuilder.f("InitUtdid");
    }

    @Override
    public void genMainAttachTail(h<String> jobBuilder) {

        JobGraphUtils.addJobs(jobBuilder,
            "InitPizza",
            "InitLMagexConfig",
            "InitUCC",
            "InitJarvisSetConfigs");
        JobGraphUtils.addJobs(jobBuilder,
            "InitShareSubApplication",
            "InitMATailAggregation",
            "InitHavanaLoginEnvTypeClInit",
            "InitHavanaUI");
        jobBuilder.b("InitWhiteScreenTBConfigure");
        jobBuilder.b("InitPrefThreadAndIO");

        jobBuilder.d("InitLaunchAsyncTasks");
    }

    @Override
    public void genMainBootFinished(h<String> jobBuilder) {
        jobBuilder.b("InitRPC");
        jobBuilder.b("InitWindVane");
        jobBuilder.b("InitUCKernel");
        // InitWebContainer is the second name of two pairs, joining InitWindVane and InitUCKernel,
        // both passed singly just above; genMainSchemaWebWaked repeats these two pairs.
        jobBuilder.c("InitWindVane", "InitWebContainer");
        jobBuilder.c("InitUCKernel", "InitWebContainer");
        jobBuilder.b("InitDowngrade");
    }

    @Override
    public void genMainCreate(h<String> jobBuilder) {
        JobGraphUtils.addJobs(jobBuilder,
            "InitHavanaSubApplication",
            "InitJarvis",
            "InitEMagex",
            "InitWalle");
        jobBuilder.b("InitLTraffic");
        jobBuilder.b("InitLBehavor");
        jobBuilder.b("InitGandalfAsync");
        jobBuilder.c("InitABTestDataChannel",
            "InitUTABTest");

        jobBuilder.b("InitAppSubApplication");
        jobBuilder.b("InitPref");
        JobGraphUtils.addJobs(jobBuilder,
            "InitAliHardware",
            "InitWhiteScreen",
            "InitMACAggregation",
            "InitLegoServiceSingleton");
        jobBuilder.d("InitHomeBizSingleton");
    }

    /**
     * This hook passes no names; AltriaXBLinkH5 passes InitPrefetchExternalLink here.
     */
    @Override
    public void genMainFirstActivity(h<String> jobBuilder) {
    }

    @Override
    public void genMainFront(h<String> jobBuilder) {
        JobGraphUtils.addJobs(jobBuilder,
            "InitTBNetworkAsync",
            "InitUserAgentAsync",
            "InitAPMProxy",
            "InitJarvisClientExperiments");
        jobBuilder.b("InitTabRenderModelArray");
        jobBuilder.b("InitDefaultHomeTabInfoList");
        jobBuilder.b("InitPreSharePreferenceAsync");
    }

    @Override
    public void genMainIdle(h<String> jobBuilder) {
        // Pairs in this hook link through shared names into four chains, InitPrefetch to
        // InitCodeCover, InitIM to InitWeex, InitLaunchLog to InitEMagexDatabase and InitAccs to
        // InitBookingSubApplication, plus the lone InitBFBizRequest to InitRiver pair.
        jobBuilder.c("InitPrefetch", "InitColumbus");
        jobBuilder.c("InitColumbus", "InitCodeCover");
        jobBuilder.c("InitBFBizRequest", "InitRiver");
        jobBuilder.c("InitIM", "InitAlipayTransfer");
        jobBuilder.c("InitAlipayTransfer", "InitH5Manager");
        jobBuilder.c("InitH5Manager", "InitDynamic");
        jobBuilder.c("InitDynamic", "InitPopLayer");
        jobBuilder.c("InitPopLayer", "InitWeex");
        jobBuilder.c("InitLaunchLog", "InitDNT");
        jobBuilder.c("InitDNT", "InitMotuNickName");
        jobBuilder.c(
            "InitMotuNickName", "InitOrangeRestIdle");
        jobBuilder.c(
            "InitOrangeRestIdle", "InitEMagexDatabase");
        jobBuilder.c("InitAccs", "InitAppPushManager");
        jobBuilder.c("InitAppPushManager",
            "InitBuildProperties");
        jobBuilder.c("InitBuildProperties", "InitAgoo");
        jobBuilder.c("InitAgoo", "InitCartSubApplication");
        jobBuilder.c(
            "InitCartSubApplication",
            "InitOrderSubApplication"
        );
        jobBuilder.c(
            "InitOrderSubApplication",
            "InitBookingSubApplication"
        );
    }

    @Override
    public void genMainIdle5s(h<String> jobBuilder) {
        JobGraphUtils.addJobs(jobBuilder,
            "InitBayonet",
            "InitUCLaunchBoost",
            "InitSlimLady",
            "InitABTestIdle"
        );
    }

    @Override
    public void genMainLaunch(h<String> jobBuilder) {
        JobGraphUtils.addJobs(jobBuilder,
            "InitTBNetworkMust",
            "InitUserAgentMust",
            "InitPreLaunch",
            "InitGrandClInit");

        // InitUtdid, InitNetworkStrategy and InitOrange are also passed in genChannelAttach.
        JobGraphUtils.addJobs(jobBuilder,
            "InitSecurityComponentAsync",
            "InitUtdid",
            "InitNetworkStrategy",
            "InitOrange"
        );
        jobBuilder.b("InitParserConfigClInit");
        jobBuilder.c(
            "InitAVFS", "InitECache");
    }

    @Override
    public void genMainSchemaWaked(h<String> jobBuilder) {
        // Most names here also sit in genMainIdle's chains: InitPrefetch, InitDynamic,
        // InitPopLayer, InitWeex, InitIM, InitAlipayTransfer, InitColumbus and the three
        // sub-application names.
        JobGraphUtils.addJobs(jobBuilder,
            "InitPrefetch",
            "InitDynamic",
            "InitPopLayer",
            "InitWeex");
        jobBuilder.b("InitIM");
        jobBuilder.c("InitRPC", "InitAlipayTransfer");
        jobBuilder.c("InitRPC", "InitColumbus");
        jobBuilder.b("InitCartSubApplication");
        jobBuilder.b("InitOrderSubApplication");
        jobBuilder.b("InitBookingSubApplication");
    }

    @Override
    public void genMainSchemaWebWaked(h<String> jobBuilder) {
        // InitRiver is the second name of two pairs here, from InitWindVane and InitRPC, and in
        // genMainIdle it follows InitBFBizRequest.
        jobBuilder.c("InitWindVane", "InitRiver");
        jobBuilder.c("InitRPC", "InitRiver");
        jobBuilder.c("InitWindVane", "InitWebContainer");
        jobBuilder.c("InitUCKernel", "InitWebContainer");
        jobBuilder.b("InitH5Manager");
    }

    @Override
    public void genMainSecurityGuard(h<String> jobBuilder) {
        // InitAliHardware is also passed in genMainCreate's second addJobs group.
        jobBuilder.b("InitNetServiceAsync");
        jobBuilder.b("InitAliHardware");
    }
}
