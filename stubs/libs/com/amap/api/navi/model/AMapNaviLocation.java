// Stand-in for the navigation renderer's location update (com.amap.api.navi.model); this build never sends one.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
