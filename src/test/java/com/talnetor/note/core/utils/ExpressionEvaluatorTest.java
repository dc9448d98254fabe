/*
 * Checks ExpressionEvaluator.evaluate with zero tolerance: multiplication before addition,
 * subtraction and division grouped to the left, brackets, and decimal sums.
 */
package com.talnetor.note.core.utils;

import static org.junit.Assert.assertEquals;

import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

/** The amount calculator's arithmetic: precedence, left to right, brackets, exact decimals. */
public class ExpressionEvaluatorTest extends AppTest {

    @Test
    public void evaluatesAsWrittenArithmetic() {
        assertEquals(15.5, new ExpressionEvaluator().evaluate("12+3.5"), 0);
        assertEquals(7, new ExpressionEvaluator().evaluate("1+2*3"), 0);
        assertEquals(3, new ExpressionEvaluator().evaluate("10-4-3"), 0);
        // Left to right gives (8/2)/2 = 2; grouping to the right would give 8/(2/2) = 8.
        assertEquals(2, new ExpressionEvaluator().evaluate("8/2/2"), 0);
        assertEquals(9, new ExpressionEvaluator().evaluate("(1+2)*3"), 0);
        // Plain double addition of 0.1 and 0.2 gives 0.30000000000000004, so an exact 0.3 shows
        // evaluate does not simply add the two doubles.
        assertEquals(0.3, new ExpressionEvaluator().evaluate("0.1+0.2"), 0);
        assertEquals(0.3333333333333333, new ExpressionEvaluator().evaluate("1/3"), 0);
    }
}
