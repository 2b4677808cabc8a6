/*
 * Serializable settings record for one named cache block: its size and whether it is compressed,
 * encrypted and removable. The fields are public and mutable, so they can be set one by one after
 * the no-argument constructor or all at once through the full constructor.
 */
package anetwork.network.cache;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.Serializable;

public class CacheBlockConfig implements Serializable{
    /**
     * A fixed serialVersionUID keeps configs serialized earlier readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -2567271693706129850L;
    public String blockName;
    public long blockSize;
    public boolean isCompress;
    public boolean isEncrypt;
    public boolean isRemovable;
    
    public CacheBlockConfig() {
        
    }
    
    public CacheBlockConfig(String blockName, long blockSize,
            boolean isCompress, boolean isEncrypt, boolean isRemovable) {
        super();
        this.blockName = blockName;
        this.blockSize = blockSize;
        this.isCompress = isCompress;
        this.isEncrypt = isEncrypt;
        this.isRemovable = isRemovable;
    }

    @Override
    public String toString() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return "CacheBlockConfig [blockName=" + blockName + ", blockSize=" + blockSize + ", isCompress="
                + isCompress + ", isEncrypt=" + isEncrypt + ", isRemovable=" + isRemovable + "]";
    }
    
    
    
}
