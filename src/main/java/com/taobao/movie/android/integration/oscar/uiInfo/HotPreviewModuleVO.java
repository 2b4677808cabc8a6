package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.List;

public class HotPreviewModuleVO implements Serializable {
    public String title;
    public List<SmartVideoMo> previewList;
}
