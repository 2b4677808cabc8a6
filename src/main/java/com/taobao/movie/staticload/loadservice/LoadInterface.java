package com.taobao.movie.staticload.loadservice;

import com.taobao.movie.staticload.download.CallBack;
import com.taobao.movie.staticload.versioncontrol.SoFileInfo;

import java.util.ArrayList;

/**
 * 1. 操作文件
 * 1.1 保存文件
 * 1.2 保存文件Info
 * 1.2 查询文件
 * 1.3 删除文件
 */
public interface LoadInterface {

    /**
     * @desc 保存文件Info文件
     */
    void saveSoInfo(SoFileInfo soFileInfo, String path);

    /**
     * @desc 保存文件
     */
    void unZipSoFile(SoFileInfo soFileInfo, String path);

    /**
     * @desc 查询 local主动查询文件是否存在
     * @Param SoFileInfo soFileInfo
     */
    boolean checkSoExist(SoFileInfo soFileInfo);

    /**
     * @desc 查询传入的每个SO
     * @param soFileInfos
     */
    void checkEverySo(ArrayList<SoFileInfo> soFileInfos);

    /**
     * @desc 通过md5进行检查版本更新
     */
    void doMd5CheckAndLoadSo(SoFileInfo soFileInfo, String di);

    /**
     * @desc 删除文件
     */

    void deleteLocalFileByType(int type);

    /**
     * 通过type去下载SO
     *
     * @param type
     * @param listener
     */
    void downSoFileByType(int type, CallBack listener);

    /**
     * 检查so是否存在
     * @param type
     * @param callBack
     */
    void checkSoExistByType(int type, CheckCallBack callBack);

    /**
     * 同步的
     * @param type return 返回的SOstatus
     * @return
     */
    SoStatusInfo checkSoExistByType(int type);

    /**
     * @param type
     */
    SoFileInfo getSoFileInfoByType(int type);

    /**
     * 通过type获取本地md5
     *
     * @param type
     * @return
     */
    String getMd5ByType(int type);

    /**
     * 通过名称检查so是否存在
     * @param starId
     * @param callBack
     */
    void checkSoExistByName(String starId, CheckCallBack callBack);

    /**
     * 通过名称去下载
     * @param starId
     * @param callBack
     */
    void downSoFileByName(String starId, CallBack callBack);

    /**
     * @param soFileInfo
     */
    void downSoFile(SoFileInfo soFileInfo);

    /**
     * @param info
     * @param onDownloadInfo
     */
    void downSoFileWithCallback(SoFileInfo info, CallBack onDownloadInfo);

    /**
     * 加载so
     * @param soFileInfo
     * @param sync
     */
    void loadSo(SoFileInfo soFileInfo, boolean sync);

    /**
     * 注册下载回调
     * @param type
     * @param mListener
     * @param doAfterDownload
     */
    void registerDownloadSoFileByType(int type, DownloadCallBack mListener, int doAfterDownload);

    /**
     * @param mType
     */
    void unRegisterSoFileByType(int mType);

    /**
     * @desc 添加下载进度的回调
     * @Param mType
     * @Param callBack
     */
    void addProgressListener(int mType, DownloadCallBack callBack);
}
