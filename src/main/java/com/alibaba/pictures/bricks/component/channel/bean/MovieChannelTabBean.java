/*
 * Serializable holder for a single list of tab strings.
 */
package com.alibaba.pictures.bricks.component.channel.bean;

import java.io.Serializable;
import java.util.List;

public class MovieChannelTabBean implements Serializable {

    public List<String> tabs;
}
