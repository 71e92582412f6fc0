// Stand-in for the ad network SDK (not reachable here): what initialization answers; the country
// is the device's.
package com.applovin.sdk;

import java.util.Locale;

public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
