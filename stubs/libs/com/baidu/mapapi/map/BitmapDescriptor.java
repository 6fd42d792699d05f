// Stand-in for Baidu Map SDK's BitmapDescriptor: a marker icon, never drawn.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}
