/*
 * View for the IP store entrance item. It looks up an image view and a text view once, at
 * construction. On bindView it loads the bean's headPic into the image and puts the bean's
 * subTitle into the text. Like the presenter, the itemView getter and bindView each hand off to
 * the companion's surgeon when InstrumentAPI.support accepts their key, and then skip their normal
 * body.
 */
package com.alibaba.pictures.bricks.component.ipstore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.view.AbsView
import com.alibaba.pictures.bricks.util.setTextOrVisibility
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class IPStoreEntranceView(itemView: View) :
    AbsView<GenericItem<ItemValue>, IPStoreEntranceModel, IPStoreEntrancePresent>(
        itemView), IPStoreEntranceContract.View {

    val itemView: View = itemView
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as View
            }
            return field
        }
    /**
     * Both lookups run during construction, so the layout passed in must contain both ids.
     * Otherwise the null result fails the non-null property type.
     */
    private val mPicImg: ImageView = itemView.findViewById(R.id.pioneer_feed_ipstore_entrance_img)
    private val mTv: TextView = itemView.findViewById(R.id.pioneer_feed_ipstore_entrance_tv)

    override fun bindView(item: GenericItem<ItemValue>, bean: IPStoreEntranceBean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf(this, item, bean))
            return
        }
        // These are drawable resource ids, not URLs. They are passed to loadinto together with the
        // headPic address.
        val defaultPicUrl = R.drawable.bricks_transparent_bg
        val errorPicUrl = R.drawable.img_bg_ip_banner_title
        ImageLoaderProviderProxy.loadinto(bean.headPic, mPicImg, defaultPicUrl, errorPicUrl)

        // INVISIBLE, unlike GONE, keeps the text view's space in the layout when the helper hides
        // it, so the item's size stays the same.
        mTv.setTextOrVisibility(bean.subTitle, View.INVISIBLE)

    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
