/*
 * Checks the device facts the anti-fraud code gathers, each read through the static
 * ContextHolder.context. The @After method clears that context so no test leaks it into another.
 * The tests cover the hex codec, battery facts taken from a sticky broadcast, and the uid,
 * static-field and system-property collectors. They also cover two content-provider id sources and
 * a bound-service id source that must unbind after its one answer.
 */
package com.vivo.mobilead.antifraud.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.vivo.mobilead.antifraud.codec.HexCodec;
import com.vivo.mobilead.antifraud.deviceid.ContentProviderSource;
import com.vivo.mobilead.antifraud.deviceid.CursorIdProvider;
import com.vivo.mobilead.antifraud.deviceid.ServiceBinderSource;
import com.vivo.mobilead.antifraud.identity.UidListener;
import com.vivo.mobilead.antifraud.report.ContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceFactsTest {

    @After
    public void clear() {
        ContextHolder.context = null;
    }

    @Test
    public void hexCodecInvertsTheBytesItDecodes() {
        // Each hex pair is decoded and then bit-inverted: 0x9e becomes 0x61, 'a', and 0x9d becomes
        // 0x62, 'b'.
        assertEquals("ab", HexCodec.decodeHex("9e9d"));
    }

    // Every action, extra key and map key is a hidden string, blank here: the sticky broadcast is
    // the one sent for action "", and the five facts collapse into the one key "".
    @Test
    public void batteryFactsUnderBlankHiddenKeysKeepTheLastExtraRead() {
        Application app = RuntimeEnvironment.getApplication();
        // Read before the context is set: with no context the status is an empty map.
        assertTrue(BatteryStatus.getBatteryStatus().isEmpty());
        ContextHolder.context = app;
        // Sticky, so the system keeps the intent and returns it to a later read instead of needing
        // a receiver already registered.
        app.sendStickyBroadcast(new Intent("").putExtra("", 3));
        assertEquals(Collections.singletonMap("", 3), BatteryStatus.getBatteryStatus());
    }

    // The shell commands and the uid name format are blank hidden strings: no command runs and the
    // name formats to "", so the listener hears nothing.
    @Test
    public void uidWithBlankHiddenCommandAndFormatIsNotReported() {
        ContextHolder.context = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<>();
        UidCollector.reportUid(new UidListener() {
            @Override
            public void onUid(String uid) {
                heard.add(uid);
            }
        });
        assertTrue(heard.isEmpty());
        // With the context set, the static-field collector and the property reader also come back
        // empty.
        assertTrue(StaticFieldCollector.collectStaticFields(true).isEmpty());
        assertTrue(SystemPropsReader.readProperties().isEmpty());
    }

    // The providers' URIs are blank hidden strings: no provider answers and the id is "".
    @Test
    public void idSourcesWithBlankHiddenUrisGiveNoId() {
        Application app = RuntimeEnvironment.getApplication();
        // Both sources give "" rather than null when nothing answers.
        assertEquals("", new CursorIdProvider(app).getIdentifier(500));
        assertEquals("", new ContentProviderSource(app).getIdentifier());
    }

    @Test
    public void theIdServiceIsUnboundOnceItHasAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Any bind to this component is answered with this binder; onTransact replies "id-" plus
        // the transaction code it was called with.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("", ""), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeString("id-" + code);
                return true;
            }
        });
        final String[] id = new String[1];
        // getIdentifier blocks until the service answers, but the connection callback arrives on
        // the main looper, so it runs on its own thread while the loop below idles the main looper
        // until that thread ends.
        Thread asker = new Thread(() -> id[0] = new ServiceBinderSource(app).getIdentifier());
        asker.start();
        while (asker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            asker.join(10);
        }
        // "id-3" shows the source used transaction code 3.
        assertEquals("id-3", id[0]);
        // Exactly one connection was unbound after the answer.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
