package com.alibaba.emas.publish;

/**
 * 联合发布请求
 */
public class EmasPublishCombineRequest {
}
