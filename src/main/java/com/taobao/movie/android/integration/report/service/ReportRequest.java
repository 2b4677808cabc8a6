/*
 * Declares no fields or methods, and being final it cannot be subclassed.
 */
package com.taobao.movie.android.integration.report.service;

public final class ReportRequest {
}
