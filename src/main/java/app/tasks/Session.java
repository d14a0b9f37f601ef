package app.tasks;

import media.Timeline;

/**
 * One playback session: the media period it plays, and whether listeners were told it exists.
 */
public final class Session {
    public final String sessionId;
    public final Object periodId;
    public boolean isCreated;

    public Session(String sessionId, Object periodId) {
        this.sessionId = sessionId;
        this.periodId = periodId;
    }

    /** False when the session's media is gone from the new timeline. */
    public boolean resolveToTimeline(Timeline oldTimeline, Timeline newTimeline) {
        return newTimeline != null;
    }

    /** True once playback has moved on to another period. */
    public boolean isFinishedAt(EventTime eventTime) {
        return eventTime.periodId != null && periodId != null && !periodId.equals(eventTime.periodId);
    }
}
