// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKSuggestionResult). Named by MKSearchListener only; the stand-in never makes one.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
