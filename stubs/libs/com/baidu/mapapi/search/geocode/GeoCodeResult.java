// Stand-in for Baidu Map SDK's GeoCodeResult: a forward geocode answer (never made here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
