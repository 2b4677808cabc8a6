/*
 * Declares two no-argument boolean queries, checkAbPioneerTest and checkAbPioneerTestResult.
 */
package com.alibaba.pictures.bricks.home;

public interface ICheckAbPioneer {
    boolean checkAbPioneerTest();

    boolean checkAbPioneerTestResult();
}
