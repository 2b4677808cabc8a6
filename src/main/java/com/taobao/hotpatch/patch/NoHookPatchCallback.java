/*
 * Reports a patch's result only from how many callbacks its parameter carries, without invoking
 * any of them.
 */
package com.taobao.hotpatch.patch;

/**
 * 一个补丁可能含有多个补丁类
 */
public class NoHookPatchCallback {

    private INoHookPatch hook = null; // 该补丁类

    protected NoHookPatchCallback(INoHookPatch hook) {
        this.hook = hook;
    }

    /**
     * 汇总一个补丁的结果：只要含有补丁类即视为成功
     * @param param 补丁参数
     * @return 补丁结果
     */
    protected static final PatchResult executeAll(PatchParam param) {
        PatchResult result = null;
        boolean exist = false;
        // The loop only tests for a non-empty array: zero callbacks give ALL_PATCH_FAILED, one or
        // more give NO_ERROR, and a null array throws NullPointerException here.
        for (int i = 0; i < param.callbacks.length; i++) {
            exist = true;
        }
        if (!exist) {
            // 没有补丁类
            result = new PatchResult(true, PatchResult.ALL_PATCH_FAILED, "All patch classes excute failed");
        } else {
            // 至少有1个补丁类
            result = new PatchResult(true, PatchResult.NO_ERROR, "");
        }
        return result;
    }
}
