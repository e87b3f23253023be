/*
 * Hands builder and migrations to f3.f_2; i only calls db.a().
 */
package telemetry;

public final class TelemetryDbHelper extends f3.f_2 {
  @Override
  public final void i(j2.c_2 db) {
    db.a();
  }

  public TelemetryDbHelper(e3.e_2 configBuilder, e3.a_2[] migrations) {
    super(configBuilder, migrations);
  }
}
