/*
 * Tracks one session per media period, keyed by a random UUID string in a LinkedHashMap that keeps
 * creation order, and which session is current. updateCurrentSession finds or creates the session
 * for an event's periodId; updateWithDiscontinuity first drops the sessions for which
 * isFinishedAt(eventTime) is true, then does the same. finishAllSessions drops every session. Only
 * sessions flagged isCreated are reported to the listener when dropped. The public update methods
 * are synchronized on the manager, so they do not interleave.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.UUID;

import media.Timeline;

/**
 * Keeps one session per played media period and which one is current.
 */
public final class SessionManager {
    public final SessionListener listener;
    public final LinkedHashMap<String, Session> sessions = new LinkedHashMap<>();
    public Timeline timeline;
    public String currentSessionId;

    public SessionManager(SessionListener listener) {
        this.listener = listener;
    }

    public void clearCurrentSession(Session session) {
        currentSessionId = null;
    }

    /** Makes the session of the event's period current, creating it when needed. */
    public synchronized void updateCurrentSession(EventTime eventTime) {
        // Without a timeline no session is current and none is created.
        if (eventTime.timeline == null) {
            currentSessionId = null;
            return;
        }
        Session current = null;
        for (Session session : sessions.values()) {
            // A null-safe periodId match, where two null ids match each other; with several
            // matches, the last one in creation order wins.
            if (session.periodId == null ? eventTime.periodId == null : session.periodId.equals(eventTime.periodId)) {
                current = session;
            }
        }
        if (current == null) {
            current = new Session(UUID.randomUUID().toString(), eventTime.periodId);
            sessions.put(current.sessionId, current);
        }
        current.isCreated = true;
        currentSessionId = current.sessionId;
    }

    /** Finishes sessions the discontinuity left behind, then updates the current one. */
    public synchronized void updateWithDiscontinuity(EventTime eventTime, int reason) {
        Iterator<Session> iterator = sessions.values().iterator();
        while (iterator.hasNext()) {
            Session session = iterator.next();
            if (session.isFinishedAt(eventTime)) {
                // Removing through the iterator is what lets the loop drop entries while walking
                // the map.
                iterator.remove();
                if (session.isCreated) {
                    if (session.sessionId.equals(currentSessionId)) {
                        clearCurrentSession(session);
                    }
                    listener.onSessionFinished(eventTime, session.sessionId);
                }
            }
        }
        updateCurrentSession(eventTime);
    }

    public synchronized void updateSessions(EventTime eventTime) {
        updateCurrentSession(eventTime);
    }

    public synchronized void finishAllSessions(EventTime eventTime) {
        currentSessionId = null;
        // Iterates a copy, since the map is changed inside the loop.
        for (Session session : new ArrayList<>(sessions.values())) {
            sessions.remove(session.sessionId);
            if (session.isCreated) {
                listener.onSessionFinished(eventTime, session.sessionId);
            }
        }
    }
}
