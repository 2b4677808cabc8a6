package cn.ixtanix.issue.net;

import java.io.Serializable;

/** The gateway's answer to the hot-discussion (issue) request; its handler reads no field of it. */
public class IssueResponse implements Serializable {
}
