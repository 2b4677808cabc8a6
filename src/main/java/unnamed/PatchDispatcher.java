/*
 * Applies hot patches. runPatches treats each callback in the PatchParam as a PatchDispatcher and
 * applies them in order, and each applyPatch lets the wrapped IPatch handle the parameters before
 * PatchHookBinder binds its hooks. A failure in one patch is printed and does not stop the others.
 */
package unnamed;

import com.taobao.hotpatch.patch.IPatch;
import com.taobao.hotpatch.patch.PatchParam;
import com.taobao.hotpatch.patch.PatchResult;

public class PatchDispatcher {

    private IPatch patch;

    public PatchDispatcher(IPatch patch) {
        this.patch = patch;
    }

    public static final PatchResult runPatches(PatchParam args) {
        // Starts as true, so an empty callbacks array also yields ALL_PATCH_FAILED.
        boolean allPatchExcuteFailed = true;
        for (int i = 0; i < args.callbacks.length ; i++) {
            try {
                ((PatchDispatcher) args.callbacks[i]).applyPatch(args);
                allPatchExcuteFailed = false;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // One success is enough for NO_ERROR. For example, three callbacks where two throw still
        // report NO_ERROR.
        if (allPatchExcuteFailed) {
            return new PatchResult(true, PatchResult.ALL_PATCH_FAILED, "All patch classes excute failed");
        } else {
            return new PatchResult(true, PatchResult.NO_ERROR, "");
        }
    }

    protected void applyPatch(PatchParam args) throws Throwable {
        // This check is false only for a null argument, in which case nothing is applied and no
        // exception is thrown.
        if (args instanceof PatchParam) {
            doPatch(args);
        }
    }

    /**
     * 加载补丁，并绑定相应的hook
     */
    protected void doPatch(PatchParam param) throws Throwable {
        // The patch handles the parameters before its hooks are bound.
        patch.handlePatch(param);
        PatchHookBinder binder = new PatchHookBinder(patch);
        binder.applyPatch();
    }

}
