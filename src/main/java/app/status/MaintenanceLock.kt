package app.status

import kotlinx.coroutines.sync.Mutex

/** Serialises the compatibility fixes run after an app upgrade. */
val lock = Mutex()
