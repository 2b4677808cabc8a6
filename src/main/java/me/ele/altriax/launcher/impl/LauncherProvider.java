/*
 * Builds a fixed table of 207 startup task objects keyed by name and hands them out by name
 * through the TaskProvider interface. The table is filled once per LauncherProvider instance, when
 * the field initializer runs, so every task object exists before the first lookup. Each entry
 * passes its own key as the task's name, plus a small integer that equals the entry's position in
 * the listing divided by 15 (rounded down). The class used for each entry depends only on its
 * position: the same 15 classes repeat in the same order, whatever the key. Lookups only read the
 * map, so repeated calls with one name return the same object.
 */
package me.ele.altriax.launcher.impl;

import com.taobao.android.job.core.task.TaskProvider;

import java.util.HashMap;
import java.util.Map;

import unnamed.StartupTask3;
import unnamed.StartupTask4;
import unnamed.StartupTask5;
import unnamed.StartupTask6;
import unnamed.StartupTask2;
import unnamed.StartupTask7;
import unnamed.StartupTask8;
import unnamed.StartupTaskType;
import unnamed.StartupTask9;
import unnamed.LauncherTaskBase;
import unnamed.ModuleInitTaskRunner;
import unnamed.InitTaskWrapper;
import unnamed.StartupTaskType2;
import unnamed.InitTaskWrapper2;
import unnamed.StartupTask10;
import unnamed.ModuleStarter;

/**
 * Serves as the name-to-task lookup for a caller of TaskProvider. No task is built lazily or per
 * request: provideTask only returns objects already held in the map, so any state a task keeps
 * after running stays in that object for later lookups on this provider.
 */
public class LauncherProvider implements TaskProvider {

