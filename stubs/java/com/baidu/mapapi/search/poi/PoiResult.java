/*
 * Stand-in for the Baidu search SDK's PoiResult, which is not served here (the app only names it
 * in its listener; no nearby/city search is made).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {
}
