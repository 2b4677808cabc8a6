package cn.ixtanix.tetris.core;

import com.taobao.android.dinamicx.DinamicXEngine;

/**
 * Page context of a v2 tetris list: gives the dynamic-UI engine that renders its template sections
 * (null when the page has none).
 */
public interface IContext {

    DinamicXEngine getDXEngine();
}
