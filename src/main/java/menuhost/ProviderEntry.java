package menuhost;

/**
 * One provider registered with a MenuHost.
 */
public final class ProviderEntry {
    public final MenuItemProvider provider;

    public ProviderEntry(MenuItemProvider provider) {
        this.provider = provider;
    }
}
