package com.welvizo.magicsoccer.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的 double 运算 (BigDecimal), so that e.g. 0.1 + 0.2 gives 0.3.
 */
public class DoubleUtil {
    /** Scale of {@link #divide(double, double)}. */
    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // valueOf uses the double's shortest decimal string, so 0.1 is exactly 0.1 and not its
        // binary expansion.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** Boxed, since callers take {@code .intValue()} of it. */
    public static Double mul(double v1, double v2) {
        // Converting back to double can lose digits again for long products.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double divide(double v1, double v2) {
        return divide(v1, v2, DEF_DIV_SCALE);
    }

    /** v1 / v2 rounded half-up to scale decimals. */
    public static double divide(double v1, double v2, int scale) {
        // A v2 of 0 throws ArithmeticException; divide(2, 3) gives 0.6666666667 at the default
        // scale.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
