/*
 * Groups compile-time int codes and String constants with no behavior of their own. The ints sit
 * in blocks by leading digits, but the blocks are not declared in ascending order, and no two int
 * codes share a value, so each code maps back to one name.
 */
package unnamed;

/**
 * Every field is public static final with a constant initializer, so javac inlines the value into
 * each class that reads it; a changed value takes effect only in code recompiled against this
 * class.
 */
public class ReportConstants {

    /**
     * This block mixes small values with 90019, so a range check over it cannot assume every
     * member is below 100.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_5 = 5;
    public static final int CODE_12 = 12;
    public static final int CODE_14 = 14;
    public static final int CODE_40 = 40;
    public static final int CODE_41 = 41;
    public static final int CODE_62 = 62;
    public static final int CODE_90019 = 90019;

    /**
     * Three-digit block from 100 to 305, with gaps between the values.
     */
    public static final int CODE_100 = 100;
    public static final int CODE_102 = 102;
    public static final int CODE_114 = 114;
    public static final int CODE_140 = 140;
    public static final int CODE_150 = 150;
    public static final int CODE_250 = 250;
    public static final int CODE_290 = 290;
    public static final int CODE_302 = 302;
    public static final int CODE_305 = 305;

    /**
     * Codes 1000 to 1113; the 1200 to 1311 and 1400 to 1500 codes are declared further down, after
     * the 3000 block, so file order does not follow numeric order.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1100 = 1100;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1102 = 1102;
    public static final int CODE_1110 = 1110;
    public static final int CODE_1111 = 1111;
    public static final int CODE_1112 = 1112;
    public static final int CODE_1113 = 1113;

    /**
     * Codes 2000 to 2500, clustered by hundreds with sub-clusters at each ten, for example 2200 to
     * 2206 and then 2210 to 2212.
     */
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2003 = 2003;
    public static final int CODE_2004 = 2004;
    public static final int CODE_2005 = 2005;
    public static final int CODE_2006 = 2006;
    public static final int CODE_2100 = 2100;
    public static final int CODE_2101 = 2101;
    public static final int CODE_2102 = 2102;
    public static final int CODE_2103 = 2103;
    public static final int CODE_2110 = 2110;
    public static final int CODE_2111 = 2111;
    public static final int CODE_2200 = 2200;
    public static final int CODE_2201 = 2201;
    public static final int CODE_2202 = 2202;
    public static final int CODE_2203 = 2203;
    public static final int CODE_2204 = 2204;
    public static final int CODE_2205 = 2205;
    public static final int CODE_2206 = 2206;
    public static final int CODE_2210 = 2210;
    public static final int CODE_2211 = 2211;
    public static final int CODE_2212 = 2212;
    public static final int CODE_2300 = 2300;
    public static final int CODE_2301 = 2301;
    public static final int CODE_2310 = 2310;
    public static final int CODE_2311 = 2311;
    public static final int CODE_2400 = 2400;
    public static final int CODE_2401 = 2401;
    public static final int CODE_2500 = 2500;

    /**
     * Codes 3001 to 3400; the block starts at 3001, so no constant has the value 3000.
     */
    public static final int CODE_3001 = 3001;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3005 = 3005;
    public static final int CODE_3008 = 3008;
    public static final int CODE_3011 = 3011;
    public static final int CODE_3012 = 3012;
    public static final int CODE_3015 = 3015;
    public static final int CODE_3100 = 3100;
    public static final int CODE_3110 = 3110;
    public static final int CODE_3111 = 3111;
    public static final int CODE_3112 = 3112;
    public static final int CODE_3113 = 3113;
    public static final int CODE_3114 = 3114;
    public static final int CODE_3115 = 3115;
    public static final int CODE_3200 = 3200;
    public static final int CODE_3201 = 3201;
    public static final int CODE_3300 = 3300;
    public static final int CODE_3301 = 3301;
    public static final int CODE_3302 = 3302;
    public static final int CODE_3303 = 3303;
    public static final int CODE_3304 = 3304;
    public static final int CODE_3305 = 3305;
    public static final int CODE_3306 = 3306;
    public static final int CODE_3307 = 3307;
    public static final int CODE_3400 = 3400;

