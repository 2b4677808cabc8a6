/*
 * Header-holding base for image request descriptors in this package.
 */
package com.alibaba.aliweex.interceptor.phenix;

import com.alibaba.aliweex.interceptor.AbsHeadersDescriptor;

class PhenixHeadersDescriptor extends AbsHeadersDescriptor {

}
