/*
 * Header-holding base that the network request and response descriptors share.
 */
package com.alibaba.aliweex.interceptor.network;

import com.alibaba.aliweex.interceptor.AbsHeadersDescriptor;

class ANetHeaderDescriptor extends AbsHeadersDescriptor {

}
