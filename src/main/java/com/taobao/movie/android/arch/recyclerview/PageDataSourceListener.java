/*
 * Describes a paged list source: item ids, whether another page exists, a preload offset, a
 * loading placeholder item, and synchronous or asynchronous loading. Default methods forward to
 * static helpers in DefaultImpls. Each helper reads a static ISurgeon field and asks
 * InstrumentAPI.support whether it handles that helper's string key. If it does, the helper
 * returns the dispatcher's result cast to the return type; otherwise it returns a built-in
 * fallback.
 */
package com.taobao.movie.android.arch.recyclerview;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分页数据源，分页加载更多。
 *
 * <p>{@link #loadDataSource()}：同步加载。</p>
 * <p>{@link #loadDataSourceAsync()}：异步加载。</p>
 */
public interface PageDataSourceListener {

    @NotNull
    String[] getItemsId();

    boolean hasNextPage();

    /**
     * Resolves to 0 unless the dispatcher handles key "1".
     */
    default int preLoadPageOffset() {
        return DefaultImpls.preLoadPageOffset(this);
    }

    @NotNull
    default RecyclerItem getItem() {
        return DefaultImpls.getItem(this);
    }

    /**
     * May return null, which is also the helper fallback, so callers must check.
     */
    @Nullable
    List<RecyclerItem> loadDataSource();

    /**
     * Does nothing by default unless the dispatcher handles key "4".
     */
    default void loadDataSourceAsync() {
        DefaultImpls.loadDataSourceAsync(this);
    }

    /**
     * 默认实现，可被热修复框架通过 $surgeonFlag 拦截
     */
    final class DefaultImpls {
        /**
         * Each helper copies this into a local, so the support check and the dispatch use the same
         * instance.
         */
        private static transient ISurgeon $surgeonFlag;

        @NotNull
        public static String[] getItemsId(@NotNull PageDataSourceListener listener) {
            ISurgeon surgeon = $surgeonFlag;
            // The listener is passed as the only dispatch argument, and the result is cast to this
            // method's return type.
            if (InstrumentAPI.support(surgeon, "6")) {
                return (String[]) surgeon.surgeon$dispatch("6", new Object[]{listener});
            }
            // The fallback is a single id equal to the id of the placeholder item built in
            // getItem.
            return new String[]{"loading-page-1001"};
        }

        public static boolean hasNextPage(@NotNull PageDataSourceListener listener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                // The result is unboxed to boolean, so the dispatcher must return a non-null
                // Boolean.
                return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{listener});
            }
            return false;
        }

        public static int preLoadPageOffset(@NotNull PageDataSourceListener listener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Integer) surgeon.surgeon$dispatch("1", new Object[]{listener});
            }
            return 0;
        }

        @NotNull
        public static RecyclerItem getItem(@NotNull PageDataSourceListener listener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (RecyclerItem) surgeon.surgeon$dispatch("5", new Object[]{listener});
            }
            // The fallback placeholder has id "loading-page-1001", value 0 and the vertical
            // loading layout.
            return new RecyclerItem("loading-page-1001",
                    Integer.valueOf(0),
                    PageLoadingViewHolder.Companion.getLayoutVertical());
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public static List<RecyclerItem> loadDataSource(@NotNull PageDataSourceListener listener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (List<RecyclerItem>) surgeon.surgeon$dispatch("3", new Object[]{listener});
            }
            // Null here means no items were loaded.
            return null;
        }

        public static void loadDataSourceAsync(@NotNull PageDataSourceListener listener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{listener});
            }
        }
    }
}
