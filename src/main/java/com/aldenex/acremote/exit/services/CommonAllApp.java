package com.aldenex.acremote.exit.services;

/**
 * One of the maker's apps, as the admin server lists it. The icon and the promo banner are file
 * names under Common.PreviewURL.
 */
public class CommonAllApp {
    private final String appName;
    private final String packageName;
    private final String icon;
    private final String promoBanner;

    public CommonAllApp(String appName, String packageName, String icon, String promoBanner) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.promoBanner = promoBanner;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPromoBanner() {
        return promoBanner;
    }
}
