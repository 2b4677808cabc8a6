package com.taobao.hotpatch.patch;

/**
 * 补丁无感知接口
 */
public interface INoHookPatch {
}
