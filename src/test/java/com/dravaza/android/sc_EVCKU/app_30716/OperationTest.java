/*
 * Operation computes its result when constructed: '+' adds, '*' and 'x' both multiply, and any
 * other operator, such as '-', leaves 0.
 */
package com.dravaza.android.sc_EVCKU.app_30716;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OperationTest {

    @Test
    public void addsMultipliesAndLeavesZeroForOtherOperators() {
        assertEquals(10, new Operation(7, 3, '+').result);
        assertEquals(21, new Operation(7, 3, '*').result);
        assertEquals(21, new Operation(7, 3, 'x').result);
        assertEquals(0, new Operation(7, 3, '-').result);
    }
}
