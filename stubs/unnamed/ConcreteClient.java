package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

/**
 * Stand-in for the outside ad-info service client (stubs/, no remote service): start reports
 * success at once, and the info comes from this device's package manager.
 */
final class ConcreteClient extends AdSdkClient {

  private final Context context;
  private Listener listener;
  private boolean ready;

  ConcreteClient(Context context) {
    this.context = context;
  }

  @Override
  public void start() {
    ready = true;
    if (listener != null) {
      listener.onSetupFinished(ResultCode.STATUS_0);
    }
  }

  @Override
  public boolean isReady() {
    return ready;
  }

  @Override
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public AdInfo getAdInfo() throws RemoteException {
    if (!ready) {
      throw new RemoteException("Not started");
    }
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return new AdInfo(info.packageName);
    } catch (PackageManager.NameNotFoundException e) {
      throw new RemoteException(e.getMessage());
    }
  }
}
