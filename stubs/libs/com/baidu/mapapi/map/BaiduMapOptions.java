// Stand-in for Baidu Map SDK's BaiduMapOptions: map creation options, ignored.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }
}
