package config;

public class Constants {
    /**
     * The keys of the pending purchase in the game's store; they are the AdConfig keys that
     * SdkManager reads the purchase back under.
     */
    public static class EventNames {
        public static final String PRODUCT_ID = "SFLMBWZRepayDataProductId";
        public static final String PRICE = "SFLMBWZRepayDataPrice";
        public static final String CURRENCY = "SFLMBWZRepayDataCurrencyCode";
        public static final String TOKEN = "SFLMBWZRepayDataPurchaseToken";
        public static final String PURCHASE_EVENT = "YOUR_PURCHASE_EVENT_TOKEN";
    }
}
