package cn.ixtanix.channel.atmosphere;

import java.io.Serializable;

/**
 * The atmosphere a channel page's top section carries: its type, its colour (the search button's
 * colour), a picture and a lottie animation.
 */
public class AtmosphereVO implements Serializable {

    private static final long serialVersionUID = 1L;

    public int type;
    public String color;
    public String img;
    public String lottie;
}
