package app.container

import app.cards.InfoCardsProvider
import app.infocard.LazyCardSource

/**
 * What the home screen's info cards need from it: callbacks for its context, activity, a refresh
 * and the intro card's "get started", and the three info-card sources (intro, incognito, premium)
 * that InfoCardsProvider builds from them on first use.
 */
class AppContainer {
    @JvmField var context: Any? = null
    @JvmField var activity: Any? = null
    @JvmField var onRefresh: Any? = null
    @JvmField var onGetStarted: Any? = null

    val introCardSource: LazyCardSource by lazy { InfoCardsProvider(this, 0).invoke() as LazyCardSource }
    val incognitoCardSource: LazyCardSource by lazy { InfoCardsProvider(this, 1).invoke() as LazyCardSource }
    val premiumCardSource: LazyCardSource by lazy { InfoCardsProvider(this, 2).invoke() as LazyCardSource }
}
