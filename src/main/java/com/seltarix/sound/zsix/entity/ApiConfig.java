/*
 * Holds the fixed base address and two relative endpoint paths that are joined to it to form
 * request addresses.
 */
package com.seltarix.sound.zsix.entity;

public class ApiConfig {
    public final static String baseUrl = "http://203.0.113.1/m/";
    public final static String getPolicyInfo = "api/getPolicyInfo";
    public final static String queryConfigByKey = "api/queryConfigByKey";
}
