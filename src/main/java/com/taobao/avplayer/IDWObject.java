/*
 * Declares an empty interface whose only effect is making implementers Serializable.
 */
package com.taobao.avplayer;

import java.io.Serializable;

public abstract interface IDWObject extends Serializable {
}
