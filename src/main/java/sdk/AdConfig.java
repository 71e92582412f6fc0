package sdk;

/**
 * The game's settings for its SDK layer, filled in by the application.
 */
public class AdConfig {
    public Channel channel;
    public String appKey;
    public String nativeAppId;
    public String appSecret;
    public String videoAppId;
    public String productIdKey;
    public String priceKey;
    public String currencyCodeKey;
    public String purchaseTokenKey;
    public String shortCode;
    public String appName;
    public String restoreTag;
    public boolean debugMode;
}
