/*
 * Checks the answers Nonnegative.Checker gives for constant values: ALWAYS for zero, and NEVER for
 * negatives and for anything that is not a number.
 */
package javax.annotation;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.annotation.meta.When;

import org.junit.Test;

public class NonnegativeTest {
    private final Nonnegative.Checker checker = new Nonnegative.Checker();

    @Test
    public void checkerJudgesConstants() {
        assertEquals(When.ALWAYS, checker.forConstantValue(null, 0));
        assertEquals(When.NEVER, checker.forConstantValue(null, -1));
        assertEquals(When.NEVER, checker.forConstantValue(null, -2L));
        assertEquals(When.NEVER, checker.forConstantValue(null, -0.5d));
        assertEquals(When.NEVER, checker.forConstantValue(null, "5"));
    }

    @Test
    public void wideAndDecimalNumbersKeepTheirSign() {
        // 2^31 would wrap to a negative int, and -0.5 would truncate to 0, so these results show
        // the sign is read without narrowing.
        assertEquals(When.ALWAYS, checker.forConstantValue(null, BigInteger.ONE.shiftLeft(31)));
        assertEquals(When.NEVER, checker.forConstantValue(null, new BigDecimal("-0.5")));
    }
}
