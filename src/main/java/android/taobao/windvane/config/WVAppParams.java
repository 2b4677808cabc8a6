package android.taobao.windvane.config;

/** The app's parameters for the web container. */
public class WVAppParams {
    /** ttid */
    public String a;
    /** device id */
    public String b;
    /** subscriber id */
    public String c;
    /** app key */
    public String e;
    /** app tag */
    public String g;
    /** app version */
    public String h;
    public String appTag;
    public String[] ucsdkappkeySec;
    public boolean reducePermission;
}
