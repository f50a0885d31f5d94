package action

/** The state of a scale gesture the selection tool keeps between events; it holds none yet. */
class ScaleData
