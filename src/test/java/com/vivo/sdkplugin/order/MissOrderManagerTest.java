/*
 * Checks that MissOrderManager parses a JSON array of missed orders and hands the resulting
 * OrderResultInfo list to its MissOrderEventHandler in one call. Afterwards those orders count as
 * pending when looked up by order number. Input that is not JSON, or an empty array, reaches the
 * handler no more.
 */
package com.vivo.sdkplugin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissOrderManagerTest {

    /** Each order's fields sit under blank hidden keys, so one "" value gives both order numbers. */
    @Test
    public void missedOrdersParsedFromBlankKeysReachHandlerAndArePendingUntilMatched() {
        // Each handler call appends its whole list, so the size counts calls, not orders.
        final List<List<OrderResultInfo>> handled = new java.util.ArrayList<>();
        MissOrderManager manager = new MissOrderManager(RuntimeEnvironment.getApplication(), new MissOrderEventHandler() {
            @Override
            public void process(List<OrderResultInfo> orders) {
                handled.add(orders);
            }
        });
        // Before any results arrive, nothing is pending.
        assertFalse(manager.containsAnyPending(Collections.singletonList("T1")));

        // Each element sets only the "" key, yet that single value must fill both the trans number
        // and the CP order number.
        manager.handleOrderResults("[{\"\":\"T1\"},{\"\":\"T2\"}]");

        assertEquals(1, handled.size());
        List<OrderResultInfo> orders = handled.get(0);
        assertEquals(2, orders.size());
        assertEquals("T1", orders.get(0).getTransNo());
        assertEquals("T2", orders.get(1).getCpOrderNumber());
        // One match is enough: "X" is unknown but "T2" is pending.
        assertTrue(manager.containsAnyPending(Arrays.asList("X", "T2")));
        assertFalse(manager.containsAnyPending(Collections.singletonList("X")));

        // Neither call throws, and neither reaches the handler, so its size stays 1.
        manager.handleOrderResults("not json");
        manager.handleOrderResults("[]");
        assertEquals(1, handled.size());
    }
}
