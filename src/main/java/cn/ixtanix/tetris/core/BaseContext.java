package cn.ixtanix.tetris.core;

/**
 * Context of a tetris list page (see {@link TetrisContext}); the adapters and view holders take it.
 */
public class BaseContext extends TetrisContext {
}
