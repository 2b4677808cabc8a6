package com.alibaba.pictures.cornerstone.protocol

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dialog导航接口
 */
interface IDialogNav {

    /**
     * new一个Dialog实例
     * @param name String
     * @param args Bundle?
     * @param callback IDialogCallback? 关于DialogCallback的用法，请参考: [IDialogCallback]
     * */
    fun newDialog(name: String, args: Bundle?, callback: IDialogCallback?): DialogFragment?

    /**
     * 打开一个Dialog
     * @param fm FragmentManager
     * @param name String
     * @param args Bundle?
     * @param callback IDialogCallback? 关于DialogCallback的用法，请参考: [IDialogCallback]
     * */
    fun openDialog(fm: FragmentManager, name: String, args: Bundle?, callback: IDialogCallback?): DialogFragment?

}
