// Stand-in for Firebase datatransport's SQLiteEventStore (not served by any registry): an SQLite
// database with an events table and the dropped-event counts per log source and reason.
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

public final class EventStore {
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, payload TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** "(1,2,3)" for the given event ids (numbers only, so the list is safe in SQL). */
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(Long.parseLong(String.valueOf(iterator.next())));
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    /** Adds the event's count to the stored count of its log source and reason. */
    public void recordDroppedEvent(app.tasks.DroppedEvent event) {
        String[] args = {event.logSource, String.valueOf(event.reason.ordinal())};
        try (Cursor cursor = database.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
            if (cursor.moveToFirst()) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{event.count, event.logSource, event.reason.ordinal()});
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put("log_source", event.logSource);
        values.put("reason", event.reason.ordinal());
        values.put("events_dropped_count", event.count);
        database.insert("log_event_dropped", null, values);
    }
}
