// Stand-in for the UI-toolkit image plug-in's request (com.taobao.power_image.request): a = the request's extras (the "src" url), c = width, d = height.
package com.taobao.power_image.request;

import java.util.Map;

public class PowerImageRequestConfig {
    public Map<String, Object> a;
    public int c;
    public int d;
}
