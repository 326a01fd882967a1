// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKShareUrlResult). Named by MKSearchListener only; the stand-in never makes one.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
