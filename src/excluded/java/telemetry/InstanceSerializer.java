package telemetry;

import kotlinx.serialization.UnknownFieldException;

import ua.b1_2;
import ua.r0_2;

public final class InstanceSerializer implements ua.y_2 {
  public static final InstanceSerializer INSTANCE = new InstanceSerializer();
  private static final sa.f_2 descriptor;

  static {
    r0_2 serialDescriptor = new r0_2("core.telemetry.Instance", INSTANCE, 1);
    serialDescriptor.l("app_started_at", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final qa.a_2[] a() {
    return new qa.a_2[]{b1_2.a};
  }

  @Override
  public final Object b(ta.c_2 decoder) {
    sa.f_2 descriptor = InstanceSerializer.descriptor;
    ta.b_2 input = decoder.o(descriptor);
    String appStartedAt = null;
    int reading = 1;
    int seenFields = 0;
    while (reading != 0) {
      int index = input.g(descriptor);
      switch (index) {
        case -1:
          reading = 0;
          break;
        case 0:
          appStartedAt = input.k(descriptor, 0);
          // One required field, so the mask is set to 1 once it is read.
          seenFields = 1;
          break;
        default:
          throw new UnknownFieldException(index);
      }
    }
    input.i(descriptor);
    // Argument order here is value then mask, matching the two-argument constructor.
    return new Instance(appStartedAt, seenFields);
  }

  @Override
  public final void c(kotlinx.serialization.json.internal.b_2 encoder, Object obj) {
    Instance value = (Instance) obj;
    sa.f_2 descriptor = InstanceSerializer.descriptor;
    kotlinx.serialization.json.internal.b_2 output = encoder.a(descriptor);
    // The start time is always written, since the field is required.
    output.s(descriptor, 0, value.appStartedAt);
    output.t(descriptor);
  }

  @Override
  public final sa.f_2 d() {
    return descriptor;
  }
}
