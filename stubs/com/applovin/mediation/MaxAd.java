// Stand-in for the ad network SDK (not reachable here): the ad that the listeners get.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;
    private final double revenue;

    public MaxAd(String adUnitId, MaxAdFormat format, String placement, double revenue) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
        this.revenue = revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getPlacement() {
        return placement;
    }

    public String getNetworkPlacement() {
        return placement;
    }

    /**
     * A fixed name here; the AppLovin SDK names the network that served the ad.
     */
    public String getNetworkName() {
        return "stand-in network";
    }

    public double getRevenue() {
        return revenue;
    }
}
