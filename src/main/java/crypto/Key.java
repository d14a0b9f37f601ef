package crypto;

/**
 * A cryptographic key parsed from its serialized form.
 */
public abstract class Key {
}
