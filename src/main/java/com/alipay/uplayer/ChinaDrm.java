/*
 * Sets up the native DRM component through one shared instance. The constructor copies the config
 * files from the app assets into the app's private data directory, then passes that directory and
 * a JSON device description to native init. startup sends the same path and JSON to native
 * startup, and shutdown calls native shutdown. The device description is built once in the
 * constructor and reused by later calls.
 */
package com.alipay.uplayer;

import android.content.Context;

import com.alipay.player.util.Logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChinaDrm
{

    private ChinaDrm(Context context1)
    {
        mContext = context1;
        // The path is built by hand as /data/data/<package>/ and keeps a trailing slash;
        // copyConfigFiles still adds its own separator before each file name.
        mSecurePath = (new StringBuilder("/data/data/")).append(context1.getPackageName()).append("/").toString();
        mDeviceInfo = new DeviceInfo2();
        // Copying comes before native_init, so the files already exist when the native side is
        // given this directory.
        copyConfigFiles(mContext, mSecurePath);
        native_init(mSecurePath, mDeviceInfo.toJson(), context1.getApplicationContext());
    }


    /**
     * The first caller's context fixes the instance; contexts passed on later calls are ignored.
     */
    public static ChinaDrm getInstance(Context context1)
    {
        if(ourInstance == null)
            ourInstance = new ChinaDrm(context1);
        return ourInstance;
    }

    // Copies the DRM config files from the "data" assets folder into the secure path.
    private void copyConfigFiles(Context context1, String s)
    {
        String as[] = null;
        try
        {
            as = context1.getAssets().list("data");
        }
        catch(Exception exception)
        {
            Logger.e(TAG, exception);
        }
        // If listing the assets failed, the array stays null and nothing is copied.
        if(as != null)
        {
            int i = as.length;
            for(int j = 0; j < i; j++)
            {
                String s1 = as[j];
                // Matching is by prefix, so a name like cdrm_config.dat.1 is copied too; every
                // other asset name is skipped.
                if(s1.startsWith("acv.dat") || s1.startsWith("cdrm_config.dat"))
                {
                    String as3 = (new StringBuilder("data/")).append(s1).toString();
                    String s2 = (new StringBuilder(s)).append("/").append(s1).toString();
                    try
                    {
                        // A failed copy is printed and the loop goes on with the next file.
                        copyFile(context1, as3, s2);
                    }
                    catch(IOException ioexception)
                    {
                        ioexception.printStackTrace();
                    }
                }
            }
        }
    }

    private void copyFile(Context context1, String s, String s1)
        throws IOException
    {
        InputStream inputstream = null;
        Logger.d(TAG, (new StringBuilder("copy file ")).append(s).append(" to ").append(s1).toString());
        FileOutputStream fileoutputstream = null;
        // Read and write failures are caught below, so the declared IOException can come only from
        // closing the streams.
        try
        {
            inputstream = context1.getAssets().open(s);
            fileoutputstream = new FileOutputStream(s1);
            // Copies in 4096-byte chunks until read returns -1; FileOutputStream opens without
            // append, so an existing target is overwritten.
            byte abyte0[] = new byte[0x1000];
            do
            {
                int i = inputstream.read(abyte0);
                if(i == -1)
                    break;
                fileoutputstream.write(abyte0, 0, i);
            } while(true);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            // Each stream is closed only if it was actually opened.
            if(inputstream != null)
                inputstream.close();
            if(fileoutputstream != null)
                fileoutputstream.close();
        }
    }

    /**
     * Native startup gets the same secure path and device JSON that native init received.
     */
    public int startup()
    {
        return native_startup(mSecurePath, mDeviceInfo.toJson());
    }

    public int shutdown()
    {
        return native_shutdown();
    }

    private native int native_init(String s, String s1, Context context1);

    private native int native_shutdown();

    private native int native_startup(String s, String s1);

    private static String TAG = ChinaDrm.class.getSimpleName();
    private static ChinaDrm ourInstance = null;
    private Context mContext;
    private DeviceInfo2 mDeviceInfo;
    private String mSecurePath;

    private final class DeviceInfo2
    {

        /**
         * Example result: {"DMDeviceModel":"<Build.MODEL>","DMOS":"Android
         * Phone","DMOSVersion":"<Build.VERSION.RELEASE>"}.
         */
        public final String toJson()
        {
            StringBuilder stringbuilder = new StringBuilder("{\"DMDeviceModel\":\"");
            stringbuilder.append(model);
            stringbuilder.append("\"");
            stringbuilder.append(",\"DMOS\":\"");
            stringbuilder.append(osName);
            stringbuilder.append("\"");
            stringbuilder.append(",\"DMOSVersion\":\"");
            stringbuilder.append(osVersion);
            stringbuilder.append("\"");
            stringbuilder.append("}");
            return stringbuilder.toString();
        }

        private String model;
        private String osName;
        private String osVersion;


        DeviceInfo2()
        {
            super();
            // These empty defaults are replaced right away by the build model, a fixed OS name and
            // the release version.
            model = "";
            osName = "";
            osVersion = "";
            model = android.os.Build.MODEL;
            osName = "Android Phone";
            osVersion = android.os.Build.VERSION.RELEASE;
        }
    }

}
