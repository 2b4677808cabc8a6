package com.alipay.xmedia.videoeditor.api;

/** Stand-in for the wallet video editor SDK's entry (see APVideoEditor). */
public class APVideoEditService {
    public static APVideoEditor createVideoEditor(String business, String videoPath) {
        return new APVideoEditor();
    }
}
