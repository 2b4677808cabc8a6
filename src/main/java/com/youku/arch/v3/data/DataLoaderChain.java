package com.youku.arch.v3.data;

import java.util.List;

/**
 * Runs the loaders one after another; each loader calls proceed to pass on to the next.
 */
class DataLoaderChain<T> implements Chain<T> {

    private final List<DataLoader<T>> mLoaders;
    private final int mIndex;
    private final T mParam;

    DataLoaderChain(List<DataLoader<T>> loaders, int index, T param) {
        mLoaders = loaders;
        mIndex = index;
        mParam = param;
    }

    @Override
    public T getParam() {
        return mParam;
    }

    @Override
    public void proceed() {
        if (mIndex < mLoaders.size()) {
            mLoaders.get(mIndex).process(new DataLoaderChain<>(mLoaders, mIndex + 1, mParam));
        }
    }
}