    /**
     * Fills the gap between 1113 and 1400 left by the earlier 1000 block without colliding with
     * it.
     */
    public static final int CODE_1200 = 1200;
    public static final int CODE_1201 = 1201;
    public static final int CODE_1202 = 1202;
    public static final int CODE_1203 = 1203;
    public static final int CODE_1204 = 1204;
    public static final int CODE_1205 = 1205;
    public static final int CODE_1206 = 1206;
    public static final int CODE_1207 = 1207;
    public static final int CODE_1208 = 1208;
    public static final int CODE_1209 = 1209;
    public static final int CODE_1210 = 1210;
    public static final int CODE_1211 = 1211;
    public static final int CODE_1300 = 1300;
    public static final int CODE_1301 = 1301;
    public static final int CODE_1302 = 1302;
    public static final int CODE_1310 = 1310;
    public static final int CODE_1311 = 1311;

    /**
     * Last int block, holding 1400, 1401 and 1500, placed after larger codes such as 3400.
     */
    public static final int CODE_1400 = 1400;
    public static final int CODE_1401 = 1401;
    public static final int CODE_1500 = 1500;

    /**
     * From here to PROGRAMMATIC the strings are lower camelCase, except the first and the
     * all-capital GAID and UUID; String.equals comparisons against them are case-sensitive.
     */
    public static final String SUPERSONIC_ADS = "SupersonicAds";
    public static final String STATUS = "status";
    public static final String NO_INTERNET_CONNECTION = "noInternetConnection";
    public static final String PROVIDER = "provider";
    public static final String PLACEMENT = "placement";
    public static final String USER_GENERATED = "userGenerated";
    public static final String RESULT = "result";
    public static final String REASON = "reason";
    public static final String DURATION = "duration";
    public static final String INSTANCE_TYPE = "instanceType";
    public static final String ERROR_CODE = "errorCode";
    public static final String IS_DEMAND_ONLY = "isDemandOnly";
    public static final String REWARD_NAME = "rewardName";
    public static final String REWARD_AMOUNT = "rewardAmount";
    public static final String TRANS_ID = "transId";
    public static final String DYNAMIC_USER_ID = "dynamicUserId";
    public static final String EXT1 = "ext1";
    public static final String REQUEST_URL = "requestUrl";
    public static final String AUCTION_ID = "auctionId";
    public static final String GAID = "GAID";
    /**
     * Inside this class the field name UUID obscures java.util.UUID, so that type needs its
     * qualified name here.
     */
    public static final String UUID = "UUID";
    public static final String NO_SERVER_RESPONSE = "noServerResponse";
    public static final String SERVER_RESPONSE_NOT_VALID = "serverResponseIsNotValid";
    public static final String INVALID_APP_KEY = "invalidAppKey";
    public static final String START_ADAPTER = "startAdapter";
    public static final String PROGRAMMATIC = "programmatic";

    /**
     * These labels are capitalized words, and REWARDED_VIDEO contains a space, so they do not
     * follow the camelCase form above.
     */
    public static final String INTERSTITIAL_AD_TYPE = "Interstitial";
    public static final String BANNER = "Banner";
    public static final String OFFERWALL = "Offerwall";
    public static final String REWARDED_VIDEO = "Rewarded Video";

    /**
     * IS_AD_TYPE is "IS" while INTERSTITIAL_AD_TYPE is "Interstitial", so the two are not
     * interchangeable in string comparisons.
     */
    public static final String RV = "RV";
    public static final String IS_AD_TYPE = "IS";
    public static final String RIS = "RIS";
    public static final String MEDIATION = "Mediation";
    /**
     * Holds the same text as MEDIATION, so equals cannot tell which constant produced a value; as
     * equal compile-time constants they are even the same interned String.
     */
    public static final String MEDIATION_LABEL = "Mediation";

    /**
     * Gender is an inner class, not static, yet its constant fields need no enclosing instance:
     * ReportConstants.Gender.MALE reads them directly.
     */
    public class Gender {
        /**
         * Lowercase values, unlike the capitalized labels from INTERSTITIAL_AD_TYPE to
         * REWARDED_VIDEO.
         */
        public static final String MALE = "male";
        public static final String FEMALE = "female";
        public static final String UNKNOWN = "unknown";
    }
}
