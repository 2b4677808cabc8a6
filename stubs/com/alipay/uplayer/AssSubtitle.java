package com.alipay.uplayer;

/* Stand-in for the wallet player engine's subtitle line (its native player is not shipped; none arrives). */
public class AssSubtitle {
}
