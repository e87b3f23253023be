/*
 * Header view that inflates a back button and a title, takes its first title from the title
 * attribute, and sets a click handler built from the context on the back button. The title is kept
 * in a field and copied into the bound view on every draw, so setTitle only stores the value and
 * invalidates.
 */
package core.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivenia.gigatext.R;

import app.infocard.ClickHandler;

import androidx.viewbinding.ViewBindings;

import ui.BindingRoot;

/**
 * [SettingsHeaderView] displays a title and a back button on settings screens.
 */
public final class SettingsHeaderView extends ConstraintLayout {
  public final BindingRoot binding;
  public CharSequence title;

  public SettingsHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs, 0, 0);

    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.view_settings_header, this, false);
    addView(view);
    // missingId follows the lookup in progress, so the exception names whichever child was
    // missing.
    int missingId = R.id.settings_header_back_button;
    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.settings_header_back_button);
    if (backButton != null) {
      missingId = R.id.settings_header_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.settings_header_title);
      if (titleView != null) {
        binding = new BindingRoot((ConstraintLayout) view, backButton, titleView);
        // ViewGroups skip onDraw by default; without this call the title would never be copied
        // into the bound view.
        this.setWillNotDraw(false);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsHeaderView, 0, 0);
        CharSequence appBarTitle = typedArray.getString(R.styleable.SettingsHeaderView_title);
        // When the attribute is absent, title stays null until setTitle is called.
        if (appBarTitle != null) {
          title = appBarTitle;
        }

        typedArray.recycle();
        backButton.setOnClickListener(new ClickHandler(4, context));
        return;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final CharSequence getTitle() {
    return this.title;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // After the normal draw, the stored title is copied into binding.contentView, so the text
    // shown follows the field.
    super.onDraw(canvas);
    ((TextView) binding.contentView).setText(this.title);
  }

  public final void setTitle(CharSequence value) {
    this.title = value;
    // Invalidating schedules onDraw, which is where the new title reaches the view.
    this.invalidate();
  }
}
