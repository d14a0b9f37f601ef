/*
 * Wraps one string in a final field; no other behavior is defined.
 */
package app.kits;

public final class TextValue {
    public final String text;

    public TextValue(String str) {
        this.text = str;
    }
}
