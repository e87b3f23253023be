package app.dispatch;

/**
 * Library code inlined into DialogClickHandler. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class DialogClickHandlerLibraryParts {
  // AppUpdateManagerFactory.create and requestUpdateInfo internals, inlined into kind 0
        e4.c_2 component;
        synchronized (i7.b_2.class) {
          if (i7.b_2.a_3 == null) {
            Context applicationContext = context.getApplicationContext();
            j_2 contextHolder = new j_2(applicationContext != null ? applicationContext : context);
            i7.b_2.a_3 = new e4.c_2(contextHolder);
          component = i7.b_2.a_3;
        f_2 appUpdateManager = (f_2) ((j7.c_2) component.j).g();

        i7.i service = appUpdateManager.a;
        String packageName = appUpdateManager.b.getPackageName();
        j4.f_2 logger = i7.i.e;
        m_2 serviceConnection = service.a;
        c6.f_2 res;
        if (serviceConnection == null) {
          Object[] args = {-9};
          if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", j4.f_2.b(logger.b, "onError(%d)", args));
          res = v5.a_2.u(new InstallException(-9));
        } else {
          logger.a("requestUpdateInfo(%s)", packageName);
          c6.b_2 source = new c6.b_2();
          g_2 request = new g_2(service, source, packageName, source);
          g_2 postedRequest = new g_2(serviceConnection, source, source, request);
          serviceConnection.a().post(postedRequest);
          res = source.a;
}
