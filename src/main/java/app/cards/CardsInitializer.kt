/*
 * Runs a maintenance step on the IO dispatcher after an app upgrade, or updates a card's shadow
 * radius; both use the two constructor values, stored as existingId and position.
 */
package app.cards

import android.content.Context
import app.editor.AppContainer
import app.status.MaintenanceFixLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardsInitializer(
    private val existingId: Long,
    private val position: Long,
) : suspend (CoroutineScope) -> Unit {
    private var context: Context? = null

    /**
     * PackageReplacedHandler's form (kind 1): after an app upgrade from [previousVersion] to
     * [versionCode], runs [initialize]; the coroutine body it launches.
     */
    constructor(context: Context, versionCode: Long, previousVersion: Long, completion: Continuation<*>?, kind: Int) :
        this(versionCode, previousVersion) {
        // Only this constructor sets context, which invoke requires; the version code lands in
        // existingId and the previous version in position.
        this.context = context
    }

    override suspend fun invoke(scope: CoroutineScope) = initialize(context!!)

    suspend fun initialize(context: Context) {
        // Passes position first, then existingId.
        withContext(Dispatchers.IO, MaintenanceFixLambda(position, existingId))
    }

    suspend fun updateShadowRadius(container: AppContainer) {
        container.repository.updateShadowRadius(existingId, position)
    }
}
