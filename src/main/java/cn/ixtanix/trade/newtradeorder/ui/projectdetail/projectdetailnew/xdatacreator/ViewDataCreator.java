/*
 * Contract for objects that turn data from an IModelResProvider into a typed list of view items.
 * The list may be null; each creator also supplies a name.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider;

import java.util.List;

import unnamed.TypedItem;

public interface ViewDataCreator<T> {

    @Nullable
    List<TypedItem<T>> create(@NonNull IModelResProvider provider);

    String sortName();
}
