package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import java.util.Random;

/**
 * Random draws for the ad slot choices and show rates.
 */
public final class Util {
    private static final Random RANDOM = new Random();

    /**
     * A uniform draw from 0 to bound - 1, so a draw under half the bound splits two slots evenly.
     */
    public static int getRandom(int bound) {
        // Throws IllegalArgumentException when bound is zero or negative; for example, a bound of
        // 100 gives 0 to 99.
        return RANDOM.nextInt(bound);
    }
}
