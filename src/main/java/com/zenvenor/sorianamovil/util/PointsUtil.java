/*
 * Converts a money amount to points at eight points per whole unit.
 */
package com.zenvenor.sorianamovil.util;

public class PointsUtil {

    public static final int POINTS_TO_MONEY_RATIO = 8;

    public static int convertMoneyToPoints(Double monetaryValue) {
        // intValue truncates first, so 12.9 gives 12 * 8 = 96.
        return (monetaryValue.intValue()) * POINTS_TO_MONEY_RATIO;
    }

    public static int convertMoneyToPoints(int monetaryAmount) {
        return monetaryAmount * POINTS_TO_MONEY_RATIO;
    }
}
