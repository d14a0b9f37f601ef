/*
 * Forwards playback analytics of one player to a platform PlaybackSession, holding the current
 * timeline, period and one format per track type. A track change is reported only when the
 * incoming format is a different object from the one held, and each report carries the time
 * elapsed since this listener was created. The SessionManager is built with this listener as its
 * callback, and a finished session clears the metrics builder and all pending formats.
 */
package app.tasks;

import android.content.Context;
import android.media.MediaDrm;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;

import media.Format;
import media.PlaybackException;
import media.Timeline;

/**
 * Reports playback analytics of one player to the platform's media metrics session.
 */
public final class MetricsListener implements PlaybackListener, SessionListener {
    public final Context context;
    public final PlaybackSession playbackSession;
    public final long startTimeMs;
    public final SessionManager sessionManager;
    public Object metricsBuilder;
    public Timeline timeline;
    public Object periodId;
    public int discontinuityReason;
    public int audioUnderruns;
    public PlaybackException pendingError;
    public int ioErrorType;
    public boolean eventsReported;
    public pending.FormatUpdate pendingVideoFormat;
    public pending.FormatUpdate pendingAudioFormat;
    public pending.FormatUpdate pendingTextFormat;
    public Format currentVideoFormat;
    public Format currentAudioFormat;
    public Format currentTextFormat;
    public int currentNetworkType;
    public boolean seeking;
    public boolean hasFatalError;
    public int currentPlaybackState;

    public MetricsListener(Context context, PlaybackSession playbackSession) {
        // The application context is kept when one exists, so the listener does not hold on to a
        // shorter-lived context; otherwise the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.playbackSession = playbackSession;
        // Event times passed to the update methods must use this same elapsedRealtime clock:
        // created at 10000 with an event at 12500, the report says 2500 ms.
        this.startTimeMs = SystemClock.elapsedRealtime();
        this.sessionManager = new SessionManager(this);
    }

    /** The platform DRM error code for a MediaDrm error code. */
    public static int errorCodeFromDrmError(int mediaDrmErrorCode) {
        // Provisioning codes map to provisioning failed, license and certificate codes to license
        // acquisition failed, and policy, protection and key codes to disallowed operation; any
        // other code, unknown ones included, becomes a DRM system error.
        switch (mediaDrmErrorCode) {
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
                return PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
            case MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED:
                return PlaybackErrorEvent.ERROR_DRM_LICENSE_ACQUISITION_FAILED;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
            case MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
            case MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED:
                return PlaybackErrorEvent.ERROR_DRM_DISALLOWED_OPERATION;
            default:
                return PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR;
        }
    }

    public void updateTimelineMetrics(Timeline timeline, Object periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }

    /** A pending format is reported only once it belongs to the current session. */
    public boolean isReportable(pending.FormatUpdate update) {
        // A null update, a null session id, or an id that differs from the manager's current one
        // all give false.
        return update != null && update.sessionId != null && update.sessionId.equals(sessionManager.currentSessionId);
    }

    public void updateVideoFormat(int reason, long realtimeMs, Format format) {
        // This compares identity, so an equal but distinct Format object still triggers a report,
        // and a null after a format reports the track as off.
        if (format != currentVideoFormat) {
            currentVideoFormat = format;
            reportTrackChange(TrackChangeEvent.TRACK_TYPE_VIDEO, realtimeMs, format);
        }
    }

    public void updateAudioFormat(int reason, long realtimeMs, Format format) {
        if (format != currentAudioFormat) {
            currentAudioFormat = format;
            reportTrackChange(TrackChangeEvent.TRACK_TYPE_AUDIO, realtimeMs, format);
        }
    }

    public void updateTextFormat(int reason, long realtimeMs, Format format) {
        if (format != currentTextFormat) {
            currentTextFormat = format;
            reportTrackChange(TrackChangeEvent.TRACK_TYPE_TEXT, realtimeMs, format);
        }
    }

    private void reportTrackChange(int type, long realtimeMs, Format format) {
        TrackChangeEvent.Builder builder = new TrackChangeEvent.Builder(type).setTimeSinceCreatedMillis(realtimeMs - startTimeMs);
        if (format != null) {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
            // A width or height of -1 means unknown, so it is left unset in the event.
            if (format.width != -1) {
                builder.setWidth(format.width);
            }
            if (format.height != -1) {
                builder.setHeight(format.height);
            }
        } else {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        }
        // The flag records that at least one event has reached the session.
        eventsReported = true;
        playbackSession.reportTrackChangeEvent(builder.build());
    }

    @Override
    public void onSessionFinished(EventTime eventTime, String sessionId) {
        // Pending formats are dropped so nothing queued for the finished session is reported
        // later; the timeline and current formats stay as they are.
        metricsBuilder = null;
        pendingVideoFormat = null;
        pendingAudioFormat = null;
        pendingTextFormat = null;
    }
}
