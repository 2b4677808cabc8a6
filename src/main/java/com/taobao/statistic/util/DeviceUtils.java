/*
 * Reports device facts: whether the screen is off, the Android API level, and the cpu name from
 * /proc/cpuinfo. Each method starts from a default (false, 2, or the empty string) and keeps it
 * when its source can't be read.
 */
package com.taobao.statistic.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class DeviceUtils {

    /**
     * PowerManager.isScreenOn is invoked by reflection. A null context, a missing service or a
     * non-Boolean result all leave the answer false, the same as a screen that is on.
     */
    public static boolean isScreenOff(Context context) {
        boolean isScreenOff = false;
        if(context != null){
            PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            if(powerManager != null){
                Object screenOn = ReflectUtils.invokeMethod(powerManager, "isScreenOn");
                if(screenOn instanceof Boolean){
                    if(!((Boolean)screenOn).booleanValue()){
                        isScreenOff = true;
                    }
                }
            }
        }
        
        return isScreenOff;
    }

    /**
     * Reads Build.VERSION.SDK_INT by reflection. If that field is absent, it parses the older
     * string field SDK. If both fail, the starting value 2 is returned.
     */
    public static int getSystemVersion() {
        int sdk = 2;
        try {
        	sdk = Build.VERSION.class.getField("SDK_INT").getInt(null);
        }   catch (Exception e) {
        	try{
        		sdk = Integer.parseInt((String)Build.VERSION.class.getField("SDK").get(null));        		
        	}catch(Exception ex){
        		ex.printStackTrace();
        	}
        }
        return sdk;
    }
    public static String getCpuInfo() {

        String str1 = "/proc/cpuinfo";

        String str2 = "";

        FileReader fr = null;

        BufferedReader localBufferedReader = null;

        try {

            fr = new FileReader(str1);

            if (fr != null) {

                try {

                    localBufferedReader = new BufferedReader(fr, 1024);

                    str2 = localBufferedReader.readLine();

                    // A file that opens with a processor index line names the cpu in a later "model name" or "Hardware" line
                    if (str2 != null && str2.startsWith("processor")) {
                        // Stops at the first "model name" or "Hardware" line. If neither appears,
                        // str2 ends as null and the method returns the empty string.
                        while (str2 != null && !str2.startsWith("model name") && !str2.startsWith("Hardware")) {
                            str2 = localBufferedReader.readLine();
                        }
                    }

                    localBufferedReader.close();

                    fr.close();

                } catch (IOException e) {

                    Log.e("Could not read from file " + str1 , e.toString());

                }

            }

        } catch (FileNotFoundException e) {

            Log.e("BaseParameter-Could not open file " + str1 , e.toString());

        }

        // The name is the text after the first colon, trimmed, so "Hardware : board1" yields
        // "board1". A line without a colon gives indexOf -1, and substring(0) keeps the whole
        // line.
        if (str2 != null) {

            int i = str2.indexOf(':');

            str2 = str2.substring(i + 1);

            str2 = str2.trim();

        } else {

            str2 = "";

        }

        return str2;

    }
}
