/*
 * Declares an abstract client obtained in two steps: getInstance wraps a Context in a Builder, and
 * its build returns a ConcreteClient for that Context. The Builder constructor is private, so
 * getInstance is the only route, and every public method is marked for the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AdSdkClient {

  @UiThread
  public abstract void start();

  @UiThread
  public abstract boolean isReady();

  @UiThread
  public abstract void setListener(@NonNull Listener listener);

  @UiThread
  public abstract AdInfo getAdInfo() throws RemoteException;

  @UiThread
  public static Builder getInstance(@NonNull Context context) {
    return new Builder(context);
  }

  /**
   * SOURCE retention means the compiler discards uses of this annotation, while the int fields
   * inside stay ordinary compile-time constants.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ResultCode {

    int STATUS_0 = 0;

    int STATUS_1 = 1;

    int STATUS_2 = 2;

    int STATUS_3 = 3;

    int STATUS_NEG_1 = -1;
  }

  public static final class Builder {
    private final Context context;

    private Builder(Context context) {
      this.context = context;
    }

    @UiThread
    public AdSdkClient build() {
      // getInstance accepts any Context, so a null one is rejected only here, when build is
      // called.
      if (context == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      } else {
        return new ConcreteClient(context);
      }
    }
  }
}
