package app.tasks;

import android.content.Context;
import android.widget.Toast;







import androidx.fragment.app.SpecialEffectsController;


import java.util.ArrayList;




/**
 * Dispatches on kind to one of several small tasks, taking two arguments whose types depend on
 * kind.
 */
public final class ActionRunnable implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public ActionRunnable(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 1: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 2: {
        Context context = (Context) this.first;
        String message = (String) this.second;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return;
      }
      case 3: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 4: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 5: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 6: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 7: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 8: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 9: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 10: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 11: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 12: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      default: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
    }
  }

  /**
   * Fixes kind 4; controller is not stored.
   */
  public ActionRunnable(ArrayList pendingOpRemoved, SpecialEffectsController.Operation op, SpecialEffectsController controller) {
    this.kind = 4;
    this.first = pendingOpRemoved;
    this.second = op;
  }
}
