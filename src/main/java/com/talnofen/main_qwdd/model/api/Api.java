/*
 * Server base address plus the numeric code treated as request success.
 */
package com.talnofen.main_qwdd.model.api;

/**
 * 服务器域名
 */
public interface Api {
    String APP_DOMAIN = "https://api.example";
    int RequestSuccess = 0;
}
