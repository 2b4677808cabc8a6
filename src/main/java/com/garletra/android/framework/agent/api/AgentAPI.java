package com.garletra.android.framework.agent.api;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON message exchanged with the FIDO service; fields keep their short wire names.
 */
public class AgentAPI {
  //client payload
  @Expose
  @SerializedName("e")
  public JsonObject params;

  public static enum OpType{
    OSTP,
    MFAC,
    NotifyResult
  }
  //uaf operation type
  @Expose
  @SerializedName("d")
  public String opType;

  @Expose
  @SerializedName("f")
  public JsonObject result;

  @Expose
  @SerializedName("a")
  public String version;

  @Expose
  @SerializedName("b")
  public String appId;

  @Expose
  @SerializedName("c")
  public String data;
  public AgentAPI() {
    this.version = "0.1";
  }
}
