package device

/**
 * Type of DeviceIds.sensorListener, the sensor listener slot kept with its SensorManager.
 */
class DeviceSensorListener
