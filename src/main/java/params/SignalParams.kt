package params

/** Parameters of an ad signal request; the signal manager only stores and hands them on. */
class SignalParams
