/*
 * Wraps one arbitrary value as an event object that is marked Serializable.
 */
package com.alibaba.pictures.richtext.sdk.func

import java.io.Serializable

class Event(val any: Any) : Serializable
