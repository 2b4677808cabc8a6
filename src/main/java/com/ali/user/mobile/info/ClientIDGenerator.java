/*
 * Builds and persists a client id made of two 15-character alphanumeric parts joined by "|". The
 * first part comes from the subscriber id (IMSI) and the second from the device id (IMEI), both
 * read through TelephonyManager. initClientId reads both ids and loads any id saved under
 * "clientId" in the "aliuserSP" preferences. It keeps saved parts that still match the current
 * ids, or builds a fresh id, using a 15-digit timestamp for any id that is missing or rejected.
 * Every result is committed to preferences before it is returned, and one shared instance comes
 * from getInstance.
 */
package com.ali.user.mobile.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.log.AliUserLog;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClientIDGenerator {

    private static final String TAG = "ClientIDGenerator";
    public final static String CLIENT_ID_SEP = "|";
    public final static String REG_CLIENT_ID_SEP = "\\|";
    public final static String UNKNOWN = "unknown";//NO_I18N
    public final static String NULL = "null";//NO_I18N
    /**
     * Used with String.matches, so the whole string must consist of zeros to be rejected.
     */
    public final static String ANY_ZERO_STR = "[0]+";//NO_I18N
    /**
     * isValid rejects trimmed ids of this length or shorter, so 6 characters is the shortest
     * accepted id.
     */
    public final static int HARDWARD_INVALID_LEN = 5;
    public final static int IMEI_LEN = 15;
    public final static int CLIENT_KEY_MAX_LENGTH = 10;
    /**
     * The pattern yields exactly 15 digits (six 2-digit fields plus 3 for milliseconds), so
     * timestamps match IMEI_LEN and need no padding in normalize.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat format = new SimpleDateFormat(
            "yyMMddHHmmssSSS");
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile ClientIDGenerator INSTANCE;

    public static ClientIDGenerator getInstance() {
        if (INSTANCE == null) {
            synchronized (ClientIDGenerator.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ClientIDGenerator();
                }
            }
        }
        return INSTANCE;
    }

    private ClientIDGenerator() {

    }

    public String init() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return initClientId();
    }

    public String initClientId() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String clientId = "";
        String imei = null, imsi = null;
        SharedPreferences sp = DataProviderFactory
                .getApplicationContext().getSharedPreferences(
                        "aliuserSP",
                        Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // Reading either id can throw, for example without phone-state permission; if getDeviceId
        // throws, getSubscriberId is never called and imsi stays null.
        try {
            TelephonyManager tm = (TelephonyManager) DataProviderFactory
                    .getApplicationContext().getSystemService(
                            Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            AliUserLog.d(TAG,"origin imei:"+imei);//NO_I18N
            imsi = tm.getSubscriberId();
            AliUserLog.d(TAG,"origin imsi:"+imsi);//NO_I18N
        } catch (Exception e) {
            AliUserLog.w(TAG, "Get deviceId error,generate", e);//NO_I18N
            // imei,imsi stay as read; they are generated below only when no valid client id is saved
            AliUserLog.w(TAG, "generate imei=" + imei+",imsi="+imsi);//NO_I18N
        }
        clientId = sp.getString("clientId", "");//NO_I18N
        AliUserLog.d(TAG,"saved clientid:"+clientId);//NO_I18N
        // A valid saved id is always exactly 31 characters, so the fixed substring offsets below
        // cannot go out of range.
        if (isValidClientID(clientId)){
            AliUserLog.d(TAG,"client id is valid:"+clientId);//NO_I18N
            // keep the saved part unless the current imsi no longer matches it
            String imeiSaved = clientId.substring(0, IMEI_LEN);
            if (isValid(imsi)){
                String imsiHex = replaceNonHexChar(imsi);
                // The current imsi, sanitized and cut to at most 15 characters, must prefix the
                // saved first part. A 10-character imsi was saved as itself plus "12345", so it
                // still matches and the saved part is kept; on mismatch the raw imsi replaces it
                // and is normalized below.
                imeiSaved = imeiSaved.startsWith(imsiHex.substring(0,
                        imsiHex.length() > IMEI_LEN ? IMEI_LEN : imsiHex.length())) ? imeiSaved : imsi;
            }
            // keep the saved part unless the current imei no longer matches it
            String imeiClient = clientId.substring(clientId.length() - IMEI_LEN, clientId.length());
            if (isValid(imei)){
                String imeiHex = replaceNonHexChar(imei);
                // Same prefix check for the second part against the current imei.
                imeiClient = imeiClient.startsWith(imeiHex.substring(0,
                        imeiHex.length() > IMEI_LEN ? IMEI_LEN : imeiHex.length())) ? imeiClient : imei;
            }
            AliUserLog.d(TAG,"client id is valid:"+imeiSaved+"|"+imeiClient);//NO_I18N
            // normarlize
            String newClientId = normalizedClientId(imeiSaved, imeiClient);
            AliUserLog.d(TAG,"normarlize, imsi:"+imsi + ",imei:"+imei+",newClientId:"+newClientId);//NO_I18N
            editor.putString("clientId", newClientId);//NO_I18N
            editor.commit();
            return newClientId;
        }else{
            AliUserLog.d(TAG,"client is is not valid, imei:"+imei+",imsi:"+imsi);//NO_I18N
            // Both parts fall back to the current timestamp, so two missing ids give two nearly
            // identical parts.
            if (!isValid(imei)){
                imei = getTimeStamp();
            }
            if (!isValid(imsi)){
                imsi = getTimeStamp();
            }
            String newClientId = normalizedClientId(imsi, imei);
            AliUserLog.d(TAG,"normalize, imei:"+imei+",imsi:"+imsi + ",newClientId:"+newClientId);//NO_I18N
            editor.putString("clientId", newClientId);//NO_I18N
            editor.commit();
            return newClientId;
        }
    }

    /**
     * Rejects empty, "unknown", "null", all-zero and too short hardware ids.
     */
    private boolean isValid(String str){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (str == null || str.trim().length() == 0){
            return false;
        }
        // Trimming first means padded or whitespace-only values are judged on their content.
        str = str.trim();
        if (str.equalsIgnoreCase(UNKNOWN) || str.equalsIgnoreCase(NULL)
                || str.matches(ANY_ZERO_STR) || str.length() <= HARDWARD_INVALID_LEN){
            return false;
        }
        return true;
    }

    private boolean isValidClientID(String clientid){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (TextUtils.isEmpty(clientid))
            return false;
        // Each bracketed class is a union of lowercase letters, uppercase letters and digits;
        // exactly 15 of them sit on each side of a literal "|".
        if (clientid.matches("[[a-z][A-Z][0-9]]{"+IMEI_LEN+"}\\|[[a-z][A-Z][0-9]]{"+IMEI_LEN+"}")){
            return true;
        }
        return false;
    }

    private String normalize(String strId){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        strId = isValid(strId) ? strId : getTimeStamp();
        // Padding then cutting forces 15 characters: "abc123" becomes "abc123123456789", and
        // longer ids are truncated.
        strId = (strId + "123456789012345").substring(0, IMEI_LEN);
        // Sanitizing after the cut keeps the length at 15 for ASCII input.
        strId = replaceNonHexChar(strId);
        return strId;
    }

    private String replaceNonHexChar(String str){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (!TextUtils.isEmpty(str)){
            // Works on bytes in the default charset, so a non-ASCII character can become several
            // '0' bytes and lengthen the string.
            byte[] bytes = str.getBytes();
            for (int i = 0; i < bytes.length;i++){
                if (!isDigitOrAlphaBelta(bytes[i])){
                    bytes[i] = '0';
                }
            }
            return new String(bytes);
        }
        return str;
    }

    private boolean isDigitOrAlphaBelta(byte b){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // ASCII ranges for digits, lowercase and uppercase letters; every letter passes, not only
        // a-f, so replaceNonHexChar keeps any ASCII letter.
        if ((b>=48 && b<=57) || (b>=97 && b<=122) || (b>=65 && b<=90)){
            return true;
        }
        return false;
    }

    private String normalizedClientId(String imsi, String imei){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String strID1 = normalize(imsi);
        String strID2 = normalize(imei);
        // The imsi-derived part comes first and the imei-derived part second, matching the halves
        // initClientId compares against each id.
        return strID1+ CLIENT_ID_SEP+strID2;
    }
    public String getTimeStamp() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        Date curDate = new Date(System.currentTimeMillis());
        return format.format(curDate);
    }
}
