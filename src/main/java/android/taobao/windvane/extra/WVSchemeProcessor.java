package android.taobao.windvane.extra;

/** The processor of the container's own URL schemes (the app adds no scheme of its own). */
public class WVSchemeProcessor {
}
