/*
 * Keeps the app name, description, company, API key, icon, logo and main activity class set on
 * Builder; of these, only the app name and main activity can be read back.
 */
package unnamed;

import android.app.Activity;

/**
 * Stand-in for the outside app SDK's configuration (stubs/, not the real SDK): it keeps what the
 * builder is given.
 */
public final class SdkConfig {

    private final String appName;
    private final String description;
    private final String company;
    private final String apiKey;
    private final int icon;
    private final int logo;
    private final Class<? extends Activity> mainActivity;

    private SdkConfig(Builder builder) {
        appName = builder.appName;
        description = builder.description;
        company = builder.company;
        apiKey = builder.apiKey;
        icon = builder.icon;
        logo = builder.logo;
        mainActivity = builder.mainActivity;
    }

    public String getAppName() {
        return appName;
    }

    public Class<? extends Activity> getMainActivity() {
        return mainActivity;
    }

    public static final class Builder {
        private String appName;
        private String description;
        private String company;
        private String apiKey;
        private int icon;
        private int logo;
        private Class<? extends Activity> mainActivity;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCompany(String company) {
            this.company = company;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public Builder setMainActivity(Class<? extends Activity> mainActivity) {
            this.mainActivity = mainActivity;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
