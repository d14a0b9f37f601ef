/*
 * Checks that CrashGuard marks a handled failure per object and per class. After handle,
 * isDisabled is true for that object only; after handleThrowable, isCrashing is true for that
 * class.
 */
package guard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashGuardTest {

    /**
     * A private empty class keeps the class-level mark away from any class that other tests use.
     */
    private static final class Guarded {
    }

    @Test
    public void handledObjectOrClassIsMarkedCrashingAndOthersAreNot() {
        Object crashed = new Object();
        Object other = new Object();
        // Asserting false first proves that handle sets the mark and that it was not already set.
        assertFalse(CrashGuard.isDisabled(crashed));
        CrashGuard.handle(crashed, new IllegalStateException("boom"));
        assertTrue(CrashGuard.isDisabled(crashed));
        assertFalse(CrashGuard.isDisabled(other));

        assertFalse(CrashGuard.isCrashing(Guarded.class));
        CrashGuard.handleThrowable(Guarded.class, new RuntimeException());
        assertTrue(CrashGuard.isCrashing(Guarded.class));
    }
}
