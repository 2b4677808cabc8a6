/*
 * Gives uploader settings for a fixed instance type, reading the app key and domain from whatever
 * getConfig returns for the subclass's environment and that type.
 */
package unnamed;

import com.brinoro.export.IUploaderEnvironment;
import com.brinoro.export.UploaderGlobal;

/**
 * 上传基础配置
 */
public abstract class BaseUploaderEnvironment implements IUploaderEnvironment {
    private final int instanceType;

    public BaseUploaderEnvironment(int instanceType) {
        this.instanceType = instanceType;
    }

    @Override
    @Deprecated
    public abstract int getEnvironment();

    /**
     * Passes getEnvironment() and the stored instance type to UploaderGlobal.b on every call, so
     * getAppKey and getDomain each make a fresh call.
     */
    public ResultInfo getConfig(){
        return UploaderGlobal.b(getEnvironment(), instanceType);
    }

    @Deprecated
    @Override
    public final String getAppKey() {
        return getConfig().message;
    }

    @Deprecated
    @Override
    public final String getDomain() {
        return getConfig().actionText;
    }

    @Override
    public final int getInstanceType() {
        return instanceType;
    }
}
