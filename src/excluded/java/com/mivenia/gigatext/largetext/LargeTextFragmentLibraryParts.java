package com.mivenia.gigatext.largetext;

/**
 * Library code inlined into LargeTextFragment. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class LargeTextFragmentLibraryParts {
  // WindowInsetsControllerCompat(window, decorView) constructor and hide/show(systemBars()), inlined (now new WindowInsetsControllerCompat(...).hide/show)
        WindowInsetsHelper insetsController = new WindowInsetsHelper(decorView);
        ((WindowInsetsController) (Build.VERSION.SDK_INT >= 35
                ? new InsetsControllerApi35(window, insetsController)
                : new Payload(window, insetsController)).windowInsetsController).hide(519);

        /**
         * The same two steps as the hide above, with show instead. The controller class is again
         * chosen by SDK level, and show takes the same type mask, so it reverses exactly what hide
         * hid.
         */
        WindowInsetsHelper insetsController = new WindowInsetsHelper(decorView);
        ((WindowInsetsController) (Build.VERSION.SDK_INT >= 35
                ? new InsetsControllerApi35(window, insetsController)
                : new Payload(window, insetsController)).windowInsetsController).show(519);
  // ViewCompat's static WeakHashMap touched by the inlined ViewCompat.setOnApplyWindowInsetsListener
        WeakHashMap viewTags = ViewTags.tags;
}
