/*
 * Empty marker interfaces tagging the generic banner model, view and presenter.
 */
package com.velnotor.onearch.adapter.component.banner.generic

interface GenericBannerContract {
    interface Model

    interface View

    interface Presenter
}
