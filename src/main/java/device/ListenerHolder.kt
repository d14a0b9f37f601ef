package device

/**
 * Type of DeviceIds.listenerHolder, created once with the object and kept for the process.
 */
class ListenerHolder
