package com.youku.arch.v3.page;

/**
 * A piece of page behaviour added to a fragment (auto load-more, tracking, ...); it is given the
 * fragment once the fragment has made its page.
 */
public interface IDelegate<T> {

    void setDelegatedContainer(T container);
}
