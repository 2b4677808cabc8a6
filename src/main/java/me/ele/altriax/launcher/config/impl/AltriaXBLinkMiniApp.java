/*
 * Supplies the job names for each launch phase of MainJobGenerator. Each overridden gen method
 * gets a generator and passes it string names through addJobs, single-name b calls and two-name c
 * calls. Three of the methods end with a d call. Many names recur across phases, such as
 * InitUtdid, InitMtop, InitWindVane, InitUCKernel and InitWebContainer. The class holds no state
 * of its own, and all of its effect goes through the generator it is handed.
 */
package me.ele.altriax.launcher.config.impl;

import androidx.annotation.Keep;

import com.taobao.android.job.core.h;

import unnamed.JobGraphUtils;
import unnamed.MainJobGenerator;

@Keep
public final class AltriaXBLinkMiniApp extends MainJobGenerator {
    @Override
    public void genChannelAttach(h<String> generator) {

        JobGraphUtils.addJobs(generator,
                "InitCrashReport",
                "InitAppPushManager",
                "InitSecurityManager",
                "InitNetworkStrategy");

        generator.b("InitBuildProperties");

        generator.b("InitPreEnv");

        generator.c("InitOrange", "InitSSLProvider");

        generator.b("InitUtdid");

        generator.b("InitElemeCookieManager");

        generator.b("InitAppSettingManager");

        // Six c calls share InitMtop as their second argument. Each first argument is a name
        // already passed earlier in this method: InitSecurityManager and InitNetworkStrategy
        // through addJobs, InitSSLProvider as the second argument of the InitOrange pair, and the
        // other three through b.
        generator.c("InitSecurityManager", "InitMtop");

        generator.c("InitNetworkStrategy", "InitMtop");

        generator.c("InitSSLProvider", "InitMtop");

        generator.c("InitUtdid", "InitMtop");

        generator.c("InitElemeCookieManager", "InitMtop");

        generator.c("InitAppSettingManager", "InitMtop");

        // These two pairs chain through InitUtdid, which is the second argument of the first and
        // the first argument of the next, giving InitAnalyticsMgrInit, InitUtdid, InitUT.
        generator.c("InitAnalyticsMgrInit", "InitUtdid");

        generator.c("InitUtdid", "InitUT");

        // d is the last call here, as it is in genMainAttachTail and genMainCreate.
        generator.d("InitAgoo");
    }

    @Override
    public void genMainAttachHead(h<String> generator) {
        generator.b("InitMAHeadAggregation");
        generator.b("InitEris");
        // InitEris, passed to b just above, is the first argument of both pairs, with InitNetBird
        // and InitENetCore.
        generator.c("InitEris","InitNetBird");
        generator.c("InitEris","InitENetCore");
        generator.b("InitAPM");
        generator.b("InitSSLProvider");
        generator.b("InitAppSettingManager");
        generator.c("InitSSLProvider", "InitMtop");
        generator.c("InitAppSettingManager", "InitMtop");

        // InitMtop, the second argument of the two pairs above, is the first argument here, so
        // InitSSLProvider and InitAppSettingManager both link through it to
        // InitHavanaDependenciesSdk.
        generator.c("InitMtop","InitHavanaDependenciesSdk");

        // f is called only here in this class, with InitUtdid, a name that genChannelAttach and
        // genMainLaunch pass through other calls.
        generator.f("InitUtdid");
    }

    @Override
    public void genMainAttachTail(h<String> generator) {
        generator.b("InitPizza");

        generator.b("InitLMagexConfig");

        // This method makes no b call for InitWindVane, unlike genMainBootFinished. Here it
        // appears only as a first argument, paired with InitRiver and InitWebContainer.
        generator.c("InitWindVane", "InitRiver");

        generator.b("InitUCKernel");

        // InitWebContainer is the second argument of two pairs, one from InitWindVane and one from
        // InitUCKernel. The same two pairs recur in genMainBootFinished and genMainSchemaWebWaked.
        generator.c("InitWindVane", "InitWebContainer");

        generator.c("InitUCKernel", "InitWebContainer");

        generator.b("InitH5Manager");

        generator.b("InitTracker");

        JobGraphUtils.addJobs(generator,
                "InitUCC",
                "InitJarvisSetConfigs",
                "InitShareSubApplication",
                "InitMATailAggregation");

        JobGraphUtils.addJobs(generator,
                "InitHavanaLoginEnvTypeClInit",
                "InitHavanaUI",
                "InitWhiteScreenTBConfigure",
                "InitPrefThreadAndIO");

        generator.d("InitLaunchAsyncTasks");
    }

    @Override
    public void genMainBootFinished(h<String> generator) {
        generator.b("InitRPC");

        generator.b("InitWindVane");

        generator.b("InitUCKernel");

        generator.c("InitWindVane", "InitWebContainer");

        generator.c("InitUCKernel", "InitWebContainer");

        generator.b("InitDowngrade");
    }

