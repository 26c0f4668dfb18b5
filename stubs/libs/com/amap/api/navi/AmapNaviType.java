// Stand-in for the navigation renderer's travel mode (com.amap.api.navi).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
