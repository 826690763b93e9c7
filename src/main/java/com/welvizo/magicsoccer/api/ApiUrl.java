/*
 * Holds the fixed server addresses: an HTTP API base and a WebSocket endpoint.
 */
package com.welvizo.magicsoccer.api;

public class ApiUrl {
    public static final String ZQMFURL = "https://api.backend.example/api/";
    public static final String WSURL="ws://api.backend.example:5201";

}
