package com.mivenia.gigatext.cards

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import app.cards.CardCoroutine
import app.cards.CardItem
import app.cards.CardListLoader
import app.cards.CardsActionLambda
import app.cards.CardsClickListener
import app.cards.CardsItemTouchCallback
import app.cards.CardsRepository
import app.cards.CardsViewModel
import app.cards.FunctionObserver
import app.cards.RefreshAction
import app.container.AppContainer
import activityresult.LogEvent
import app.purchases.DoIfEligible
import app.purchases.ProductId
import app.purchases.PurchaseManager
import app.status.PurchaseDialogs
import app.tasks.TaskCallable
import app.services.ServiceLocator
import app.util.AppUtils
import com.mivenia.gigatext.R
import com.xwray.groupie.Group
import com.mivenia.gigatext.databinding.FragmentCardsBinding
import handles.SheetHandle
import support.Support
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import telemetry.TelemetryProvider

/**
 * The home screen: the info cards (intro, incognito, premium) above the saved cards in a staggered
 * grid, with the premium, settings and create buttons. It is built from the screen's parts in the
 * tree (CardsClickListener, CardsViewModel, CardsActionLambda, RefreshAction, InfoCardsProvider,
 * CardListLoader, CardCoroutine); SnippetsFragment, the same screen under other names, stays out of
 * the build (see README).
 */
class CardsFragment : Fragment(R.layout.fragment_cards) {
    /**
     * Looked up when the fragment is constructed, so the repository must be registered by then.
     */
    @JvmField val cardRepository =
        ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository

    private val cardsViewModel: CardsViewModel by activityViewModels()

    /** The info cards' callbacks and sources. */
    @JvmField val appContainer = AppContainer().also {
        it.context = RefreshAction(this, 4)
        it.activity = RefreshAction(this, 5)
        it.onRefresh = RefreshAction(this, 6)
        it.onGetStarted = RefreshAction(this, 7)
    }

    /** The info cards, above the saved cards. */
    @JvmField val cardListSink = Section()

    /** The saved cards (and, with limited history, the "Unlimited history" pill). */
    @JvmField val adapter = CardsSection()

    /**
     * Created on first use, not with the fragment.
     */
    @JvmField val pillItemLazy = lazy(RefreshAction(this, 3) as () -> Any?)

    /** The shown cards' ids, in display order (set with each list). */
    @JvmField var cardIds: List<Long> = emptyList()

    /** The ids in the order a drag leaves them; saved as the new display order when it ends. */
    @JvmField var orderableCardIds: ArrayList<Long>? = null

    /** The open card editor, to dismiss it. */
    @JvmField var editorDialog: SheetHandle? = null

    /** Picks an image for a new card (the editor's pick-image button); the media product gates the import. */
    @JvmField val documentLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            Support.dismiss(this)
            val importImage = TaskCallable(10, uri, this)
            val activity = activity as AppCompatActivity?
            if (uri == null) {
                // A cancelled pick (null uri) runs the task at once, with no purchase dialog.
                importImage.invoke()
            } else if (activity != null) {
                val media = "com.mivenia.gigatext.media"
                // The import runs only through DoIfEligible, behind the media product check.
                PurchaseDialogs.showPurchaseDialog(activity, listOf(ProductId(media)),
                    DoIfEligible(media, null, LogEvent(17), LogEvent(18), importImage, 2), 6)
            }
        }

    private var cardsAdapter = CardsAdapter()

    private var binding: FragmentCardsBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentCardsBinding.bind(view)
        this.binding = binding
        AppUtils.applyPaddingInsets(binding.cardsTopContainer)
        val purchaseManager = ServiceLocator.getInstance().get(PurchaseManager::class) as PurchaseManager
        purchaseManager.billingClient.allProductsLiveData.observe(viewLifecycleOwner, FunctionObserver(1, CardsActionLambda(this, 0)))
        // The info cards come first, then the cards; ids are the cards' database ids.
        cardsAdapter = CardsAdapter()
        cardsAdapter.add(cardListSink)
        cardsAdapter.add(adapter)
        // Must be set before the adapter is attached below; RecyclerView throws once an adapter
        // has observers.
        cardsAdapter.setHasStableIds(true)
        // One column per 240dp, at least two: 360dp gives 2 columns, and 720dp gives 3.
        val columns = maxOf(2, resources.configuration.screenWidthDp / 240)
        binding.cardsList.layoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
        binding.cardsList.adapter = cardsAdapter
        ItemTouchHelper(RefreshAction(this, 8).invoke() as CardsItemTouchCallback).attachToRecyclerView(binding.cardsList)
        refreshCards()
        cardsViewModel.cardsState.observe(viewLifecycleOwner, FunctionObserver(1, CardsActionLambda(this, 1)))
        binding.cardsPremiumButton.setOnClickListener(CardsClickListener(this, 0))
        binding.cardsSettingsButton.setOnClickListener(CardsClickListener(this, 1))
        binding.cardsFabCreate.setOnClickListener(CardsClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held. Until the next onViewCreated, getBinding
        // throws.
        binding = null
    }

    /** Valid between onViewCreated and onDestroyView. */
    fun getBinding(): FragmentCardsBinding = binding!!

    fun getCardsRepository(): CardsRepository = cardRepository

    fun getViewModel(): CardsViewModel = cardsViewModel

    fun getCardsAdapter(): CardsAdapter = cardsAdapter

    /** Reloads the info cards, keeping the eligible ones. */
    fun refreshCards() {
        // Runs in the view's scope, so it is cancelled with the view. Calling this with no view
        // throws.
        viewLifecycleOwner.lifecycleScope.launch {
            with(CardListLoader(this@CardsFragment)) { load() }
        }
    }

    /** Opens card [id] in the large-text screen. */
    fun showCard(id: Long) {
        TelemetryProvider.getInstance().logDebug("CardsFragment", "showCard") { "cardId: $id" }
        // Uses the fragment's scope, so opening continues if only the view is destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = CardCoroutine(this, id, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The cards section: a new list also becomes the order a drag starts from. */
    inner class CardsSection : Section() {
        fun submitList(items: List<Group>) {
            update(items)
            // Only CardItem entries count, so other items in the section stay out of the drag
            // order.
            orderableCardIds = ArrayList(items.filterIsInstance<CardItem>().map { it.card.id })
        }
    }

    /** The home screen's list adapter; [selection] is the card picked for an action, if any. */
    class CardsAdapter : GroupieAdapter() {
        @JvmField var selection: Long? = null
    }

    companion object {
        /** The screen's delegated properties (its binding), as log texts and item views refer to them. */
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(CardsFragment::binding)

        /**
         * The same array object as delegatedProperties, not a copy.
         */
        @JvmField val cardViewHolders: Array<KProperty<*>> = delegatedProperties
    }
}
