@file:JvmName("AppLocks")

package app.status

import kotlinx.coroutines.sync.Mutex

/** A single process-wide lock: it serialises the compatibility fixes run after an app upgrade. */
val lock = Mutex()
