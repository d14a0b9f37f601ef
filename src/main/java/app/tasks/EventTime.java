package app.tasks;

import media.Timeline;

/**
 * When an analytics event happened: the timeline and the media period it belongs to.
 */
public final class EventTime {
    public final long realtimeMs;
    public final Timeline timeline;
    public final Object periodId;

    public EventTime(long realtimeMs, Timeline timeline, Object periodId) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
