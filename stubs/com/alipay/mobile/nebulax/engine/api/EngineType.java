// Stand-in for the mini-app container (Nebula-X engine): the kinds of render engine.
package com.alipay.mobile.nebulax.engine.api;

public enum EngineType {
    WEB, CUBE
}
