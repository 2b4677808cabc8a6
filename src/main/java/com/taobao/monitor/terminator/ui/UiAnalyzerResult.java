/*
 * Holds an immutable pair of a short result name and a longer description from UI analysis;
 * UiAnalyzerResultGroup treats a non-empty name as a real finding.
 */
package com.taobao.monitor.terminator.ui;

public class UiAnalyzerResult {

    private final String name;

    private final String description;

    public UiAnalyzerResult(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

}
