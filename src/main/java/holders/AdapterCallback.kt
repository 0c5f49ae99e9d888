package holders

/** The song adapters' row-tap callback (one interface: services.MusicServiceCallback). */
typealias AdapterCallback = services.MusicServiceCallback
