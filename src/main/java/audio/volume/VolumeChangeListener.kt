package audio.volume

/**
 * Marks the object that VolumeObserver reports music-volume changes to (the music service).
 */
interface VolumeChangeListener
