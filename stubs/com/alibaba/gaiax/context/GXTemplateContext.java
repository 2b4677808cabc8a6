// Stand-in for the dynamic-UI engine's template context (com.alibaba.gaiax.context): passed to the views it styles; no templates run here.
package com.alibaba.gaiax.context;

public class GXTemplateContext {
}
