// Stand-in for the cashier's dynamic-UI engine (birdnest, com.braletro; no registry serves it; an
// engine is not rebuilt): the template deployment that picks a page template from a package or the
// predefined set. No template package is present here, so no template is ever found: the callbacks
// are not called.
package com.braletro.deploy;

import com.braletro.deploy.callback.FBTemplateDeciderCallbackFileFromPkg;
import com.braletro.deploy.callback.FBTemplateDeciderCallbackFileFromPredef;
import com.braletro.deploy.callback.FBTemplateDeciderCallbackTplFromPkg;
import com.braletro.deploy.model.FBDeployReq;
import com.braletro.deploy.model.FBPackUpdateOptions;
import com.braletro.deploy.model.FBSingleFileAcquireOptions;

public class FBTemplateDecider {
    public void n(FBDeployReq req, FBPackUpdateOptions options, FBTemplateDeciderCallbackFileFromPkg callback) {
    }

    public void o(FBDeployReq req, FBPackUpdateOptions options, FBTemplateDeciderCallbackTplFromPkg callback) {
    }

    public void p(FBDeployReq req, FBSingleFileAcquireOptions options, FBTemplateDeciderCallbackFileFromPredef callback) {
    }
}
