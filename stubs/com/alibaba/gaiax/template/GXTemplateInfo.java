// Stand-in for the dynamic-UI engine's template description (com.alibaba.gaiax.template): no templates are loaded here.
package com.alibaba.gaiax.template;

public class GXTemplateInfo {
}
