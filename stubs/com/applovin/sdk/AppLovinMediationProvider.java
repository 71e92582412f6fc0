// Stand-in for the ad network SDK (not reachable here): the mediation provider names.
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
