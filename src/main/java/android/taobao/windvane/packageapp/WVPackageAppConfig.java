package android.taobao.windvane.packageapp;

/** The offline package apps' config (none are configured). */
public class WVPackageAppConfig {
}
