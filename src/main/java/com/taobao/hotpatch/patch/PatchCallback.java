/*
 * Runs every patch class of one patch: executeAll casts each entry of the parameter's callbacks to
 * PatchCallback and calls handle, which forwards the parameter to the wrapped IPatch's
 * handlePatch. A failing patch class is printed and skipped, so the combined result is a failure
 * only when no class succeeded.
 */
package com.taobao.hotpatch.patch;

/**
 * 补丁回调器（Patch Callback Class）
 * 一个补丁可能含有多个补丁类
 * 用来执行一个补丁的全部补丁类
 */
class PatchCallback {

    private IPatch patch = null; // 该补丁类

    protected PatchCallback(IPatch patch) {
        this.patch = patch;
    }

    /**
     * 执行一个补丁
     * @param param 补丁参数
     * @return 补丁结果
     */
    protected static final PatchResult executeAll(PatchParam param) {
        PatchResult result = null;
        boolean exist = false;
        for (int i = 0; i < param.callbacks.length; i++) {
            try {
                PatchCallback callback = (PatchCallback)param.callbacks[i];

                // 处理每个补丁类
                callback.handle(param);
                exist = true;
            } catch (Throwable e) {
                // A failed cast or a throwing patch class stops only this entry, and the loop goes
                // on with the next one.
                e.printStackTrace();
            }
        }
        if (!exist) {
            // 全部失败
            result = new PatchResult(true, PatchResult.ALL_PATCH_FAILED, "All patch classes excute failed");
        } else {
            // 至少有1个成功
            result = new PatchResult(true, PatchResult.NO_ERROR, ""); 
        }
        return result;
    }

    protected void handle(PatchParam param) throws Throwable {
        if (param instanceof PatchParam) {
            // 调用补丁类
            invokePatch(param);
        }
    }

    protected void invokePatch(PatchParam param) throws Throwable {
        patch.handlePatch(param);
    }
}
