package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to a content info (payload of a paste, drop or keyboard insert).
 */
public interface ContentInfoSource {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();
}
