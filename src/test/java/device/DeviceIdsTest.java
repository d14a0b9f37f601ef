/*
 * Checks that getInstallId returns a canonical UUID string and returns the same value on a second
 * call.
 */
package device;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void installIdIsOneRandomUuidKeptForTheProcess() {
        String id = DeviceIds.getInstallId();
        // UUID.toString gives the lowercase hyphenated form, so the round trip matches only if the
        // id is already in that form.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, DeviceIds.getInstallId());
    }
}
