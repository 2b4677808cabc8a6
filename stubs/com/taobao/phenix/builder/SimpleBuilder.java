// Stand-in helper of the image pipeline's builders (com.taobao.phenix.builder): holds the component the app sets, else a default.
package com.taobao.phenix.builder;

public class SimpleBuilder<T> implements Builder<T> {
    private final T fallback;
    private T component;

    public SimpleBuilder(T fallback) {
        this.fallback = fallback;
    }

    @Override
    public synchronized T build() {
        return component != null ? component : fallback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized Builder<T> with(Object component) {
        this.component = (T) component;
        return this;
    }

    /** Sets the component. */
    public Builder<T> b(T component) {
        return with(component);
    }

    /** Builds the component. */
    public T b() {
        return build();
    }
}
