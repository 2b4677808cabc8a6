/*
 * Command packet with id 20400 asking the peer to launch something, carried as a single JSON
 * string that holds the launch type ordinal, an action and an optional extra string.
 * param_preEncode builds that string, and param_length and param_encode then use it. param_decode
 * parses it back and rejects a bad type or an action without text.
 */
package com.renretra.tv.lib.ali_tvidclib.packet;

import com.pnf.dex2jar4;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IdcPacketBase;
import unnamed.PacketCodec;
import unnamed.Strings;

public class IdcPacket_Cmd_LaunchSth extends IdcPacketBase {

  private String tag(){
    return LogEx.getfullClassInfo(this);
  }

  /**
   * Types are sent by ordinal, so the constants must keep their order. Removing the deprecated
   * activity would shift the meaning of every other value.
   */
  public static enum IdcCmd_LaunchType{

    @Deprecated
    activity,
    service,
    activity_new,

  }

  public IdcPacket_Cmd_LaunchSth() {
    super(20400);
  }

  /**
   * To specific the launch type
   */
  public IdcCmd_LaunchType launchType;

  /**
   * To specific the launching Action
   */
  public String action;
  public String extraStr;

  private String json;

  @Override
  public void param_preEncode() {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    JSONObject jsonObject = new JSONObject();
    try {
      // launchType must be set before encoding. A null action or extraStr is dropped from the
      // object by org.json put, so that key is missing on the wire.
      jsonObject.put("launch_type", launchType.ordinal());
      jsonObject.put("action", action);
      jsonObject.put("extra_str", extraStr);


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
    json = PacketCodec.getString(in);
    try {
      JSONObject jsonObject = new JSONObject(json);
      int launch_type_val = jsonObject.getInt("launch_type");
      try {
        // An ordinal outside 0..2, for example 3, throws here and is rethrown as a JSONException,
        // so the decode returns false.
        launchType = IdcCmd_LaunchType.values()[launch_type_val];
      } catch (Exception e) {
        throw new JSONException("invalid launch_type val: " + launch_type_val);
      }
      action = jsonObject.getString("action");
      if(!Strings.hasText(action)) {
        throw new JSONException("null action");
      }
      // extra_str is optional and comes back null when absent.
      extraStr = jsonObject.optString("extra_str", null);

    }
    catch (JSONException e) {
      LogEx.e(tag(), "JSONException: " + e);
      return false;
    }
    return true;
  }


  @Override
  public String param_toString() {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    return "launch type: " + launchType + ", action: ["+action+"], extra: ["+extraStr+"]";
  }

}