    @Override
    public void genMainCreate(h<String> generator) {
        JobGraphUtils.addJobs(generator,
                "InitHavanaSubApplication",
                "InitJarvis",
                "InitEMagex",
                "InitWalle");

        generator.b("InitLTraffic");

        generator.b("InitLBehavor");

        generator.b("InitGandalfAsync");

        // This is the only pair in this phase: InitABTestDataChannel with InitUTABTest.
        generator.c("InitABTestDataChannel","InitUTABTest");

        generator.b("InitAppSubApplication");

        generator.b("InitPref");

        JobGraphUtils.addJobs(generator,
                "InitAliHardware",
                "InitWhiteScreen",
                "InitMACAggregation",
                "InitLegoServiceSingleton");
        generator.d("InitHomeBizSingleton");
    }

    @Override
    public void genMainFirstActivity(h<String> generator) {
        generator.b("InitPrefetchExternalLink");
    }

    @Override
    public void genMainFront(h<String> generator) {
        JobGraphUtils.addJobs(generator,
                "InitTBNetworkAsync",
                "InitUserAgentAsync",
                "InitAPMProxy",
                "InitJarvisClientExperiments");

        generator.b("InitTabRenderModelArray");

        generator.b("InitDefaultHomeTabInfoList");

        generator.b("InitPreSharePreferenceAsync");
    }

    @Override
    public void genMainIdle(h<String> generator) {
        // The pairs form four chains, because each pair's second name is the next pair's first.
        // They run InitPrefetch to InitCodeCover, InitIM through InitH5Manager to InitWeex,
        // InitLaunchLog to InitEMagexDatabase, and InitAccs through InitAgoo to
        // InitBookingSubApplication.
        generator.c("InitPrefetch", "InitColumbus");

        generator.c("InitColumbus", "InitCodeCover");

        generator.c("InitBFBizRequest", "InitRiver");

        generator.c("InitIM", "InitAlipayTransfer");

        generator.c("InitAlipayTransfer", "InitH5Manager");

        generator.c("InitH5Manager", "InitDynamic");

        generator.c("InitDynamic", "InitPopLayer");

        generator.c("InitPopLayer", "InitWeex");

        generator.c("InitLaunchLog", "InitDNT");

        generator.c("InitDNT", "InitMotuNickName");

        generator.c("InitMotuNickName", "InitOrangeRestIdle");

        generator.c("InitOrangeRestIdle", "InitEMagexDatabase");

        generator.c("InitAccs", "InitAppPushManager");

        generator.c("InitAppPushManager", "InitBuildProperties");

        generator.c("InitBuildProperties", "InitAgoo");

        generator.c("InitAgoo", "InitCartSubApplication");

        generator.c("InitCartSubApplication", "InitOrderSubApplication");

        generator.c("InitOrderSubApplication", "InitBookingSubApplication");
    }

    @Override
    public void genMainIdle5s(h<String> generator) {
        JobGraphUtils.addJobs(generator,
                "InitBayonet",
                "InitUCLaunchBoost",
                "InitSlimLady",
                "InitABTestIdle");
    }

    @Override
    public void genMainLaunch(h<String> generator) {
        JobGraphUtils.addJobs(generator,
                "InitTBNetworkMust",
                "InitUserAgentMust",
                "InitPreLaunch",
                "InitGrandClInit");

        // InitUtdid and InitNetworkStrategy are passed here as well as in genChannelAttach.
        JobGraphUtils.addJobs(generator,
                "InitSecurityComponentAsync",
                "InitUtdid",
                "InitTBNetwork",
                "InitNetworkStrategy");

        generator.b("InitOrange");

        generator.b("InitParserConfigClInit");

        generator.b("InitNetworkDetector");

        // InitAVFS with InitECache is the only pair in this phase.
        generator.c("InitAVFS","InitECache");
    }

    @Override
    public void genMainSchemaWaked(h<String> generator) {
        // Several names here, such as InitPrefetch, InitPopLayer and the three sub-application
        // names, also occur in the genMainIdle chains.
        JobGraphUtils.addJobs(generator,
                "InitPrefetch",
                "InitDynamic",
                "InitPopLayer",
                "InitWeex");

        generator.b("InitIM");

        // InitRPC gets no b or addJobs call in this method. It is the first argument of two pairs,
        // with InitAlipayTransfer and InitColumbus.
        generator.c("InitRPC", "InitAlipayTransfer");

        generator.c("InitRPC", "InitColumbus");

        generator.b("InitCartSubApplication");

        generator.b("InitOrderSubApplication");

        generator.b("InitBookingSubApplication");
    }

    @Override
    public void genMainSchemaWebWaked(h<String> generator) {
        generator.c("InitWindVane", "InitRiver");

        // InitRiver is the second argument of two pairs, one from InitWindVane and one from
        // InitRPC.
        generator.c("InitRPC", "InitRiver");

        generator.c("InitWindVane", "InitWebContainer");

        generator.c("InitUCKernel", "InitWebContainer");

        generator.b("InitH5Manager");
    }

    @Override
    public void genMainSecurityGuard(h<String> generator) {
        generator.b("InitNetServiceAsync");
        generator.b("InitAliHardware");
    }
}
