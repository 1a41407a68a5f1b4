package unnamed;

/**
 * Told when an AdSdkClient has finished starting.
 */
public interface Listener {

  void onSetupFinished(@AdSdkClient.ResultCode int code);
}
