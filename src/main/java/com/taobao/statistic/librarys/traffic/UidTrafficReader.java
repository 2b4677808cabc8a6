/*
 * Reads a uid's cumulative received and sent byte counts. For each direction, on API level 8 or
 * higher it first calls android.net.TrafficStats by reflection. If that gives no positive value,
 * it reads /proc/uid_stat/<uid>/tcp_rcv or tcp_snd as a decimal number. readUidTraffic combines
 * both directions into a new TrafficCounter. A missing file or an unavailable API yields 0 for
 * that direction.
 */
package com.taobao.statistic.librarys.traffic;

import com.taobao.statistic.util.DeviceUtils;
import com.taobao.statistic.util.ReflectUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UidTrafficReader {
    /**
     * Reads to end of stream in 1024-byte chunks and decodes with the platform default charset. An
     * IOException leaves the empty string. It also closes the stream it was given.
     */
    private static String readStream(FileInputStream is){
        ByteArrayOutputStream bytestream = null;
        String ret = "";
        try {
            bytestream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int rc = 0;
            while ((rc = is.read(buffer)) != -1) {
                bytestream.write(buffer, 0, rc);
            }
            ret = bytestream.toString();
        } catch (IOException e) {
        } finally{
            try{
                if(bytestream != null){
                    bytestream.close();
                }
            }catch(IOException e){
                e.printStackTrace();
            }
            try{
                if(is != null){
                    is.close();
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        return ret;
    }
    
    private static long getUidRxBytesFromApi(int uid){
        long ret = 0;
        
        Class[] paramClasses = new Class[1];
        paramClasses[0] = int.class; 
        Object value = ReflectUtils.invokeStaticMethod("android.net.TrafficStats", "getUidRxBytes", new Object[]{uid}, paramClasses);
        // TrafficStats answers -1 when per-uid counts are unavailable. A null result, a non-Long
        // result or -1 all map to 0, so the caller falls through to the proc file.
        if(value != null && (value instanceof Long)){
            Long nativeValue = (Long)value;
            if(nativeValue.longValue() != -1){
                ret = nativeValue.longValue();
            }else{
                //表面是支持，但是实际不支持
                ret = 0;
            }
        }else{
            ret = 0;
        }
        
        return ret;
    }
    
    /**
     * Same handling as getUidRxBytesFromApi, for sent bytes.
     */
    private static long getUidTxBytesFromApi(int uid){
        long ret = 0;
        
        Class[] paramClasses = new Class[1];
        paramClasses[0] = int.class; 
        Object value = ReflectUtils.invokeStaticMethod("android.net.TrafficStats", "getUidTxBytes", new Object[]{uid}, paramClasses);
        if(value != null && (value instanceof Long)){
            Long nativeValue = (Long)value;
            if(nativeValue.longValue() != -1){
                ret = nativeValue.longValue();
            }else{
                //表面是支持，但是实际不支持
                ret = 0;
            }
        }else{
            ret = 0;
        }
        
        return ret;
    }
    
    /**
     * An API result of 0 is treated like a failure, so the proc file is still tried. For uid 10050
     * with the API giving -1, the path read is /proc/uid_stat/10050/tcp_rcv, and whatever number
     * it holds is returned, including 0.
     */
    public static long getUidRxBytes(int uid)
    {
        long result = 0;
        
        if(DeviceUtils.getSystemVersion() >= 8){
            result = getUidRxBytesFromApi(uid);
            if(result > 0){
                return result;
            }
        }
        
        // fall back to the kernel's per-uid counters
        String result_str = "";
        FileInputStream rstream = null;
        try
        {
            String path = "/proc/uid_stat/"+String.valueOf(uid)+"/tcp_rcv";

            File pathFile = new File(path);
            // A missing file returns 0 before anything is opened.
            if (pathFile.exists() == false)
                return 0;
            rstream = new FileInputStream(pathFile);
            result_str = readStream(rstream);
            // trim removes the trailing newline. Text that is not a decimal long makes parseLong
            // throw NumberFormatException, which this method does not catch.
            result = Long.parseLong(result_str.trim());
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            result = 0;
        } finally{
            try{
                if(rstream != null){
                    rstream.close();
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        
        return result;
    }
    
    /**
     * Same order as getUidRxBytes, using tcp_snd for sent bytes.
     */
    public static long getUidTxBytes(int uid)
    {
        long result = 0;
        
        if(DeviceUtils.getSystemVersion() >= 8){
            result = getUidTxBytesFromApi(uid);
            if(result > 0){
                return result;
            }
        }
        // fall back to the kernel's per-uid counters
        String result_str = "";
        FileInputStream rstream = null;
        try
        {
            String path = "/proc/uid_stat/"+String.valueOf(uid)+"/tcp_snd";

            File pathFile = new File(path);
            if (pathFile.exists() == false)
                return 0;
            rstream = new FileInputStream(pathFile);
            result_str = readStream(rstream);
            result = Long.parseLong(result_str.trim());
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            result = 0;
        } finally{
            try{
                if(rstream != null){
                    rstream.close();
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        
        return result;
    }
    
    /**
     * A new counter is built on each call, so TrafficTracker can keep the previous one as its
     * snapshot without it changing later.
     */
    public static TrafficCounter readUidTraffic(int uid){
        TrafficCounter counter = new TrafficCounter();
        counter.setTxBytes(getUidTxBytes(uid));
        counter.setRxBytes(getUidRxBytes(uid));
        return counter;
    }
}
