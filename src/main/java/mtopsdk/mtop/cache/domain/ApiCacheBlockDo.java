/*
 * Serializable settings for one named cache container: its size limit and three flags for whether
 * stored content is compressed, encrypted or removable.
 */
package mtopsdk.mtop.cache.domain;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.io.Serializable;

public class ApiCacheBlockDo  implements Serializable{

    private static final long serialVersionUID = 1114863984110837587L;

    /**
     * 数据容器名称
     */
    public String  blockName;

    /**
     * 该数据容器中最大的size
     */
    public long    blockSize;


    public boolean isCompress;  //容器内容是否需要解压缩
    public boolean isEncrypt;  //容器内容是否需要解密
    public boolean isRemovable;//是否可以删除


    @Override
    public String toString() {
	H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
	// The printed label is ApiCacheBlock rather than the class name, so log searches must use that
	// text.
	return "ApiCacheBlock [blockName=" + this.blockName
		+ ", blockSize=" + this.blockSize + ", isCompress="
		+ this.isCompress + ", isEncrypt=" + this.isEncrypt
		+ ", isRemovable=" + this.isRemovable + "]";
    }


}