    /**
     * Double-brace initialization: the outer braces declare an anonymous HashMap subclass, and the
     * inner braces are its instance initializer, which runs every put below while this field is
     * initialized. The anonymous subclass, being created in an instance context, also keeps a
     * reference to the enclosing LauncherProvider. The field is final, but the map itself is
     * mutable. Nothing in this class changes it after construction. Keys appear in sorted order.
     * If one were put twice, HashMap would keep only the later object.
     */
    private final Map<String, LauncherTaskBase<String, Void>> tasks = new HashMap<String, LauncherTaskBase<String, Void>>() {{
        // Block 0, entries 0 to 14: every entry here gets 0 as its second argument. The class
        // order set here (InitTaskWrapper, InitTaskWrapper2, ModuleStarter, StartupTask3,
        // StartupTask4, StartupTask5, StartupTask6, StartupTask2, StartupTask7, StartupTask8,
        // StartupTaskType, StartupTask9, ModuleInitTaskRunner, StartupTaskType2, StartupTask10)
        // repeats for every later block.
        put("InitABTestDataChannel", new InitTaskWrapper("InitABTestDataChannel", 0));
        put("InitABTestIdle", new InitTaskWrapper2("InitABTestIdle", 0));
        put("InitAPFAnswers", new ModuleStarter("InitAPFAnswers", 0));
        put("InitAPFAnswersCurrentProcess", new StartupTask3("InitAPFAnswersCurrentProcess", 0));
        put("InitAPM", new StartupTask4("InitAPM", 0));
        put("InitAPMProxy", new StartupTask5("InitAPMProxy", 0));
        put("InitAPngDecoderClInit", new StartupTask6("InitAPngDecoderClInit", 0));
        put("InitAUS", new StartupTask2("InitAUS", 0));
        put("InitAVFS", new StartupTask7("InitAVFS", 0));
        put("InitAccs", new StartupTask8("InitAccs", 0));
        put("InitAgoo", new StartupTaskType("InitAgoo", 0));
        put("InitAliHaAdapter", new StartupTask9("InitAliHaAdapter", 0));
        put("InitAliHardware", new ModuleInitTaskRunner("InitAliHardware", 0));
        put("InitAliPrivacy", new StartupTaskType2("InitAliPrivacy", 0));
        put("InitAlipayTransfer", new StartupTask10("InitAlipayTransfer", 0));
        // Block 1 starts at entry 15, so the number becomes 15 / 15 = 1 and the class cycle
        // restarts at InitTaskWrapper. Example: InitCodeCover is entry 29, so 29 / 15 = 1 and 29
        // mod 15 = 14, giving StartupTask10, as written.
        put("InitAnalyticsMgrInit", new InitTaskWrapper("InitAnalyticsMgrInit", 1));
        put("InitApmLoggerClInit", new InitTaskWrapper2("InitApmLoggerClInit", 1));
        put("InitAppPushManager", new ModuleStarter("InitAppPushManager", 1));
        put("InitAppRegistry", new StartupTask3("InitAppRegistry", 1));
        put("InitAppSettingManager", new StartupTask4("InitAppSettingManager", 1));
        put("InitAppSubApplication", new StartupTask5("InitAppSubApplication", 1));
        put("InitApplications", new StartupTask6("InitApplications", 1));
        put("InitBFBizRequest", new StartupTask2("InitBFBizRequest", 1));
        put("InitBayonet", new StartupTask7("InitBayonet", 1));
        put("InitBizService", new StartupTask8("InitBizService", 1));
        put("InitBookingSubApplication", new StartupTaskType("InitBookingSubApplication", 1));
        put("InitBuildPhenix", new StartupTask9("InitBuildPhenix", 1));
        put("InitBuildProperties", new ModuleInitTaskRunner("InitBuildProperties", 1));
        put("InitCartSubApplication", new StartupTaskType2("InitCartSubApplication", 1));
        put("InitCodeCover", new StartupTask10("InitCodeCover", 1));
        // Block 2, entries 30 to 44. The number changes only at these 15-entry boundaries, not
        // where the name prefix changes. Alphabetically adjacent names such as InitCodeCover and
        // InitColumbus therefore get different numbers (1 and 2).
        put("InitColumbus", new InitTaskWrapper("InitColumbus", 2));
        put("InitContextImplFilesDir", new InitTaskWrapper2("InitContextImplFilesDir", 2));
        put("InitCookieManager", new ModuleStarter("InitCookieManager", 2));
        put("InitCrashReport", new StartupTask3("InitCrashReport", 2));
        put("InitDNT", new StartupTask4("InitDNT", 2));
        put("InitDeadpoolClInit", new StartupTask5("InitDeadpoolClInit", 2));
        put("InitDebugUtil", new StartupTask6("InitDebugUtil", 2));
        put("InitDefaultHomeTabInfoList", new StartupTask2("InitDefaultHomeTabInfoList", 2));
        put("InitDeviceInfoForUserAgent", new StartupTask7("InitDeviceInfoForUserAgent", 2));
        put("InitDiaplayNodeClInit", new StartupTask8("InitDiaplayNodeClInit", 2));
        put("InitDisplayFlexNodeClInit", new StartupTaskType("InitDisplayFlexNodeClInit", 2));
        put("InitDowngrade", new StartupTask9("InitDowngrade", 2));
        put("InitDynamic", new ModuleInitTaskRunner("InitDynamic", 2));
        put("InitDynamicFileCacheClInit", new StartupTaskType2("InitDynamicFileCacheClInit", 2));
        put("InitECache", new StartupTask10("InitECache", 2));
        // Block 3, entries 45 to 59. InitEMagex and InitEMagexDatabase sit next to each other and
        // share the number, but they get different classes because they fall at cycle positions 0
        // and 1.
        put("InitEMagex", new InitTaskWrapper("InitEMagex", 3));
        put("InitEMagexDatabase", new InitTaskWrapper2("InitEMagexDatabase", 3));
        put("InitENetCore", new ModuleStarter("InitENetCore", 3));
        put("InitEleLiveSubApplication", new StartupTask3("InitEleLiveSubApplication", 3));
        put("InitElemeAdapter", new StartupTask4("InitElemeAdapter", 3));
        put("InitElemeAppRuntime", new StartupTask5("InitElemeAppRuntime", 3));
        put("InitElemeConfig", new StartupTask6("InitElemeConfig", 3));
        put("InitElemeCookieManager", new StartupTask2("InitElemeCookieManager", 3));
        put("InitEris", new StartupTask7("InitEris", 3));
        put("InitFoundation", new StartupTask8("InitFoundation", 3));
        put("InitFoundationOkHttp", new StartupTaskType("InitFoundationOkHttp", 3));
        put("InitGandalf", new StartupTask9("InitGandalf", 3));
        put("InitGandalfAsync", new ModuleInitTaskRunner("InitGandalfAsync", 3));
        put("InitGrandClInit", new StartupTaskType2("InitGrandClInit", 3));
        put("InitH5Manager", new StartupTask10("InitH5Manager", 3));
        // Block 4, entries 60 to 74. A name's class can be checked from its position.
        // InitJSONClInit is entry 70, 70 mod 15 = 10, so StartupTaskType, matching the line.
        put("InitHavanaDependenciesSdk", new InitTaskWrapper("InitHavanaDependenciesSdk", 4));
        put("InitHavanaLoginEnvTypeClInit", new InitTaskWrapper2("InitHavanaLoginEnvTypeClInit", 4));
        put("InitHavanaSubApplication", new ModuleStarter("InitHavanaSubApplication", 4));
        put("InitHavanaUI", new StartupTask3("InitHavanaUI", 4));
        put("InitHawk", new StartupTask4("InitHawk", 4));
        put("InitHawkRCMap", new StartupTask5("InitHawkRCMap", 4));
        put("InitHawkRegistryCentral", new StartupTask6("InitHawkRegistryCentral", 4));
        put("InitHomeBizSingleton", new StartupTask2("InitHomeBizSingleton", 4));
        put("InitIM", new StartupTask7("InitIM", 4));
        put("InitImageLoader", new StartupTask8("InitImageLoader", 4));
        put("InitJSONClInit", new StartupTaskType("InitJSONClInit", 4));
        put("InitJarvis", new StartupTask9("InitJarvis", 4));
        put("InitJarvisClientExperiments", new ModuleInitTaskRunner("InitJarvisClientExperiments", 4));
        put("InitJarvisSetConfigs", new StartupTaskType2("InitJarvisSetConfigs", 4));
        put("InitLBehavor", new StartupTask10("InitLBehavor", 4));
        // Block 5, entries 75 to 89. Adding or removing an entry above any line shifts every later
        // entry to a new position. A new entry should come with edits to the number and class of
        // every following line, or the position rule no longer holds.
        put("InitLMagex", new InitTaskWrapper("InitLMagex", 5));
        put("InitLMagexConfig", new InitTaskWrapper2("InitLMagexConfig", 5));
        put("InitLTraffic", new ModuleStarter("InitLTraffic", 5));
        put("InitLaunchAsyncTasks", new StartupTask3("InitLaunchAsyncTasks", 5));
        put("InitLaunchLog", new StartupTask4("InitLaunchLog", 5));
        put("InitLaunchService", new StartupTask5("InitLaunchService", 5));
        put("InitLaunchSharedPreferences", new StartupTask6("InitLaunchSharedPreferences", 5));
        put("InitLauncherSingleton", new StartupTask2("InitLauncherSingleton", 5));
        put("InitLauncherTrace", new StartupTask7("InitLauncherTrace", 5));
        put("InitLegoServiceSingleton", new StartupTask8("InitLegoServiceSingleton", 5));
        put("InitMACAggregation", new StartupTaskType("InitMACAggregation", 5));
        put("InitMACSo", new StartupTask9("InitMACSo", 5));
        put("InitMAHeadAggregation", new ModuleInitTaskRunner("InitMAHeadAggregation", 5));
        put("InitMATailAggregation", new StartupTaskType2("InitMATailAggregation", 5));
        put("InitMATailSo", new StartupTask10("InitMATailSo", 5));
        // Block 6, entries 90 to 104, all with number 6.
        put("InitMLaunchEndLightweight", new InitTaskWrapper("InitMLaunchEndLightweight", 6));
        put("InitMist", new InitTaskWrapper2("InitMist", 6));
        put("InitMistAsync", new ModuleStarter("InitMistAsync", 6));
        put("InitMistSo", new StartupTask3("InitMistSo", 6));
        put("InitMotuNickName", new StartupTask4("InitMotuNickName", 6));
        put("InitMotuWatch", new StartupTask5("InitMotuWatch", 6));
        put("InitMtop", new StartupTask6("InitMtop", 6));
        put("InitNaiveToast", new StartupTask2("InitNaiveToast", 6));
        put("InitNetBird", new StartupTask7("InitNetBird", 6));
        put("InitNetService", new StartupTask8("InitNetService", 6));
        put("InitNetServiceAsync", new StartupTaskType("InitNetServiceAsync", 6));
        put("InitNetworkDetector", new StartupTask9("InitNetworkDetector", 6));
        put("InitNetworkStrategy", new ModuleInitTaskRunner("InitNetworkStrategy", 6));
        put("InitNewUserServiceSingleton", new StartupTaskType2("InitNewUserServiceSingleton", 6));
        put("InitOrange", new StartupTask10("InitOrange", 6));
        // Block 7, entries 105 to 119. InitOrange ends block 6 as entry 104 with StartupTask10,
        // and InitOrangeRestIdle opens block 7 with InitTaskWrapper. The two related names get
        // different classes and numbers only because of where they fall.
        put("InitOrangeRestIdle", new InitTaskWrapper("InitOrangeRestIdle", 7));
        put("InitOrderSubApplication", new InitTaskWrapper2("InitOrderSubApplication", 7));
        put("InitPaganiniSo", new ModuleStarter("InitPaganiniSo", 7));
        put("InitParserConfigClInit", new StartupTask3("InitParserConfigClInit", 7));
        put("InitPexodeSingletonClInit", new StartupTask4("InitPexodeSingletonClInit", 7));
        put("InitPizza", new StartupTask5("InitPizza", 7));
        put("InitPopLayer", new StartupTask6("InitPopLayer", 7));
        put("InitPops2SubApplication", new StartupTask2("InitPops2SubApplication", 7));
        put("InitPreEnv", new StartupTask7("InitPreEnv", 7));
        put("InitPreLaunch", new StartupTask8("InitPreLaunch", 7));
        put("InitPreSharePreference", new StartupTaskType("InitPreSharePreference", 7));
        put("InitPreSharePreferenceAsync", new StartupTask9("InitPreSharePreferenceAsync", 7));
        put("InitPreSo", new ModuleInitTaskRunner("InitPreSo", 7));
        put("InitPref", new StartupTaskType2("InitPref", 7));
        put("InitPrefPackageInfo", new StartupTask10("InitPrefPackageInfo", 7));
        // Block 8, entries 120 to 134. Pairs such as InitSecurityComponent and
        // InitSecurityComponentAsync fall at positions 11 and 12, giving StartupTask9 and
        // ModuleInitTaskRunner. Neither the number nor the class tracks the Async suffix.
        put("InitPrefThreadAndIO", new InitTaskWrapper("InitPrefThreadAndIO", 8));
        put("InitPrefetch", new InitTaskWrapper2("InitPrefetch", 8));
        put("InitPrefetchExternalLink", new ModuleStarter("InitPrefetchExternalLink", 8));
        put("InitPreparePhenix", new StartupTask3("InitPreparePhenix", 8));
        put("InitRPC", new StartupTask4("InitRPC", 8));
        put("InitReadTabContainerConfig", new StartupTask5("InitReadTabContainerConfig", 8));
        put("InitRestReqSendListener", new StartupTask6("InitRestReqSendListener", 8));
        put("InitRetailSubApplication", new StartupTask2("InitRetailSubApplication", 8));
        put("InitRiskControl", new StartupTask7("InitRiskControl", 8));
        put("InitRiver", new StartupTask8("InitRiver", 8));
        put("InitSSLProvider", new StartupTaskType("InitSSLProvider", 8));
        put("InitSecurityComponent", new StartupTask9("InitSecurityComponent", 8));
        put("InitSecurityComponentAsync", new ModuleInitTaskRunner("InitSecurityComponentAsync", 8));
        put("InitSecurityManager", new StartupTaskType2("InitSecurityManager", 8));
        put("InitSecurityManagerAsync", new StartupTask10("InitSecurityManagerAsync", 8));
        // Block 9, entries 135 to 149, number 9.
        put("InitSecurityUMIDComp", new InitTaskWrapper("InitSecurityUMIDComp", 9));
        put("InitShareSubApplication", new InitTaskWrapper2("InitShareSubApplication", 9));
        put("InitShareSubApplicationConfig", new ModuleStarter("InitShareSubApplicationConfig", 9));
        put("InitShoppingSubApplication", new StartupTask3("InitShoppingSubApplication", 9));
        put("InitSlimLady", new StartupTask4("InitSlimLady", 9));
        put("InitSplashUsecaseNewAdCache", new StartupTask5("InitSplashUsecaseNewAdCache", 9));
        put("InitSubApplicationOnAttachBaseContext", new StartupTask6("InitSubApplicationOnAttachBaseContext", 9));
        put("InitTBNetwork", new StartupTask2("InitTBNetwork", 9));
        put("InitTBNetworkAsync", new StartupTask7("InitTBNetworkAsync", 9));
        put("InitTBNetworkMust", new StartupTask8("InitTBNetworkMust", 9));
        put("InitTLog", new StartupTaskType("InitTLog", 9));
        put("InitTLogInitializer", new StartupTask9("InitTLogInitializer", 9));
        put("InitTLogInitializerAsync", new ModuleInitTaskRunner("InitTLogInitializerAsync", 9));
        put("InitTLogProcessName", new StartupTaskType2("InitTLogProcessName", 9));
        put("InitTabRenderModelArray", new StartupTask10("InitTabRenderModelArray", 9));
        // Block 10, entries 150 to 164. Here the three InitUserAgent variants fill cycle positions
        // 11, 12 and 13 in turn.
        put("InitTnet", new InitTaskWrapper("InitTnet", 10));
        put("InitTracker", new InitTaskWrapper2("InitTracker", 10));
        put("InitTrackerManagerClInit", new ModuleStarter("InitTrackerManagerClInit", 10));
        put("InitUBT", new StartupTask3("InitUBT", 10));
        put("InitUCC", new StartupTask4("InitUCC", 10));
        put("InitUCKernel", new StartupTask5("InitUCKernel", 10));
        put("InitUCLaunchBoost", new StartupTask6("InitUCLaunchBoost", 10));
        put("InitUT", new StartupTask2("InitUT", 10));
        put("InitUTABTest", new StartupTask7("InitUTABTest", 10));
        put("InitUTApplicationInstance", new StartupTask8("InitUTApplicationInstance", 10));
        put("InitUTSettingSharedPreferencesImpl", new StartupTaskType("InitUTSettingSharedPreferencesImpl", 10));
        put("InitUserAgent", new StartupTask9("InitUserAgent", 10));
        put("InitUserAgentAsync", new ModuleInitTaskRunner("InitUserAgentAsync", 10));
        put("InitUserAgentMust", new StartupTaskType2("InitUserAgentMust", 10));
        put("InitUtdid", new StartupTask10("InitUtdid", 10));
        // Block 11, entries 165 to 179. Names with the Tpp prefix begin partway through this block
        // (from TppAliPayLogger at position 8), so they share number 11 with the last Init
        // entries.
        put("InitWVUCWebViewClInit", new InitTaskWrapper("InitWVUCWebViewClInit", 11));
        put("InitWalle", new InitTaskWrapper2("InitWalle", 11));
        put("InitWebContainer", new ModuleStarter("InitWebContainer", 11));
        put("InitWeex", new StartupTask3("InitWeex", 11));
        put("InitWhiteScreen", new StartupTask4("InitWhiteScreen", 11));
        put("InitWhiteScreenTBConfigure", new StartupTask5("InitWhiteScreenTBConfigure", 11));
        put("InitWindVane", new StartupTask6("InitWindVane", 11));
        put("InitZCache", new StartupTask2("InitZCache", 11));
        put("TppAliPayLogger", new StartupTask7("TppAliPayLogger", 11));
        put("TppAlihaHelper", new StartupTask8("TppAlihaHelper", 11));
        put("TppIdle", new StartupTaskType("TppIdle", 11));
        put("TppInitABTest", new StartupTask9("TppInitABTest", 11));
        put("TppInitAccs", new ModuleInitTaskRunner("TppInitAccs", 11));
        put("TppInitAccsPre", new StartupTaskType2("TppInitAccsPre", 11));
        put("TppInitAgoo", new StartupTask10("TppInitAgoo", 11));
        // Block 12, entries 180 to 194, the only block made up entirely of Tpp names.
        put("TppInitAliFlutter", new InitTaskWrapper("TppInitAliFlutter", 12));
        put("TppInitAliHa", new InitTaskWrapper2("TppInitAliHa", 12));
        put("TppInitApm", new ModuleStarter("TppInitApm", 12));
        put("TppInitAsync", new StartupTask3("TppInitAsync", 12));
        put("TppInitAus", new StartupTask4("TppInitAus", 12));
        put("TppInitCrashReporter", new StartupTask5("TppInitCrashReporter", 12));
        put("TppInitDataBoard", new StartupTask6("TppInitDataBoard", 12));
        put("TppInitDinamicX", new StartupTask2("TppInitDinamicX", 12));
        put("TppInitGaiax", new StartupTask7("TppInitGaiax", 12));
        put("TppInitH5", new StartupTask8("TppInitH5", 12));
        put("TppInitLocation", new StartupTaskType("TppInitLocation", 12));
        put("TppInitLockScreen", new StartupTask9("TppInitLockScreen", 12));
        put("TppInitLoginSdk", new ModuleInitTaskRunner("TppInitLoginSdk", 12));
        put("TppInitMtopMonitor", new StartupTaskType2("TppInitMtopMonitor", 12));
        put("TppInitMtopSdk", new StartupTask10("TppInitMtopSdk", 12));
        // Block 13 is the last and has only 12 entries (195 to 206), ending at cycle position 11
        // with StartupTask9. No entry uses ModuleInitTaskRunner, StartupTaskType2 or StartupTask10
        // with number 13. The table totals 13 × 15 + 12 = 207 entries.
        put("TppInitOrange", new InitTaskWrapper("TppInitOrange", 13));
        put("TppInitOrangePre", new InitTaskWrapper2("TppInitOrangePre", 13));
        put("TppInitPatch", new ModuleStarter("TppInitPatch", 13));
        put("TppInitPha", new StartupTask3("TppInitPha", 13));
        put("TppInitPreSharedPreferenceAsync", new StartupTask4("TppInitPreSharedPreferenceAsync", 13));
        put("TppInitSecurity", new StartupTask5("TppInitSecurity", 13));
        put("TppInitSolid", new StartupTask6("TppInitSolid", 13));
        put("TppInitTiny", new StartupTask2("TppInitTiny", 13));
        put("TppInitTlog", new StartupTask7("TppInitTlog", 13));
        put("TppInitUt", new StartupTask8("TppInitUt", 13));
        put("TppInitVideoCache", new StartupTaskType("TppInitVideoCache", 13));
        put("TppPatrons", new StartupTask9("TppPatrons", 13));
    }};

    /**
     * Overrides the TaskProvider method. It takes Object, so the name must be cast before the
     * String-keyed map can be searched.
     */
    @Override
    public LauncherTaskBase provideTask(Object taskName) {
        // Plain HashMap lookup: a name not in the table gives null, and so does a null argument,
        // because no null key was ever put. An argument that is neither null nor a String fails
        // the cast with ClassCastException. The return type is raw LauncherTaskBase, so the caller
        // loses the String and Void type arguments of the stored objects.
        return tasks.get((String) taskName);
    }
}
