// Stand-in for Baidu Map SDK's OverlayOptions: base of things added to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
