/*
 * Lists the three kinds of UI event: clicks, selections and text changes.
 */
package app.ui;

public enum EventType {
  CLICK,
  SELECTED,
  TEXT_CHANGED
}
