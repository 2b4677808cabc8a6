/*
 * Locates, verifies and loads an external web engine core, then hands it to WebCoreFacade for
 * native initialization. A caller fills an instance with putOption and setCallback and calls
 * startSetup. That either selects the system WebView, or starts the instance on a single shared
 * background HandlerThread; while that thread exists, further instances queue in pendingTasks and
 * are posted one at a time as each run finishes. run works in three stages: runSetupTask picks the
 * first candidate package that passes download, signature, build-type, version and authorization
 * checks and builds class loaders for it; the load stage installs that loader and the native
 * libraries; initCore then waits for the engine's init task. The static fields loadedOptions,
 * loaded and initialized are shared by all instances, so only the first successful setup is used.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.webkit.ValueCallback;

import com.uc.webview.export.annotations.Api;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Api
public class UcSdkBootstrap implements Runnable {

	/**
	 * Per-instance options set through putOption; runSetupTask and run read them by key, such as
	 * CONTEXT, loadPolicy, dexFilePath and VERIFY_POLICY.
	 */
	private HashMap<String, Object> options = new HashMap<String, Object>();

	/**
	 * Event callbacks indexed by setCallback: 0 setup, 1 load, 2 init, 3 switch, 4 exception. Slot
	 * 4 is called after a failure has been stored in errorHolder.
	 */
	ValueCallback<UcSdkBootstrap>[] callbacks = new ValueCallback[5];
	/**
	 * Single-slot holder for the most recent failure of this instance's setup, load or init, read
	 * through getError.
	 */
	private final Object[] errorHolder = new Object[1];

	/**
	 * Loaded options, only the first successful setup stores them
	 */
	private static HashMap<String, Object> loadedOptions = null;

	/**
	 * Monitor guarding the first store into loadedOptions, the load stage in run and the whole of
	 * initCore.
	 */
	private static Object lock = new Object();

	/**
	 * Init task created by initCore, exposed through getInitRunnable; null until initCore gets
	 * that far.
	 */
	private static Runnable initRunnable = null;

	/**
	 * Hold the initialization status
	 */
	private static boolean loaded = false, initialized = false;

	/**
	 * Instances whose startSetup found the setup thread already running. It is also the monitor
	 * for creating, handing off and clearing setupThread.
	 */
	private static final LinkedList<Runnable> pendingTasks = new LinkedList<Runnable>();

	/**
	 * The one background setup thread; created by the first startSetup, and quit and cleared by
	 * run when no pending task is left.
	 */
	private static HandlerThread setupThread = null;

	public UcSdkBootstrap() {
		// nothing todo
	}

	/**
	 * Copies options and callbacks so a new setup can reuse a configuration; the callback array is
	 * cloned, so setCallback on the copy leaves the original's registrations unchanged.
	 */
	public UcSdkBootstrap(UcSdkBootstrap originSetup) {
		options.putAll(originSetup.options);
		callbacks = originSetup.callbacks.clone();
	}

	/**
	 * Returns a subdirectory of the app-private ucmsdk directory, creating it if missing; the
	 * mkdirs result is not checked, so callers get the File either way.
	 */
	public static File getUcmsdkDir(Context context, String dir) {
        File sdkDir = new File(context.getDir("ucmsdk", 0), dir);
        if (!sdkDir.exists())
        	sdkDir.mkdirs();
        return sdkDir;
	}

	static final boolean hasModernApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

	/**
	 * Writes the embedded bytes to sdk_shell_patch.jar in the cache directory so the file can be
	 * appended to the shell dex path. A file already 431 bytes long is returned untouched; an
	 * existing file of any other length is overwritten. On a write failure the file is deleted but
	 * the File is still returned, which is why the caller checks exists() before using it.
	 */
	private static File extractShellPatch(Context context) {

		// zip archive holding classes.dex, written to the cache dir unless already there
		byte[] data = { 80, 75, 3, 4, 20, 0, 0, 0, 8, 0, -42, 120, 54, 71, 12, 81, -70, 92, 3, 1, 0, 0, -52, 1, 0, 0, 11, 0, 28, 0, 99, 108, 97, 115, 115, 101, 115, 46, 100, 101, 120, 85, 84, 9, 0, 3, 4, -2, 0, 86, 4, -2, 0, 86, 117, 120, 11, 0, 1, 4, -23, 3, 0, 0, 4, -23, 3, 0, 0, 75, 73, -83, -32, 50, 48, 54, 101, -32, 52, -55, -34, -20, 111, -5, -24, 93, 70, -89, -11, 92, 81, -27, -14, -16, -9, -105, 119, -51, 42, 16, -23, 16, 59, -61, -56, -64, 80, -64, -64, -64, 80, 17, 102, 34, -60, 0, 5, 46, 64, 49, 54, 6, -120, 56, 51, 16, 119, 0, 49, 80, -120, 97, 10, 3, 2, 48, 1, -15, 2, -88, -8, 6, 32, -2, 3, -60, 23, -128, -8, 5, 16, 127, 0, 98, 78, -96, -124, 44, 16, 43, 0, -79, 30, 35, 68, 29, 19, -44, 60, 102, 40, 27, 25, 48, -94, -79, 97, 124, 22, 40, 109, -55, 8, -109, 99, 4, -53, -103, 48, 66, -28, 10, 4, 64, 60, 62, 6, 54, -101, -52, -68, -52, 18, 59, 6, 113, -97, -28, -4, 92, -3, -46, 100, -3, -14, -44, -92, -20, -52, 18, -3, -16, -44, -92, -80, -52, -44, 114, 107, 6, 33, -97, -84, -60, -78, 68, -3, -100, -60, -68, 116, 125, -1, -92, -84, -44, -28, 18, 107, 6, -58, 48, 6, 30, -88, 2, 61, -112, 44, 3, 75, 73, 70, 102, 49, -48, -17, -20, 124, 16, 39, 52, 54, -80, 92, 96, 100, -32, 70, 115, 35, -120, -122, -123, 15, -52, 79, 29, 80, 26, 22, 78, -84, 72, 97, -60, -122, 20, 78, -116, 10, 16, 54, 40, -84, -104, 20, 32, 114, -96, 48, 99, -122, -118, -125, -4, -59, 0, 101, -125, -3, 44, 0, 97, -125, -30, 4, 0, 80, 75, 1, 2, 30, 3, 20, 0, 0, 0, 8, 0, -42, 120, 54, 71, 12, 81, -70, 92, 3, 1, 0, 0, -52, 1, 0, 0, 11, 0, 24, 0, 0, 0, 0, 0, 0, 0, 0, 0, -76, -127, 0, 0, 0, 0, 99, 108, 97, 115, 115, 101, 115, 46, 100, 101, 120, 85, 84, 5, 0, 3, 4, -2, 0, 86, 117, 120, 11, 0, 1, 4, -23, 3, 0, 0, 4, -23, 3, 0, 0, 80, 75, 5, 6, 0, 0, 0, 0, 1, 0, 1, 0, 81, 0, 0, 0, 72, 1, 0, 0, 0, 0 };
		File outputFile = null;
		FileOutputStream os = null;
		try {
			outputFile = new File(context.getCacheDir(), "sdk_shell_patch.jar");
			if (!outputFile.exists())
				outputFile.createNewFile();
			else if (outputFile.length()==431) {
				return outputFile;
			}

			os = new java.io.FileOutputStream(outputFile);
			os.write(data);
		} catch (Throwable t) {
			// ignore
			outputFile.delete();
		} finally {
			// The stream is closed on every path; close errors are ignored because the File is
			// returned either way.
			if (null != os) {
				try {
					os.close();
				} catch (Throwable t) {
					// ignore
				}
			}
		}
		return outputFile;
	}

	/**
	 * Configure the parameters of SDK
	 *
	 * @param key
	 *            The key of parameter, {@link String#length()}
	 *            should not return zero.
	 * @param value
	 *            The value of parameter, should not be null.
	 */
	public UcSdkBootstrap putOption(String key, Object value) {
		// Check the key and value.
		if (null != value && null != key && key.length() != 0) {
			// Invalid pairs are dropped silently rather than rejected, so a null value cannot
			// remove a key already set; the method returns this for chaining.
			options.put(key, value);
		}
		return this;
	}

	/**
	 * @param name
	 *            <li>if the value sets to <b>setup</b>, the callback will be
	 *            called after the setup succeeded.</li> <li>if
	 *            the value sets to <b>load</b>, the callback will be called after
	 *            the SDK core loaded.</li> <li><b>init</b> and <b>switch</b> are
	 *            accepted as well.</li>
	 *            <li>if the value sets to <b>exception</b>, the callback will be
	 *            called when an exception occurred,
	 *            {@link UcSdkBootstrap#getError()} returns it.</li> Otherwise, an
	 *            exception will be throw.
	 * @param callback
	 *            the callback to register for the event
	 * @return the object it self
	 */
	@SuppressWarnings("unchecked")
	public UcSdkBootstrap setCallback(String name,
			ValueCallback<UcSdkBootstrap> callback) {

		// Matching is exact and case-sensitive, and a null name fails with a NullPointerException;
		// registering the same event again replaces the earlier callback.
		if (name.equals("setup")) {
			callbacks[0] = callback;
		} else if (name.equals("load")) {
			callbacks[1] = callback;
		} else if (name.equals("init")) {
			callbacks[2] = callback;
		} else if (name.equals("switch")) {
			callbacks[3] = callback;
		} else if (name.equals("exception")) {
			callbacks[4] = callback;
		} else {
			throw new RuntimeException("The given event:" + name
					+ " is unknown.");
		}
		return this;
	}

	public Throwable getError() {

		return (Throwable) errorHolder[0];
	}

	/**
	 * Returns the package chosen by the first successful setup, or null before any setup has
	 * stored loadedOptions or after a failed load has reset it.
	 */
	public static UCMPackageInfo getUCMPackage() {
		return loadedOptions != null ? (UCMPackageInfo) loadedOptions.get("UCMPackage") : null;
	}

	/**
	 * Reads an option as a tri-state: null when the key is absent, a Boolean as given, or a String
	 * matched case-insensitively, so "TRUE" gives true and "False" gives false. Any other String,
	 * such as "yes", or a value of any other type throws a RuntimeException naming the key.
	 */
	private static final Boolean getBooleanOption(HashMap<String, Object> options, String key) {
		Object obv = options.get(key);
		if (null != obv) {
			if (obv instanceof Boolean) {
				return (Boolean) obv;
			} else if (obv instanceof String) {
				Boolean ret = "true".equalsIgnoreCase((String) obv);
				if (!ret && !"false".equalsIgnoreCase((String) obv)) {
					throw new RuntimeException("String \"true\" or \"false\" or boolean value expected with key:"
							+ key);
				}
				return ret;
			} else {
				throw new RuntimeException("String \"true\" or \"false\" or boolean value expected with key:"
						+ key);
			}
		}
		return null;
	}

	/**
	 * Publishes the options to WebCoreFacade and chooses a path. With SYSTEM_WEBVIEW true, engine
	 * setup is skipped by setting load flag 1 and load status 2. Otherwise the policy options are
	 * copied, and this instance is either started on a new setup thread or queued behind the
	 * running one.
	 */
	public void startSetup() {

		// A swv value held by WebCoreFacade overrides any SYSTEM_WEBVIEW option the caller put,
		// and it is written before setOptions so the facade sees the final map.
		if (WebCoreFacade.hasOption("swv")) {
			boolean swv = WebCoreFacade.getBoolean("swv", false);
			options.put("SYSTEM_WEBVIEW", swv);
		}
		WebCoreFacade.configured = true;
		// config context
		WebCoreFacade.setContext((Context)options.get("CONTEXT"));
		WebCoreFacade.setOptions(options);
		Boolean swv = getBooleanOption(options, "SYSTEM_WEBVIEW");
		if (null != swv && swv) {
			// disable uccore setup process
			WebCoreFacade.setLoadFlags(1L);
			WebCoreFacade.setLoadStatus(2);
		} else {
			// The cast requires an Integer; a value of any other type fails here with a
			// ClassCastException on the caller's thread.
			Integer iv = (Integer) options.get("WEBVIEW_POLICY");
			if (null != iv) {
				WebCoreFacade.webviewPolicy = iv;
			}
			Boolean bv = getBooleanOption(options, "MULTI_CORE_TYPE");
			if (null != bv) {
				WebCoreFacade.multiCoreType = bv;
			}

			// Creation and queuing share the pendingTasks monitor with the hand-off at the end of
			// run, so a task cannot be queued after the running thread has decided the queue is
			// empty.
			synchronized (pendingTasks) {
				if (null == setupThread) {
					setupThread = new SetupThread("ucsdk_setup", this);
					setupThread.start();
				} else {
					pendingTasks.add(this);
				}
			}
		}
	}

	/**
	 * Selects a core package and fills setupOptions with CONTEXT, loadPolicy, VERIFY_POLICY,
	 * ClassLoader, UCMPackage, BREAKPAD_CONFIG and AC. Does nothing when the core factory class is
	 * already on the classpath. Rejections set errorCode; on failure the last code is reported to
	 * stats and sdk_eci, and the exception callback is called. Success calls the setup callback.
	 */
	private void runSetupTask(HashMap<String, Object> setupOptions, boolean hasCoreFactory) {
		int errorCode = 0;
		if (!hasCoreFactory) {
			ValueCallback<UcSdkBootstrap> callback = callbacks[0];
			ValueCallback<UcSdkBootstrap> exception = callbacks[4];

			List<UCMPackageInfo> ucmPackages = null;
			// The class-level lock keeps two setups from scanning, verifying and building loaders
			// at the same time.
			synchronized (UcSdkBootstrap.class) {
				try {
					{ // setup session
						// Works on a snapshot of the options; every later read in this block uses
						// tmp, not options.
						HashMap<String, Object> tmp = new HashMap<String, Object>();
						tmp.putAll(options);

						// dump option map
						for (Map.Entry<String, Object> option : tmp.entrySet()) {
							SdkLog.d("SetupTask", "setup: option ("
									+ option.getKey() + "," + option.getValue() + ")");
						}

						// get context
						Context context = (Context) tmp.get("CONTEXT");

						setupOptions.put("CONTEXT", context);

						SdkLog.d("SetupTask", "setup:" + " CONTEXT=" + context);

						// load policy
						String ls = (String) tmp.get("loadPolicy");
						// Without a loadPolicy, both the specified directory and the installed
						// package are searched, and the installed package results are placed
						// first.
						if (null == ls)
							ls = "UCMOBILE_OR_SPECIFIED";
						setupOptions.put("loadPolicy", ls);

						{ // search uc mobile
							// uc mobile base on the given ucmobile dir
							String dexfp = (String) tmp.get("dexFilePath");
							String solp = (String) tmp.get("soFilePath");
							// Rejected before any scan with errorCode 1; the test only catches
							// paths that start with /sdcard after trimming and lower-casing.
							if (isSdcardPath(dexfp) || isSdcardPath(solp)) {
								errorCode = 1;
								throw new RuntimeException("dexFilePath or soFilePath can't be in sdcard ");
							}
							// The specified directory is scanned unless the policy is
							// UCMOBILE_ONLY, and only when dexFilePath is non-empty; otherwise
							// ucmPackages stays null here.
							if (!"UCMOBILE_ONLY".equals(ls) && null != dexfp && dexfp.length() != 0) {
								SdkLog.d("SetupTask", "setup: Searching specified dir="
										+ dexfp);
								ucmPackages = UCMPackageInfo.scanDirectory(context,
										new File(dexfp), solp, null);
							}

							// Unless the policy is SPECIFIED_ONLY, installed package results are
							// merged: SPECIFIED_OR_UCMOBILE appends them after the specified ones,
							// any other policy puts them first, and with no specified scan they
							// become the whole list.
							if (!"SPECIFIED_ONLY".equals(ls)) {
								SdkLog.d("SetupTask", "setup: Searching UCMobile");
								// ucmobile package
								List<UCMPackageInfo> tmpPackages = UCMPackageInfo.scanPackage(
										context, "com.UCMobile");
								if (null != ucmPackages) {
									if ("SPECIFIED_OR_UCMOBILE".equals(ls))
										ucmPackages.addAll(tmpPackages);
									else
										ucmPackages.addAll(0, tmpPackages);
								} else
									ucmPackages = tmpPackages;
							}
						}

						if (null != ucmPackages) {
							for (UCMPackageInfo pkg : ucmPackages) {
								SdkLog.d("SetupTask", "setup: UCMPackageInfo item: {"
										+ pkg.pkgName + "," + pkg.coreLibModule.first
										+ "," + pkg.coreLibModule.second + "," + pkg.soDirPath + "}");
							}
						}

						// VERIFY_POLICY is a bit set that defaults to 0, meaning no checks. Bit 1
						// verifies the shell module, bit 2 the core module and bit 4 the core
						// library module, so a value of 6 checks both core files but not the
						// shell.
						Integer pv = (Integer) tmp.get("VERIFY_POLICY");
						if (null == pv)
							pv = 0;
						setupOptions.put("VERIFY_POLICY", pv);

						// load
						if (ucmPackages == null) { // pretest 1
							errorCode = 2;
						} else if (ucmPackages.size() <= 0) { // pretest 2
							errorCode = 3;
						} else { // pretest passed, try to find a core
							SdkLog.d("SetupTask",
									"setup: selecting ucmobile from list.");
							String cve = (String) tmp.get("core_ver_excludes");
							ClassLoader cl = UcSdkBootstrap.class .getClassLoader();
							// Reset before the loop; each rejected candidate overwrites it, so
							// after a full loop it holds the reason for the last candidate tried.
							errorCode = 0;
							for (UCMPackageInfo pack : ucmPackages) {
								try {
									SdkLog.d("SetupTask",
											"setup: check package: {"
													+ pack.pkgName + ","
													+ pack.coreLibModule.first + ","
													+ pack.coreLibModule.second + "," + pack.soDirPath + "}");
									// if not downloaded, cancel the check
									File sopp = new File(pack.shellModule.first).getParentFile();
									if ("specified".equals(pack.pkgName)
											&& !DownloadChecker.isDownloaded(sopp, "core.jar")) {
										SdkLog.d("SetupTask",
												"setup: check finish download and extract = false.");
										errorCode = 4;
										continue;
									}
									// verify the sdk shell signature
									if ((pv & 1) != 0
											&& !SignatureVerifier.verify(pack.shellModule.first,
													context, context,
													"com.UCMobile", null)) {
										SdkLog.d("SetupTask",
												"setup: check sdk_shell signature = false.");
										errorCode = 5;
										continue;
									}
									// The patch jar is appended after the shell module, using the
									// ':' separator that DexClassLoader paths use, and only when
									// the file could be written.
									File soShellPatch = extractShellPatch(context);
									StringBuilder sb = new StringBuilder();
									sb.append(pack.shellModule.first);
									if (soShellPatch.exists()) {
										sb.append(':').append(soShellPatch.getAbsolutePath());
									}
									// The shell loader uses the module's optimized directory and
									// soDirPath for native libraries, with this class's loader as
									// parent.
									ClassLoader shell_loader = new CoreClassLoader(sb.toString(),
											pack.shellModule.second, pack.soDirPath, cl);
									// Version fields are read by reflection without initializing
									// the class. If NAME, SUPPORT_SDK_MIN or API_LEVEL is missing,
									// the level falls back to 1, while any names read before the
									// failure stay stored.
									try {
	                                    Class<?> BuildVersion = Class.forName(
	                                            "com.uc.webview.browser.shell.Build$Version", false, shell_loader);
	                                    String versionName = BuildVersion.getField("NAME").get(null).toString();
	                                    String supportSdkMin = BuildVersion.getField("SUPPORT_SDK_MIN").get(null).toString();
	                                    VersionInfo.shellVersionName = versionName;
	                                    VersionInfo.supportSdkMin = supportSdkMin;
	                                    VersionInfo.Version.level = BuildVersion.getField("API_LEVEL").getInt(null);
	                                } catch (Exception e) {
	                                    VersionInfo.Version.level = 1;
	                                }
	                                // CORE_VERSION is optional; a missing field leaves
	                                // VersionInfo.coreVersion unchanged.
	                                try {
	                                    Class<?> BuildVersionName = Class.forName(
	                                            "com.uc.webview.browser.shell.Build", false, shell_loader);
	                                    VersionInfo.coreVersion = BuildVersionName.getField("CORE_VERSION").get(null).toString();
	                                } catch (Exception e) {
	                                }

									// One fixed app package always accepts any build type; other
									// apps can opt in with grant_all_builds.
									boolean grantAll = context.getPackageName().equals("com.ucsdk.cts");
									if (!grantAll) {
										Object grantAllBuilds = tmp.get("grant_all_builds");
										if (grantAllBuilds != null) {
											// Unlike getBooleanOption, a String here goes through
											// Boolean.parseBoolean, so any text other than a
											// case-insensitive "true" means false.
											if (grantAllBuilds instanceof String) {
												grantAll = Boolean.parseBoolean((String) grantAllBuilds);
											} else if (grantAllBuilds instanceof Boolean) {
												grantAll = (Boolean) grantAllBuilds;
											} else {
												errorCode = 6;
												throw new RuntimeException(
														"The value: "
																+ grantAllBuilds
																+ " of key: grant_all_builds is error");
											}
										}
									}
									if (!grantAll) {
										// check build type
										Class<?> buildClass = Class.forName(
												"com.uc.webview.browser.shell.Build", false, shell_loader);
										String type = (String) buildClass.getField("TYPE").get(null);
										// A build whose TYPE starts with neither ucrelease nor
										// ucpatch is rejected with errorCode 7, unless the package
										// itself allows any build.
										if (!pack.anyBuildAllowed && !type.startsWith("ucrelease") && !type.startsWith("ucpatch")) {
											SdkLog.d("SetupTask",
													"setup: check build type buildType = " + type);
											errorCode = 7;
											continue;
										}
									}
									// Rejects a shell whose CORE_VERSION contains any entry of the
									// core_ver_excludes list, with errorCode 8.
									if (isExcludedVersion(cve, shell_loader)) {
										SdkLog.d("SetupTask",
												"setup: check excluded version = false.");
										errorCode = 8;
										continue;
									}
									// ask the shell whether the core may be loaded
									Class<?> authClass = shell_loader.loadClass(
											"com.uc.webview.browser.shell.SdkAuthentication");
									int authCode = 0;
									Object loadResult;
									Method tryLoad = null;
									try {
										// The three-argument form, which also receives the option
										// snapshot, is preferred; if it is absent, the
										// two-argument form is called below.
										tryLoad = authClass.getMethod("tryLoadUCCore", Context.class,
												UCMPackageInfo.class, HashMap.class);
									} catch (Exception e) {
										// fall back to the two argument variant below
									}
									if (null != tryLoad) {
										try {
											loadResult = ReflectionUtil.invoke(null, authClass, tryLoad,
													new Object[] { context, pack, tmp });
										} catch (Exception e) {
											// A refusal arrives as an exception whose first four
											// characters are parsed as a code. A message of "9012
											// ..." gives 9012, while a short or non-numeric
											// message leaves authCode at 0.
											try {
												// the message starts with a four digit error code
												authCode = Integer.parseInt(e.getMessage().substring(0, 4));
											} catch (Exception e2) {
											}
											SdkLog.d("SetupTask", "setup: tryLoadUCCore(" + pack.pkgName + ")="
													+ e.getMessage());
											loadResult = null;
										}
									} else {
										// Exceptions from the two-argument form are not caught
										// here; they reach the per-candidate catch, which sets
										// errorCode from the exception class name.
										loadResult = ReflectionUtil.invoke(authClass, "tryLoadUCCore",
												new Class[] { Context.class, UCMPackageInfo.class },
												new Object[] { context, pack });
									}
									// try start with uccore
									if (null != loadResult && (Boolean) loadResult) {
										// Core signatures are checked only after the shell agreed
										// to load. Because && binds tighter than ||, this rejects
										// with errorCode 10 when bit 2 is set and the core module
										// fails, or when bit 4 is set and the core library module
										// fails.
										if ((pv & 2) != 0
												&& !SignatureVerifier.verify(pack.coreModule.first, context,
														context, "com.UCMobile", null)
												|| (pv & 4) != 0
												&& !SignatureVerifier.verify(pack.coreLibModule.first, context,
														context, "com.UCMobile", null)) {
											SdkLog.d("SetupTask",
													"setup: check core signature = false.");
											errorCode = 10;
											continue;
										}
										// The core loader joins the core module and the core
										// library module into one dex path and uses the core
										// module's optimized directory.
										CoreClassLoader loader = new CoreClassLoader(
												pack.coreModule.first
														+ ":" + pack.coreLibModule.first,
												pack.coreModule.second, pack.soDirPath,
												cl);
										Class<?> WebView = Class.forName(
												"com.uc.webkit.WebView", false, loader);
										if (WebView == null) {
											SdkLog.d("SetupTask",
													"setup: check dynamic load result = false");
											errorCode = 11;
											continue;
										}
										// The compressed native library archive inside soDirPath
										// is unpacked in place and deleted once extraction
										// finishes.
										if (pack.soDirPath != null && pack.soDirPath.length() > 0) {
											extractArchive(context,
													pack.soDirPath + "/libWebViewCore7z_UC.so",
													pack.soDirPath, true);
										}
										// Storing the loader and the package marks success. break
										// stops at the first accepted candidate, so list order
										// decides which core wins.
										setupOptions.put("ClassLoader", loader);
										setupOptions.put("UCMPackage", pack);
										break;
									}
									SdkLog.d("SetupTask", "setup: tryLoadUCCore(" + pack.pkgName + ")="
											+ loadResult);
									// Codes above 9000 from the shell replace the generic refusal;
									// otherwise a false or null result leaves errorCode 9.
									if (authCode > 9000) {
										errorCode = authCode;
										continue;
									}
									errorCode = 9;
								} catch (Throwable e) {
									// A failure inside one candidate does not stop the search; the
									// hash of the exception class name becomes the code.
									errorCode = e.getClass().getName().hashCode();
									SdkLog.e("SetupTask", "setup", e);
									continue;
								}
							}
						}
						// No candidate was accepted. The facade handler gets message 0, with arg1
						// set to 1 when nothing was found and 2 when candidates existed but were
						// all rejected. The throw then carries the last errorCode to the catch
						// below.
						if (!setupOptions.containsKey("ClassLoader")) {
							int status = (ucmPackages == null || ucmPackages.size() == 0) ? 1 : 2;
							Message msg = Message.obtain();
							msg.what = 0;
							msg.arg1 = status;
							WebCoreFacade.getHandler().sendMessage(msg);
							throw new RuntimeException(errorCode
									+ ": Available UCMobile core not found for setup.");
						}
						WebCoreFacade.setTag(null);
						// breakpad configuration
						{
							BreakpadConfig bi = (BreakpadConfig) tmp.get("BREAKPAD_CONFIG");
							setupOptions.put("BREAKPAD_CONFIG", bi);
							SdkLog.d("SetupTask", "setup: BREAKPAD_CONFIG=" + bi);
						}
						Boolean btv = getBooleanOption(tmp, "AC");
						setupOptions.put("AC", btv);
						SdkLog.d("SetupTask", "setup: AC=" + btv);
						// Only the first successful setup in the process is kept; a later setup
						// builds its options but never stores them, which run detects by comparing
						// identities.
						synchronized (lock) {
							if (null == loadedOptions) {
								loadedOptions = setupOptions;
							}
						}
						if (null != callback) {
							try {
								callback.onReceiveValue(this);
							} catch (Throwable t) {
							}
						}
					} // end of setup session
				} catch (Throwable t) {
					// The failure is recorded, stored for getError and passed to the exception
					// callback; callback exceptions are swallowed so the flags below still update.
					SdkStats.Recorder.record("sdk_stp_le", errorCode);
					WebCoreFacade.statsMap.put("sdk_eci", errorCode);
					errorHolder[0] = t;
					if (null != exception) {
						try {
							exception.onReceiveValue(this);
						} catch (Throwable t0) {
						}
					}
				}
			}
			// Load flag 2 reflects whether any candidate came from the specified directory,
			// whether or not setup succeeded.
			boolean hasSpecified = false;
			if (null != ucmPackages) {
				for (UCMPackageInfo pi : ucmPackages) {
					if ("specified".equals(pi.pkgName)) {
						hasSpecified = true;
						break;
					}
				}
			}
			if (hasSpecified) {
				WebCoreFacade.setLoadFlags(2L);
			} else {
				WebCoreFacade.clearLoadFlags(2L);
			}
		}
	}

	/**
	 * Unpacks the archive at filePath into destDir. Extraction is skipped only when
	 * libWebCore_UC.so exists and either neither of the first two marker files exists or one of
	 * the other two does. Otherwise the finished marker is removed, the in-progress marker is
	 * created, the archive is extracted and the finished marker is created. The in-progress marker
	 * is never removed here, so afterwards the finished marker is what lets the check pass. A
	 * missing archive throws before any marker changes.
	 */
	public static void extractArchive(Context context, String filePath, String destDir, boolean deleteOnFinish)
			throws Exception {

		File md = new File(destDir);
		File mark;
		if (!(new File(md, "libWebCore_UC.so").exists()
				&& (!new File(md, "0ec41bd4a70f6449cf48c0bdb8f02b9a").exists()
						&& !new File(md, "e3218dcadfd5601476f8c642ca5fe0c1").exists()
						|| new File(md, "4e806c4c57a605e6977d9d6ac045f133").exists()
						|| new File(md, "5b5b38fc6526f5ea41ab996c22506dad").exists()))) {
			File fd = new File(filePath);
			if (!fd.exists()) {
				// occurred exception
				throw new Exception("7Z file:" + fd.getAbsolutePath() + " not exists.");
			}

			// temp mark,0ec41bd4a70f6449cf48c0bdb8f02b9a means uncompressing is not finished
			mark = new File(md, "4e806c4c57a605e6977d9d6ac045f133");
			mark.delete();

			mark = new File(md, "0ec41bd4a70f6449cf48c0bdb8f02b9a");
			mark.createNewFile();

			ArchiveExtractor.extract(true, context, filePath, destDir);

			// real mark, 4e806c4c57a605e6977d9d6ac045f133 means uncompressing is finished
			mark = new File(md, "4e806c4c57a605e6977d9d6ac045f133");
			mark.createNewFile();
			// delete 7z file
			if (deleteOnFinish)
				fd.delete();
		}
	}

	/**
	 * Loads the native libraries, first initializing BreakpadManager when a config is given.
	 * soPath is loaded as a directory, or for a file, from its parent directory; any Throwable
	 * from that attempt is swallowed. If that did not load, app_plugins_lib is used when it holds
	 * libWebCore_UC.so, then lib, then System.loadLibrary. That block catches only Exception, so a
	 * linking Error escapes, as can one from the final call. The result is always true.
	 */
	private static boolean initNativeLibs(BreakpadConfig bi, String soPath, Context context) {
		boolean b = true;
		if (null != bi) {
			BreakpadManager.init(context, soPath, bi);
		}
		boolean libLoaded = false;
		try {
			if (null != soPath && soPath.length() != 0) {
				File dir = new File(soPath);
				if (dir.isDirectory()) {
					NativeLibLoader.loadDir(context, soPath);
					libLoaded = true;
				} else if (dir.exists()) {
					NativeLibLoader.loadDir(context, dir.getParent());
					libLoaded = true;
				}
			}
		} catch (Throwable t) {
		}
		if (!libLoaded) {
			try {
				File dir = new File(context.getApplicationInfo().dataDir + "/app_plugins_lib/libWebCore_UC.so");
				File fallback = null;
				if (!dir.exists()) {
					fallback = new File(context.getApplicationInfo().dataDir + "/lib/libWebCore_UC.so");
				}
				if (null == fallback || fallback.exists()) {
					NativeLibLoader.loadDir(context, null == fallback ? dir.getParent() : fallback.getParent());
					libLoaded = true;
				} else {
					System.loadLibrary("WebCore_UC");
					libLoaded = true;
				}
			} catch (Exception e) {
			}
		}
		if (!libLoaded) {
			System.loadLibrary("WebCore_UC");
		}
		return b;
	}

	/**
	 * Detects whether the core factory class is already visible to this class's loader. When it
	 * is, runSetupTask does nothing and run marks the core loaded with loadType 1.
	 */
	private static boolean hasCoreFactoryClass() {
		boolean b;
		try {
			Class.forName("com.uc.webkit.sdk.CoreFactoryImpl");
			b = true;
		} catch (Exception e) {
			b = false;
		}
		return b;
	}

	public static Runnable getInitRunnable() {
		return initRunnable;
	}

	/**
	 * Dex class loader for the shell and core modules; its findClass searches its own dex path
	 * first and hands misses to the parent's loadClass.
	 */
	public static final class CoreClassLoader extends DexClassLoader {

		public CoreClassLoader(String dexPath, String optimizedDirectory,
				String libraryPath, ClassLoader parent) {
			super(dexPath, optimizedDirectory, libraryPath, parent);
		}

		@SuppressLint("NewApi")
		@Override
		protected final Class<?> findClass(String className) throws ClassNotFoundException {
			Class<?> clazz = null;
			try {
				// Extract the class from the dexes in the DexPathList
				clazz = super.findClass(className);
			} catch (final Exception ex) {
				// fall back to the parent loader
			}
			// A class missing from this loader's dex files is resolved by the parent, so any
			// ClassNotFoundException a caller sees comes from the parent.
			return null == clazz ? getParent().loadClass(className) :  clazz;
		}
	}

	/**
	 * Prefix test only: " /SDCard/app" matches after trimming and lower-casing, while other
	 * external storage paths do not.
	 */
	private static boolean isSdcardPath(String path) {
		return path != null && path.trim().toLowerCase().startsWith("/sdcard");
	}

	/**
	 * Reads a native library directory that another installed package recorded in its private file
	 * sdk_1, through a package context opened with CONTEXT_IGNORE_SECURITY. Only the trimmed first
	 * line is used, and only if that path exists. A missing, empty or unreadable file, or any
	 * other failure, yields null, and run then keeps the package's own soDirPath.
	 */
	private static String readSoPathFromFile(Context context, String packageName) {
		try {
			Context context2 = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
			File cacheFile = context2.getFileStreamPath("sdk_1");
			if (!cacheFile.exists()) {
				return null;
			}
			FileReader reader = null;
			BufferedReader bufferedReader = null;
			try {
				reader = new FileReader(cacheFile);
				bufferedReader = new BufferedReader(reader, 500);
				String s = bufferedReader.readLine();
				if (s != null) {
					s = s.trim();
					if (new File(s).exists()) {
						return s;
					}
				}
			} catch (Exception e) {
				// unreadable file, no path
			} finally {
				if (bufferedReader != null) {
					bufferedReader.close();
				}
				if (reader != null) {
					reader.close();
				}
			}
		} catch (Exception e) {
			SdkLog.w("SetupTask", "getSoPathFromFile", e);
		}
		return null;
	}

	/**
	 * Runs engine initialization once per process, and only after a load succeeded. Holding lock,
	 * it prepares native loading, gives an InitTask2 to the facade and polls its finished flag
	 * every 100 ms, so this thread blocks with lock held until the task reports finished. A
	 * failure sets load status 2 and calls the exception callback, but initialized is still set,
	 * so init is never retried.
	 */
	private void initCore(Context context) {
		ValueCallback<UcSdkBootstrap> cb = callbacks[4];
		synchronized (lock) {
			if (!initialized && loaded) {
				try {
					NativeLibLoader.prepare(context);

					InitTask2 task = new InitTask2(this, context);
					initRunnable = task;
					WebCoreFacade.setInitRunnable(task);
					// wait until the init task has run
					while (!task.finished) {
						Thread.sleep(100);
					}
					if (task.error != null) {
						throw task.error;
					}
					WebCoreFacade.finishInit();
					WebCoreFacade.startWebView(context);
				} catch (Throwable t) {
					SdkLog.e("SetupTask", "init", t);
					SdkStats.Recorder.record("sdk_stp_le", t.getClass().getName().hashCode());
					WebCoreFacade.setLoadStatus(2);
					errorHolder[0] = t;
					if (null != cb) {
						try {
							cb.onReceiveValue(this);
						} catch (Throwable t2) {
						}
					}
				}
				initialized = true;
				// BreakpadManager starts when the stored options carry a BREAKPAD_CONFIG, whether
				// or not init succeeded.
				if (loadedOptions != null && loadedOptions.get("BREAKPAD_CONFIG") != null) {
					BreakpadManager.start();
				}
			} else if (!WebCoreFacade.isCoreLoaded()) {
				WebCoreFacade.setLoadStatus(2);
			}
		}
	}

	/**
	 * Body of a setup task on the setup thread. It requires a non-main thread and a CONTEXT
	 * option. It then runs selection, runs the load stage only if this run's map was the one
	 * stored in loadedOptions, and calls initCore. Throwables after the context check are
	 * swallowed, so the hand-off to the next queued task still happens.
	 */
	@Override
	public void run() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("Download should not run in UI thread.");
		}
		Context context = (Context) options.get("CONTEXT");
		if (null == context) {
			throw new RuntimeException("OPTION_CONTEXT is required for setup.");
		}
		final boolean hasCoreFactory = hasCoreFactoryClass();
		try {
			// the context of this session

			HashMap<String, Object> setupOptions = new HashMap<String, Object>();
			// Stats are recorded only for a run that starts before any core is loaded: sdk_stp at
			// the start, then sdk_stp_s, sdk_stp_l and sdk_stp_i as each stage succeeds.
			boolean report = !WebCoreFacade.isCoreLoaded();
			if (report) {
				SdkStats.Recorder.record("sdk_stp");
			}
			runSetupTask(setupOptions, hasCoreFactory);
			if (report) {
				if (null != loadedOptions) {
					SdkStats.Recorder.record("sdk_stp_s");
				}
			}
			if (!loaded) {
				ValueCallback<UcSdkBootstrap> callback = callbacks[1];
				ValueCallback<UcSdkBootstrap> exception = callbacks[4];
				// With the factory class present no loader is needed, and the core counts as
				// loaded with loadType 1.
				if (hasCoreFactory) {
					loaded = true;
					WebCoreFacade.loadType = 1;
				} else if (null != loadedOptions && loadedOptions == setupOptions) {
					synchronized (lock) {
						try {
							// initialize sdk factory
							WebCoreFacade.classLoader = (ClassLoader) loadedOptions.get("ClassLoader");
							SdkLog.d("SetupTask", "load,SDKFactory.sClassLoader[" + WebCoreFacade.classLoader.hashCode() + "]");
							Boolean btv = getBooleanOption(loadedOptions, "AC");
							WebCoreFacade.setAcEnabled(null != btv && btv ? 1 : 0);
							UCMPackageInfo pack = (UCMPackageInfo) loadedOptions.get("UCMPackage");
							// init native
							{
								// load as specified package
								String soPath = pack.soDirPath;
								// Packages other than "specified" may point elsewhere through
								// their sdk_1 file; a null result keeps soDirPath.
								if (!"specified".equals(pack.pkgName)) {
									// load from file
									String sp = readSoPathFromFile(context, pack.pkgName);
									SdkLog.w("SetupTask", "getSoPathFromFile=" + sp);
									if (null != sp) {
										soPath = sp;
									}
								}
								initNativeLibs((BreakpadConfig) loadedOptions.get("BREAKPAD_CONFIG"), soPath, context);
							}

							String loadPolicy = (String) setupOptions.get("loadPolicy");
							StringBuilder sb = new StringBuilder();
							sb.append("Type:").append(loadPolicy);
							if (null != pack.pkgName)
								sb.append("\nPackage Name:").append(pack.pkgName);
							sb.append("\nSo files path:").append(pack.soDirPath)
									.append("\nDex files:\n")
									.append(pack.shellModule.first)
									.append("\n")
									.append(pack.coreModule.first)
									.append("\n")
									.append(pack.coreLibModule.first);
							WebCoreFacade.setDebugInfo(sb.toString());
							// set load type
							if ("specified".equals(pack.pkgName)) {
								// loadType 2 marks a core from the specified directory, and 3 a
								// core from an installed package.
								WebCoreFacade.loadType = 2;
							} else {
								WebCoreFacade.loadType = 3;
							}
							loaded = true;
							if (null != callback) {
								try {
									callback.onReceiveValue(this);
								} catch (Throwable t) {
								}
							}
						} catch (Throwable t) {
							SdkLog.e("SetupTask", "load", t);
							// Clearing loadedOptions lets a later setup store its own options and
							// try the load again.
							loadedOptions = null;
							SdkStats.Recorder.record("sdk_stp_le", t.getClass().getName().hashCode());
							errorHolder[0] = t;
							if (null != exception) {
								try {
									exception.onReceiveValue(this);
								} catch (Throwable t2) {
								}
							}
						}
					}
				}
			}
			if (report) {
				if (loaded)
					SdkStats.Recorder.record("sdk_stp_l");
			}
			initCore(context);
			if (report) {
				if (WebCoreFacade.isCoreLoaded() && WebCoreFacade.getLoadStatus() != 2) {
					SdkStats.Recorder.record("sdk_stp_i");
				}
			}
		} catch (Throwable t) {
			// ignore
		}
		// With no queued task, the thread quits and the field is cleared so the next startSetup
		// creates a new thread; otherwise the oldest queued task is posted to the same looper.
		synchronized (pendingTasks) {
			if (pendingTasks.size() <= 0) {
				setupThread.quit();
				setupThread = null;
			} else if (null != setupThread) {
				new Handler(setupThread.getLooper()).post(pendingTasks.poll());
			}
		}
	}

	private final static boolean isExcludedVersion(String excludes, ClassLoader classLoader) {
		boolean b = false;
		if (null != excludes) {
			try {
				if (excludes.length() > 0) {
					String[] items = excludes.split(",");
					if (items.length > 0) {
                        Class<?> BuildVersionName = Class.forName(
                                "com.uc.webview.browser.shell.Build", false, classLoader);
						String coreVersionName = BuildVersionName.getField("CORE_VERSION").get(null).toString();
						SdkLog.d("SetupTask", "isExcludedVersion: excludeRules=" + excludes
								+ ", coreVersion=" + coreVersionName);
						if (null != coreVersionName && coreVersionName.length() > 0) {
							for (String item : items) {
								item = item.trim();
								if (item.length() > 0 && coreVersionName.contains(item)) {
									return true;
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
		return b;
	}

	/**
	 * True only on the current setup thread; once run has cleared the field after the queue
	 * drained, every thread gets false.
	 */
	public static boolean isSetupThread() {
        return Thread.currentThread() == setupThread;
    }
	
}
