// Stand-in for Firebase datatransport's SchedulerConfig.Flag (not served by any registry): a device
// condition an upload job waits for.
package scheduling;

public enum ScheduleFlag {
    DEVICE_IDLE
}
