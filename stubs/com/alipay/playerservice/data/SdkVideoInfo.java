package com.alipay.playerservice.data;

import java.util.List;

/** Stand-in for the wallet video SDK's stream description (see BasePlayerImpl): it holds no stream. */
public class SdkVideoInfo {
    public String getUpsRawData() { return null; }
    public void setSwitchMode(int mode) { }
    public BitStream getCurrentBitStream() { return null; }
    public void setCurrentBitStream(BitStream stream) { }
    public List<BitStream> getBitStreamList() { return null; }
    public void setUrl(String url) { }
    public void setExtraInfo(String extraInfo) { }
}
