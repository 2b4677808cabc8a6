/*
 * Declares no fields, methods or constructors of its own.
 */
package cn.ixtanix.tetris.core.config;

public class StyleType {

}
