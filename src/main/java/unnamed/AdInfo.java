package unnamed;

/**
 * What an AdSdkClient reports about the installed app.
 */
public final class AdInfo {

  private final String packageName;

  public AdInfo(String packageName) {
    this.packageName = packageName;
  }

  public String getPackageName() {
    return packageName;
  }
}
