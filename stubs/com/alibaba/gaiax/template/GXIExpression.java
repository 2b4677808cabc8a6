// Stand-in for the dynamic-UI engine's expression (com.alibaba.gaiax.template).
package com.alibaba.gaiax.template;

public interface GXIExpression {
}
