// Stand-in for Baidu Map SDK's UiSettings: gesture switches, ignored.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {
    }
}
