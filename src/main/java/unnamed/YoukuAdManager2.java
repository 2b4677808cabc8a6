/*
 * Singleton IAdManager whose real work is getAdToken(String, int, int). That method gathers the
 * slot id, display size, device and app details, plus any serializer params from the shared
 * config, into one map. It serializes the map to JSON, encrypts it with AES, and returns Base64
 * text. Loader creation returns a new OneAdLoader on each call, and show time and template id come
 * from InnerAdLoader. The remaining interface methods return fixed 0, false or null values, or do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.youku.insightvision.sdk.openadsdk.AdSlot;
import com.youku.insightvision.sdk.openadsdk.IAdLoader;
import com.youku.insightvision.sdk.openadsdk.IAdManager;
import com.youku.insightvision.sdk.openadsdk.SlotType;
import com.youku.insightvision.sdk.openadsdk.loader.OneAdLoader;
import com.youku.oneadsdkbase.afterprocess.install.ExitInstallListener;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class YoukuAdManager2 implements IAdManager {

	    /**
	     * The nested holder class is initialized only on its first use here, which gives lazy
	     * creation without explicit locking.
	     */
	    public static YoukuAdManager2 getInstance() {
        return YoukuAdManager2.InstanceHolder.instance;
    }

    private YoukuAdManager2() {
    }

    private static final class InstanceHolder {
        private static final YoukuAdManager2 instance = new YoukuAdManager2();
    }

	@Override
    public IAdLoader createAdLoader(Context context) {
        return new OneAdLoader();
    }

	@Override
    public void setThemeStatus(int themeStatus) {

    }

	@Override
    public int getThemeStatus() {
        // Always returns 0, since setThemeStatus keeps nothing.
        return 0;
    }

	@Override
    public String getSDKVersion() {
        return "1.0.0";
    }

	@Override
    public String getAdToken(String slotId, int dvw, int dvh) {
        try {
            // The map seeded by MapFactory.of must be mutable for the puts that follow.
            final Map map = MapFactory.of("p", slotId);
            map.put("dvw", String.valueOf(dvw));
            map.put("dvh", String.valueOf(dvh));
            map.put("sdkVersion", "1.0.0");
            Map<String, String> params = new HashMap<>();
            params.put("site", "1");
            params.put("bt", "phone");
            params.put("os", "android");
            params.put("aw", "a");
            // The current time in milliseconds makes each token differ, even for the same slot and
            // screen size.
            params.put("_t_", String.valueOf(System.currentTimeMillis()));
            params.put("wintype", "mdevice");
            params.put("bd", Build.getBRAND());
            params.put("mdl", Build.getMODEL());
            params.put("osv", Build.VERSION.getRELEASE());
            Context context = AdConfigHolder.getInstance().getContext();
            String version;
            // A failed package lookup leaves avs empty instead of aborting the token.
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = pi.versionName;
            } catch (Exception e) {
                version = "";
            }
            params.put("avs", version);
            SdkConfig config = AdConfigHolder.getInstance().getConfig();
            // Serializer params are copied last into params, so they replace fixed keys such as
            // site or os that have the same name.
            if (config != null && config.getSerializer() != null && config.getSerializer().getParams() != null) {
                params.putAll(config.getSerializer().getParams());
            }
            // params is merged after the slot entries, so a params key equal to p, dvw, dvh or
            // sdkVersion replaces that entry.
            map.putAll(params);
            String jsonStr = JSON.toJSONString(map);
            String aes = "AES_KEY_16_BYTES";
            String result = null;
            try {
                // PKCS5 padding rounds the output up to a multiple of 16 bytes. A 100-byte JSON
                // becomes 112 bytes, which Base64 turns into 152 characters without line breaks.
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                byte[] dataBytes = jsonStr.getBytes("UTF-8");
                byte[] keyBytes = aes.getBytes("UTF-8");
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
                final byte[] doFinal = cipher.doFinal(dataBytes);
                result = Base64.encodeToString(doFinal, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
        catch(Throwable throwable){
            // Anything thrown outside the cipher block is rethrown unchanged, including checked
            // throwables.
            throw rethrowUnchecked(throwable);
        }
    }

	@Override
    public String getAdToken(AdSlot adRequestInfo) {
        // The slot-object overloads return no token; only the string-and-size form builds one.
        return null;
    }

	@Override
    public String getAdToken(AdSlot adRequestInfo, SlotType slotType) {
        return null;
    }

	@Override
    public void requestPermissionIfNecessary(Context context) {

    }

	@Override
    public String getShowTime(String adSlotId) {
        return InnerAdLoader.getShowTime(adSlotId);
    }

	@Override
    public int getTemplateId(String adSlotId) {
        return InnerAdLoader.getTemplateId(adSlotId);
    }

	@Override
    public boolean tryShowInstallDialogWhenExit(Context context, ExitInstallListener exitInstallListener) {
        return false;
    }

	/**
	 * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
	 * return type lets callers write throw in front of the call.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
