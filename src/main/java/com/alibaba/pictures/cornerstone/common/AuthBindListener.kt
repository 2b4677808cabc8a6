/*
 * Declares an abstract class with no members, usable only as a base type.
 */
package com.alibaba.pictures.cornerstone.common

abstract class AuthBindListener {

}
