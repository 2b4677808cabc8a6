package anetwork.channel.entity;

/** How a request is carried: plain HTTP or a SPDY session. */
public enum ConnTypeEnum {
    HTTP, SPDY
}
