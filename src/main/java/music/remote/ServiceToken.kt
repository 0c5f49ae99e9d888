package music.remote

import android.content.ContextWrapper

/** What an activity keeps of its binding: the wrapper its connection is cached under. */
class ServiceToken(@JvmField val context: ContextWrapper)
