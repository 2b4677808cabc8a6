/*
 * Login request packet with id 10000, the one id IdcConnection accepts before a key is assigned.
 * All fields travel as a single JSON string. param_preEncode builds that string for param_length
 * and param_encode, and param_decode fills the fields back from it.
 */
package com.renretra.tv.lib.ali_tvidclib.packet;

import com.pnf.dex2jar4;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IdcPacketBase;
import unnamed.PacketCodec;

public class IdcPacket_LoginReq extends IdcPacketBase {
    private String tag(){
        return LogEx.getfullClassInfo(this);
    }

    public static enum IdcLoginType{
        UNKNOWN,
        NORMAL,
        DETECT,
        QRCODE
    }

    /**
     * A received packet without a usable login_type decodes to UNKNOWN.
     */
    public IdcLoginType loginType = IdcLoginType.UNKNOWN;

    public String name;
    public int appVerCode;
    public String clientType;
    public String devName;
    public int loginMagicNumber;

    public IdcPacket_LoginReq() {
        super(10000);
    }

    private String json;

    @Override
    public void param_preEncode() {
        dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("app_ver_code", appVerCode);
            jsonObject.put("client_type", clientType);
            jsonObject.put("dev_name", devName);
            // The type is sent as its ordinal, so the enum order is part of the format, and
            // loginType must not be null here.
            jsonObject.put("login_type", loginType.ordinal());

            jsonObject.put("login_magic_number", loginMagicNumber);

        } catch (JSONException e) {
            LogEx.e(tag(), "JSONException: " + e);
            throw new RuntimeException(e);
        }

        json = jsonObject.toString();
    }

    @Override
    public int param_length() {
        int len = PacketCodec.lengthOf(json);
        return len;
    }

    @Override
    public void param_encode(ByteBuffer out) {
        PacketCodec.putString(json, out);
    }

    @Override
    public boolean param_decode(ByteBuffer in) {
        dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
        boolean decodeOk = true;
        // An empty payload is accepted and leaves every field as it was.
        if (in.remaining() > 0) {
            json = PacketCodec.getString(in);
            try {

                JSONObject jsonObject = new JSONObject(json);

                // name and client_type are required, and a missing one fails the decode. The other
                // keys fall back to defaults, with a missing dev_name giving an empty string.
                name = jsonObject.getString("name");

                appVerCode = jsonObject.optInt("app_ver_code", 0);

                clientType = jsonObject.getString("client_type");

                devName = jsonObject.optString("dev_name");

                int logTypeVal = jsonObject.optInt("login_type", IdcLoginType.UNKNOWN.ordinal());
                // An out-of-range value does not fail the decode; for example, 7 with four
                // constants gives UNKNOWN.
                if((logTypeVal >= 0) && (logTypeVal < IdcLoginType.values().length)) {
                    loginType = IdcLoginType.values()[logTypeVal];
                } else {
                    loginType = IdcLoginType.UNKNOWN;
                }

                // The magic number is read only for QRCODE logins, and for other types
                // loginMagicNumber keeps its prior value.
                if(IdcLoginType.QRCODE == loginType) {
                    loginMagicNumber = jsonObject.optInt("login_magic_number", 0);
                }

            } catch (JSONException e) {
                LogEx.e(tag(), "JSONException: " + e);
                decodeOk = false;
            }
        }

        return decodeOk;
    }

    @Override
    public String param_toString() {
        dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
        return "name: " + name + ", ver: " + appVerCode + ", client type: " + clientType
                + ", dev name: " + devName + ", login type: " + loginType
                + ", login magic number: " + loginMagicNumber;
    }

}
