/*
 * This is an abstract base whose only member is a static dispatch hook field.
 */
package cn.ixtanix.commonbusiness.seatbiz.view.svgview.core.helper.parser.adapter;

import com.alibaba.surgeon.bridge.ISurgeon;

public abstract class SVGColorProvider {
    private static transient ISurgeon $surgeonFlag;
}
