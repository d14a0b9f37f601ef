package events;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a content provider for fonts: query2 runs one query (null when it cannot), close lets
 * go of the provider.
 */
public interface EventCallback {
    Cursor query2(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
