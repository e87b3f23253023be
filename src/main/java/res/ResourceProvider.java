package res;

import android.content.res.Resources;

import app.services.ServiceLocator;

import kotlin.jvm.internal.Reflection;

/** The app's resources, registered at start so code without a Context can read pref keys and arrays. */
public final class ResourceProvider {
  public final Resources resources;

  public ResourceProvider(Resources resources) {
    this.resources = resources;
  }

  public static String resolveString(int id) {
    ServiceLocator locator = ServiceLocator.getInstance();
    // A ResourceProvider must already be registered with the ServiceLocator. The cast assumes that
    // entry is one.
    return ((ResourceProvider) locator.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class))).resources.getString(id);
  }
}
