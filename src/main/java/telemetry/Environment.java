/*
 * Describes the environment for telemetry: an optional launcher App, a dark-mode flag and a list
 * of locales, compared by value. The three-argument constructor stores the values as given. The
 * four-argument constructor checks a bitmask of fields seen during decoding first.
 */
package telemetry;

import java.util.List;

import app.cards.ServiceFactory;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class Environment {
  public static final EnvironmentCompanion Companion = new EnvironmentCompanion();
  public static final Lazy[] childSerializers;
  public final App launcher;
  public final boolean darkMode;
  public final List locales;

  static {
    ServiceFactory localesSerializer = new ServiceFactory(29);
    // There is one slot per element index, and only locales has a Lazy serializer. PUBLICATION
    // lets concurrent first readers each compute a value, and the first one published wins.
    childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, localesSerializer)};
  }

  public Environment(int seen, App launcher, boolean darkMode, List locales) {
    // Mask 6 requires dark_mode (bit 2) and locales (bit 4), while bit 1 (launcher) is optional.
    // Example: seen 6 builds an object with a null launcher; seen 5 lacks dark_mode and throws.
    if (6 != (seen & 6)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 6, EnvironmentSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    if ((seen & 1) == 0) {
      this.launcher = null;
    } else {
      this.launcher = launcher;
    }
    this.darkMode = darkMode;
    this.locales = locales;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Environment)) {
      return false;
    }
    Environment other = (Environment) o;
    if (!Intrinsics.areEqual(this.launcher, other.launcher)) {
      return false;
    }
    if (this.darkMode != other.darkMode) {
      return false;
    }
    if (!Intrinsics.areEqual(this.locales, other.locales)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    App launcher = this.launcher;
    int result = ((launcher == null ? 0 : launcher.hashCode()) * 31 + Boolean.hashCode(this.darkMode)) * 31;
    return this.locales.hashCode() + result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Environment(launcher=");
    sb.append(this.launcher);
    sb.append(", darkMode=");
    sb.append(this.darkMode);
    sb.append(", locales=");
    sb.append(this.locales);
    sb.append(')');
    return sb.toString();
  }

  public Environment(App launcher, boolean darkMode, List locales) {
    this.launcher = launcher;
    this.darkMode = darkMode;
    this.locales = locales;
  }
}
