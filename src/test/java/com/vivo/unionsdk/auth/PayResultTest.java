/*
 * Checks that UnionSdkManager.onPayResult passes the code and order to the callback given with it.
 * The success, failure and result-code paths each accept a null order without throwing.
 */
package com.vivo.unionsdk.auth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vivo.unionsdk.open.OrderResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultTest {
    @Test
    public void aPayResultReachesTheGamesCallbackAndANullResultDoesNotCrash() {
        UnionSdkManager manager = UnionSdkManager.getInstance();
        List<String> seen = new ArrayList<>();
        OrderResultInfo order = new OrderResultInfo.Builder().transNo("T1").build();

        // -1 and T1 reach the callback unchanged, giving the entry -1:T1.
        manager.onPayResult(-1, order, (code, info) -> seen.add(code + ":" + info.getTransNo()));
        // These calls carry no callback, so the list keeps its single entry.
        manager.onPaySuccess(null, false);
        manager.onPayFailed(null, true, false);
        manager.onPayResultCode(null, "7", false);

        assertEquals("[-1:T1]", seen.toString());
    }
}
