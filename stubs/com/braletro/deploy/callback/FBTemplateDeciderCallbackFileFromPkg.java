// Stand-in for the cashier's dynamic-UI engine (birdnest, com.braletro; no registry serves it; an
// engine is not rebuilt): the callback that receives a file from a template package; no caller reads
// its members.
package com.braletro.deploy.callback;

public interface FBTemplateDeciderCallbackFileFromPkg {
}
