// Stand-in for the older security SDK's package-validity check (com.taobao.wireless.security.sdk): the type only; the stand-in manager offers no instance of it, so no package counts as checked valid.
package com.taobao.wireless.security.sdk.pkgvaliditycheck;

public interface IPkgValidityCheckComponent {

    boolean isPackageValid(String packagePath);
}
