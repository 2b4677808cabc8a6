package com.taobao.downloader.download.impl;

/**
 * Downloader for requests that ask for the system download service (strategy 1). The files are
 * fetched over HTTP in this process as by HUCDownloader, with the same result codes.
 */
public class DMDownloader extends HUCDownloader {
}
