// Stand-in for the cashier's dynamic-UI engine (birdnest, com.braletro; no registry serves it; an
// engine is not rebuilt): the options of a package update; no caller reads its members.
package com.braletro.deploy.model;

public class FBPackUpdateOptions {
}
