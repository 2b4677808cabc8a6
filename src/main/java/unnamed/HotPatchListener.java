package unnamed;

/**
 * Both outcomes are only logged, under the same tag used for the patch query.
 */
final class HotPatchListener implements PatchStatusListener {
    @Override
    public void onSuccess() {
        LogUtils.logInfo("android_movie_hotpatch", "onSuccess");
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.logInfo("android_movie_hotpatch", "onError" + i + "," + s);
    }
}
