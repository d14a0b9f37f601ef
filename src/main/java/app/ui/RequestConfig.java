/*
 * Carries a name, an item list, a tag list and a label as public final fields, set once by the
 * constructor.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import keyboard.PianoKeyListener;

public final class RequestConfig {
  public final String name;
  public final List items;
  public final List tags;
  public final String label;

  public RequestConfig(
      final String name,
      final PianoKeyListener method,
      final EventType type,
      final String url,
      final ArrayList items,
      final ArrayList tags,
      final String screenName,
      final String className,
      final String label) {
    this.name = name;
    // The passed lists are stored as they are, so later changes to them show through items and
    // tags.
    this.items = items;
    this.tags = tags;
    this.label = label;
  }
}
