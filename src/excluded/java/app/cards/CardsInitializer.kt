package app.cards

import android.content.Context
import app.AppContainer
import app.status.MaintenanceFixLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardsInitializer(
    private val existingId: Long,
    private val position: Long,
) {
    suspend fun initialize(context: Context) {
        // The initialisation work runs on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO, MaintenanceFixLambda(position, existingId, null))
    }

    /**
     * Here the position value is reused as the shadow radius for the existing card.
     */
    suspend fun updateShadowRadius(container: AppContainer) {
        container.repository.updateShadowRadius(existingId, position)
    }
}
