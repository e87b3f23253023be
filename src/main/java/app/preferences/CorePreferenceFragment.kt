/*
 * Serves as the base for settings screens. In onViewCreated it fills a key-to-action map, sets up
 * the troubleshooting switch and decides whether the translate link is shown. On each click it
 * looks up the action map first, then opens preferences whose key is an https URL, and only then
 * falls back to the default handling. Each resume tells the PurchaseManager's listeners that a
 * settings screen resumed.
 */
package app.preferences

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

import com.mivenia.gigatext.R
import kotlinx.coroutines.launch
import navigation.NavigationExtensions
import telemetry.Telemetry
import telemetry.TelemetryProvider
import java.util.Locale

abstract class CorePreferenceFragment : PreferenceFragmentCompat() {

  /**
   * The map is keyed by preference key and is read in onPreferenceTreeClick. Entries put here
   * before super.onViewCreated are overwritten by the base entries that use the same key.
   */
  @JvmField protected val actions: MutableMap<String, () -> Unit> = mutableMapOf()

  /** Each screen loads its preferences from [rootKey]'s XML here (the saved state is not needed). */
  abstract fun onCreatePreferences(rootKey: String?)

  /**
   * This is final, so every subclass builds its screen only through the single-argument overload,
   * and the saved state is dropped.
   */
  final override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) =
    onCreatePreferences(rootKey)

  /**
   * This is final, so subclasses cannot change or skip the resume notification.
   */
  @CallSuper final override fun onResume() {
    super.onResume()
    // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
    // destroyed before it finishes.
    lifecycleScope.launch { ResumeFragmentAction(permitBilling = true).invoke() }
  }

  @CallSuper override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Screens whose XML lacks this switch skip the block through the safe calls.
    preferenceScreen?.findPreference<SwitchPreferenceCompat>(
      getString(R.string.pref_troubleshooting_mode)
    )?.apply {
      // The checked state comes from Telemetry each time the view is created, not from the stored
      // preference value.
      isChecked = Telemetry.isTroubleshootingActive()
      // Off returns true, letting the switch persist; on returns false until the dialog is confirmed.
      onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
        TroubleshootingListener(this@CorePreferenceFragment).onPreferenceChange(this, newValue)
      }
    }

    preferenceScreen?.findPreference<Preference>(
      getString(R.string.url_translate)
    )?.apply {
      // The link is hidden only for an exact match with en-US. For example, en-GB or es-US still
      // shows it.
      isVisible = (Locale.getDefault() != Locale.US)
    }

    actions.putAll(
      mapOf<String, () -> Unit>(
        getString(R.string.send_feedback) to { Chrome.sendFeedback(requireContext()) },
        getString(R.string.rate_this_app) to { Chrome.rateThisApp(requireContext()) },
        getString(R.string.whats_new) to { WhatsNewDialogLarge().show(requireActivity()) },
        getString(R.string.app_version) to { app.utils.ShareLogsInvocationHandler.invoke() },
      )
    )
  }

  final override fun onPreferenceTreeClick(preference: Preference): Boolean {
    val preferenceAction = actions[preference.key]
    if (preferenceAction != null) {
      preferenceAction.invoke()
      return true // Preference Action invoked; no need to continue processing click event.
    } else if (preference.key?.startsWith("https://") == true) {
      TelemetryProvider.get().log(
        "CorePreferenceFragment",
        "onPreferenceTreeClick",
        "Link Opened",
        mapOf("URL" to preference.key),
      )
      // Whatever openUrl returns is reported as the handled flag for the click.
      return NavigationExtensions.openUrl(requireContext(), preference.key)
    }
    return super.onPreferenceTreeClick(preference)
  }

  companion object {
    /** Constrains the preference list on large screens (e.g. tablets) to a reasonable maximum. */
    @JvmStatic
    fun applyMaxWidth(preferenceFragment: CorePreferenceFragment) {
      // Take a 2000 px display and a 1600 px maximum: each side gets (2000 − 1600) / 2 = 200 px of
      // padding, and the list is 1600 px wide. Displays of 1600 px or less are left unchanged.
      val maxWidth = preferenceFragment.requireContext().resources.getDimensionPixelSize(R.dimen.layout_max_width_840)
      // The width of the whole physical display is used, not the width of this fragment's window.
      val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
      if (deviceWidth > maxWidth) {
        val padding = (deviceWidth - maxWidth) / 2
        // The parent gets padding only if it is a ViewGroup. The list width below is set either
        // way.
        preferenceFragment.listView.parent.let {
          if (it is ViewGroup) {
            it.setPadding(padding, 0, padding, 0)
          }
        }
        // The layout params are assigned back to the list so the view requests a new layout with
        // the new width.
        preferenceFragment.listView.layoutParams = preferenceFragment.listView.layoutParams.apply {
          width = maxWidth
        }
      }
    }
  }
}
