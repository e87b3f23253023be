/*
 * The constructors fix the header layout and turn off selection, and binding hides the dividers
 * and copies the preference title into the SettingsHeaderView root.
 */
package core.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import core.ui.widgets.SettingsHeaderView;

import androidx.preference.PreferenceViewHolder;

/**
 * A custom {@link Preference} instance that emulates the behavior of a non-interactive list section
 * header, distinct from other interactive {@link Preference} views.
 */
public final class HeaderPreference extends Preference {

    public HeaderPreference(Context context, AttributeSet attrs) {
        // Uses the app's preferenceStyle attribute and no style resource, delegating to the
        // four-argument constructor that does the setup.
        this(context, attrs, com.mivenia.gigatext.R.attr.preferenceStyle, 0);
    }

    @Override public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Both dividers are disallowed, so a header row is never separated by a line from the
        // items around it.
        holder.setDividerAllowedAbove(false);
        holder.setDividerAllowedBelow(false);
        View rootView = holder.itemView;
        // The cast below needs the preference_header layout's root to be a SettingsHeaderView, or
        // it throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ((SettingsHeaderView) rootView).setTitle(getTitle());
    }

    public HeaderPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HeaderPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(com.mivenia.gigatext.R.layout.preference_header);
        setSelectable(false);
    }
}
