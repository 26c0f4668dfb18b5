package com.ixreren.antworker.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * GPSService keeps a location fix only when getDistance from the last kept one (longitude first,
 * in metres) reaches the server's gap.
 */
public class GetJuLiUtilsTest {

    @Test
    public void distanceIsInMetresWithLongitudeFirst() {
        // One degree along a meridian, and along the equator, on a 6378137 m sphere.
        assertEquals(111319.4908, GetJuLiUtils.getDistance(116.0, 39.0, 116.0, 40.0), 0);
        assertEquals(111319.4908, GetJuLiUtils.getDistance(0.0, 0.0, 1.0, 0.0), 0);
        // One degree of longitude at 60 degrees north is about half of that.
        assertEquals(55659.2156, GetJuLiUtils.getDistance(0.0, 60.0, 1.0, 60.0), 0);
        assertEquals(0.0, GetJuLiUtils.getDistance(116.397, 39.909, 116.397, 39.909), 0);
    }
}
