/*
 * Reads, appends to and truncates small log files under the app's files directory, serializing
 * every file operation on the shared Constants.lock. writeToFile treats "$$" as the record
 * separator. It reads the existing file through readFile, and once 20 or more separators are
 * present it rewrites the file without its first record plus the new text; otherwise it appends.
 * Folder and file names are concatenated directly onto the files-directory path, so callers supply
 * the leading and joining separators.
 */
package com.alipay.mobile.common.logagent;

import android.content.Context;

import com.alipay.mobile.common.logging.LogCatLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogBaseHelper {



    public static void writeToFile( Context mContext, String Folder, String fileName, String strBuffer ){
        synchronized (Constants.lock){
            try{
                String dir = mContext.getFilesDir().getAbsolutePath() + Folder;
                File folder = new File(dir);
                FileOutputStream fileOutputStream;
                BufferedOutputStream bufferedStream;
                String fileData = "";
                if( !folder.exists() ){
                    // A folder that did not exist holds no file yet, so the new text is simply
                    // appended to a fresh file.
                    folder.mkdir();
                }else{
                    // readFile gets Folder+fileName because it prefixes the files directory
                    // itself; a missing or empty file comes back null, which skips the rollover.
                    fileData = readFile( mContext, Folder+fileName );

                    if( fileData != null ){
                        int count = 0;
                        int indexOf=0;
                        String temp = fileData;
                        // Counts "$$" by cutting the string after each match; for example "a$$b$$"
                        // yields count 2.
                        while(indexOf!=-1){//indexOf==-1,已遍历完整个str_xx
                            indexOf=temp.indexOf("$$");//返回其在此字符串中第一次出现的索引
                            if(indexOf!=-1){
                                count++;
                                temp=temp.substring(indexOf+2);//返回一个新的字符串，它是此字符串的一个子字符串。从str_xx后2个开始取到结束字符串
                            }
                        }
                        // Rollover: with 20 separators, the text up to and including the first is
                        // dropped, leaving 19, and strBuffer is added after them.
                        if( count >= 20 ){
                            // false opens the file for overwrite rather than append.
                            fileOutputStream = new FileOutputStream( dir + fileName, false );
                            bufferedStream = new BufferedOutputStream(fileOutputStream);

                            //删除第一条log
                            int firstIndex = fileData.indexOf("$$");

                            fileData = fileData.substring(firstIndex+2);

                            //加上最新的一条log ,strBuffer
                            fileData = fileData + strBuffer;
                            bufferedStream.write( ( fileData ).getBytes() );

                            bufferedStream.close();
                            fileOutputStream.close();
                            return;
                        }
                    }
                }
                // Append mode, which also creates the file if it is absent.
                fileOutputStream = new FileOutputStream( dir + fileName, true );
                bufferedStream = new BufferedOutputStream(fileOutputStream);
                bufferedStream.write( ( strBuffer).getBytes() );
                bufferedStream.close();
                fileOutputStream.close();
            }catch( Exception e ){
                LogCatLog.printStackTraceAndMore(e);
            }
        }

    }

    public static String readFile(Context mContext, String fileName ){ // read ;the exsited files
        // writeToFile already holds this lock when it calls here, which works because Java
        // monitors are reentrant.
        synchronized (Constants.lock) {
            try{
                String dir = mContext.getFilesDir().getAbsolutePath() + fileName;
                FileInputStream fin = new FileInputStream( dir );
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while( ( len = fin.read( buffer ) ) != -1 ){
                    bytes.write( buffer, 0, len );
                }
                fin.close();
                // Decodes the bytes with the platform default charset, matching getBytes in
                // writeToFile.
                String result = bytes.toString();
                // An empty file is reported as null, like a missing one, so callers need only a
                // null check.
                if( result.length() == 0 ) result = null;
                return result;
            }catch (Exception e){
                LogCatLog.printStackTraceAndMore(e);
            }
            return null;
        }


    }

    public static void fileClean( Context mContext, String logFileStr ){
        synchronized (Constants.lock){
            try{
                String toFile = mContext.getFilesDir().getAbsolutePath() + logFileStr;
                // Opening without append truncates the file to zero length, or creates it; the
                // parent folder must already exist.
                FileOutputStream fos = new FileOutputStream( toFile );
                fos.close();
            }catch (Exception e){
                LogCatLog.printStackTraceAndMore(e);
            }

        }
    }

    public static String getNowTime(){ //yyyy-MM-dd kk:mm:ss:SSS
        Date data = new Date();
        // kk is hour of day 1–24, so midnight prints as 24 instead of 00. A new formatter is built
        // on each call, so calls never share one.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd kk:mm:ss:SSS" );
        return sdf.format( data );
    }

}
