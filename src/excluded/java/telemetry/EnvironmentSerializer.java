package telemetry;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import ua.r0_2;

public final class EnvironmentSerializer implements ua.y_2 {
  public static final EnvironmentSerializer INSTANCE = new EnvironmentSerializer();
  private static final sa.f_2 descriptor;

  static {
    r0_2 serialDescriptor = new r0_2("core.telemetry.Environment", INSTANCE, 3);
    // Only the launcher may be absent from the input; dark mode and locales are required.
    serialDescriptor.l("launcher", true);
    serialDescriptor.l("dark_mode", false);
    serialDescriptor.l("locales", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final qa.a_2[] a() {
    h9.d_2[] childSerializers = Environment2.childSerializers;
    return new qa.a_2[]{k4.a_2.u(AppSerializer.INSTANCE), ua.f_2.a, (qa.a_2) childSerializers[2].getValue()};
  }

  @Override
  public final Object b(ta.c_2 decoder) {
    sa.f_2 descriptor = EnvironmentSerializer.descriptor;
    ta.b_2 input = decoder.o(descriptor);
    h9.d_2[] childSerializers = Environment2.childSerializers;
    App launcher = null;
    // The loop runs until the decoder reports the end of the object with -1.
    int reading = 1;
    // Bit 1 means launcher, 2 dark mode, 4 locales; the constructor checks this mask.
    int seenFields = 0;
    boolean darkMode = false;
    List locales = null;
    while (reading != 0) {
      int index = input.g(descriptor);
      switch (index) {
        case -1:
          reading = 0;
          break;
        case 0:
          launcher = (App) input.m(descriptor, 0, AppSerializer.INSTANCE, launcher);
          seenFields |= 1;
          break;
        case 1:
          darkMode = input.z(descriptor, 1);
          seenFields |= 2;
          break;
        case 2:
          // The locale list serializer is looked up lazily from the shared child serializer table.
          locales = (List) input.A(descriptor, 2, (qa.a_2) childSerializers[2].getValue(), locales);
          seenFields |= 4;
          break;
        default:
          // Any index beyond the three known fields is rejected.
          throw new UnknownFieldException(index);
      }
    }
    input.i(descriptor);
    return new Environment2(seenFields, launcher, darkMode, locales);
  }

  @Override
  public final void c(kotlinx.serialization.json.internal.b_2 encoder, Object obj) {
    Environment2 value = (Environment2) obj;
    App launcher = value.launcher;
    sa.f_2 descriptor = EnvironmentSerializer.descriptor;
    kotlinx.serialization.json.internal.b_2 output = encoder.a(descriptor);
    h9.d_2[] childSerializers = Environment2.childSerializers;
    // The launcher is optional and only written when present or when defaults are encoded.
    if (output.u(descriptor) || launcher != null) {
      output.n(descriptor, 0, AppSerializer.INSTANCE, launcher);
    }
    boolean darkMode = value.darkMode;
    output.f(descriptor, 1);
    output.b(darkMode);
    output.o(descriptor, 2, (qa.a_2) childSerializers[2].getValue(), value.locales);
    output.t(descriptor);
  }

  @Override
  public final sa.f_2 d() {
    return descriptor;
  }
}
