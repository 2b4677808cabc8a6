package com.taobao.movie.statemanager.loader;

import android.content.Context;

/**
 * SimpleStateRepository, 承载了默认的IState的存储和管理功能。
 * 在不需要特殊定制之处，可直接使用该类。
 * <p>
 * 功能点如下：
 * <ul>
 * <li>承载了IState对象</li>
 * <li>管理了IState对象的生命周期 </li>
 * <li>提供了IState对象的便捷调用</li>
 * </ul>
 */
public class SimpleStateRepository extends StateRepository {
    /**
     * Adds nothing to StateRepository. The context is passed up, but the parent does not keep it.
     */
    public SimpleStateRepository(Context context) {
        super(context);
    }
}
