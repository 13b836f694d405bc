/*
 * Gathers request and response parameter names, payment-mode codes and a few default values as
 * interface constants, plus one shared set of supported modes. Every field is implicitly public,
 * static and final. The String and int fields are compile-time constants that the compiler copies
 * into calling code, so changing a value needs callers to be recompiled. Only paymentModes,
 * hashKeys and defaultModes are set up at run time, and paymentModes is filled by the nested
 * SupportedModes class when the interface initializes.
 */
package com.payu.paymentparamhelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Request and response parameter keys with some default values.
 */
public interface PaymentConstants {

    String pg = "pg";

    /**
     * The deprecated keys still compile and keep their values, but any use of them raises a
     * deprecation warning.
     */
    @Deprecated
    String mobileHashTestWs = "mobileHashTestWs";

    @Deprecated
    String paymentDefaultParams = "payment_default_params";

    @Deprecated
    String netbankingStatusKey = "getNetbankingStatus";

    String enforcePaymethod = "enforce_paymethod";
    /**
     * Represents a constant value with name "pg" for Credit card.
     */
    String cc = "CC";

    /**
     * Represents a constant value with name "pg" for debit card.
     */
    String dc = "DC";
    /**
     * Represents a constant value with name "pg" for Netbanking.
     */
    String nb = "NB";

    /**
     * Represents a constant value with name "pg" for Emi
     */
    String emi ="EMI";

    String sdkVersionValue = "2.1.0";

    /**
     * Represents a constant value with name "pg" for UPI.
     */
    String upi = "upi";
    /**
     * Case differs between related codes: upi is lowercase while UPITPV and TEZ are uppercase.
     * String comparison is case-sensitive, so keep each spelling exactly as it is.
     */
    String upitpv = "UPITPV";

    String payuw ="PAYUW";

    String tez ="TEZ";
    String teztpv = "TEZTPV";
    String tezomni = "TEZOMNI";
    /**
     * Represents a constant value with name "pg" for Wallet.
     */
    String wallet = "wallet";
    String payByRewards = "PAY_BY_REWARDS";

    /**
     * Represents a constant value with name "pg" for Cash.
     */
    String cash = "CASH";
    String mc = "MC";
    String bnpl = "BNPL";
    String pay = "PAY";

    String mae = "MAES";
    String amex = "AMEX";
    String dinr = "DINR";
    String jcb = "JCB";
    String bajfin = "BAJFIN";
    String rupay = "RUPAY";
    String laser = "LASER";
    String mast = "MAST";
    String smae = "SMAE";
    String payuMoney = "PAYU_MONEY";

    String icicpl = "ICICPL";
    String inttpv = "INTTPV";
    String tpv = "TPV";
    String app = "APP";

    String olam = "OLAM";
    String olaMoney = "OLA_MONEY";
    String simpl = "SIMPL";
    String cashcard = "cashcard";
    String sampay = "SAMPAY";
    String ppintent = "PPINTENT";
    String intent = "INTENT";
    String lazypay = "LAZYPAY";

    String enach = "ENACH";
    /**
     * Represents a constant value for hash string.
     */
    String hashString = "hashString";
    /**
     * Represents a constant value for hash name.
     */
    String hashName = "hashName";
    /**
     * HashParamBuilder stores a leading pipe followed by split details or an explicit salt under
     * this key. hashString and hashName above are its other two map keys.
     */
    String postSalt = "postSalt";

    @Deprecated
    String issuingBankStatusKey = "getIssuingBankStatus";

    @Deprecated
    String merchantIbiboCodesKey = "get_merchant_ibibo_codes";

    String beneficiaryDetailKey = "beneficiarydetail";

    String userTokenKey = "user_token";

    /**
     * siKey and si share the value si, so either name gives the same key. apiVersionKey and
     * apiVersion, remarks and remarksKey, and beneficiaryIfscKey and beneficiaryIfsc are likewise
     * pairs with equal values.
     */
    String siKey = "si";
    String si = "si";

    String isNoCostEmi = "isNoCostEmi";
    /**
     * Represents a constant value with name "pg" for SODEXO.
     */
    String sodexo = "SODEXO";
    String udf1 = "udf1";
    String udf2 = "udf2";
    String udf3 = "udf3";
    String udf4 = "udf4";
    String udf5 = "udf5";

    String apiVersionKey = "api_version";
    String apiVersion = "api_version";
    String version = "version";
    int limit10 = 10;
    String zest = "ZEST";
    String undefined = "UNDEFINED";
    String visa = "VISA";

    String key = "key";

    String amount = "amount";
    //offer Key constant
    String offerKey = "offer_key";
    String categoryType = "category";
    String vpa = "vpa";

    /**
     * free_trial here and is_free_trial in isFreeTrial below are different keys and do not match
     * each other.
     */
    String freeTrial = "free_trial";
    //transaction Id constant
    String txnid = "txnid";
    //sku details constant
    String productinfo = "productinfo";
    String skus = "skus";
    String sku = "sku";
    String quantity = "quantity";
    // firstname constant
    String firstname = "firstname";
    String cardNumber = "card_number";
    // success return string
    String success = "SUCCESS";
    String surl = "surl";
    String error = "ERROR";
    String notifyUrl = "notify_url";
    String nameOnCard = "name_on_card";
    String cardName = "card_name";
    String expiryMonth = "expiry_month";
    String expiryYear = "expiry_year";
    String cardCvv = "cvv";
    String email = "email";
    int limit50 = 50;
    String furl = "furl";
    String storeCard = "store_card";

    String lastname = "lastname";
    String address1 = "address1";
    String address2 = "address2";
    String city = "city";
    String state = "state";
    String country = "country";
    String phone = "phone";
    String pgsdk = "pgsdk";

    /**
     * Holds seventeen entries, and most of them are parameter names, but the entry taken from
     * sdkRetrySuffix is the full text &sdk_retry=1. It can name sdkRetrySuffix before that field's
     * declaration because the field is a constant whose value is inlined. final fixes only the
     * reference, so any caller can overwrite the array's elements in place.
     */
    String[] hashKeys = {"key", "txnid", "amount", "productinfo", "firstname", "email", "surl",
            "furl", "hash", "udf1", "udf2", "udf3", "udf4", "udf5", "beneficiaryAccountNumber",
            PaymentConstants.sdkRetrySuffix
            , "user_credentials"
    };
    /**
     * hashKeys above also holds this value, so a change here changes that entry too once the code
     * is recompiled.
     */
    String sdkRetrySuffix = "&sdk_retry=1";

    String store_card_token = "store_card_token";
    String card_token = "card_token";
    String card_bin = "card_bin";
    String cc_category = "cc_category";
    String hash = "hash";

    String bankCodeKey = "bank_code";
    String bankcodeParam = "bankcode";
    String salt_version = "salt_version";
    String siDetails = "si_details";
    String siParams = "si_params";
    String hdfc = "HDFC";
    String shippingFirstname = "shipping_firstname";
    String shippingLastname = "shipping_lastname";
    String shippingAddress1 = "shipping_address1";
    String shippingAddress2 = "shipping_address2";
    String shippingCity = "shipping_city";
    String shippingZipcode = "shipping_zipcode";
    String shippingState = "shipping_state";
    String shippingCounty = "shipping_county";
    String shippingPhone = "shipping_phone";
    /**
     * HashParamBuilder uses the camelCase billing names, billingAmount through paymentEndDate, as
     * the JSON keys for SI details. Each ...Key twin holds the snake_case spelling of the same
     * field.
     */
    String billingAmount = "billingAmount";
    String billingAmountKey = "billing_amount";
    String billingCurrency = "billingCurrency";
    String billingCurrencyKey = "billing_currency";
    String billingCycle = "billingCycle";
    String billingCycleKey = "billing_cycle";
    String billingInterval = "billingInterval";
    String billingIntervalKey = "billing_interval";
    String paymentStartDate = "paymentStartDate";
    String paymentStartDateKey = "payment_start_date";
    String paymentEndDate = "paymentEndDate";
    String paymentEndDateKey = "payment_end_date";
    String billingLimit = "billingLimit";
    String billingLimitKey = "billing_limit";
    String billingRule = "billingRule";
    String billingRuleKey = "billing_rule";
    String billingDate = "billingDate";
    String billingDateKey = "billing_date";

    String amountPerSku = "amount_per_sku";

    /**
     * offerKeyValue holds the camelCase text offerKey, while the field offerKey holds offer_key,
     * so the two constants are different keys.
     */
    String offerKeyValue = "offerKey";
    String offerKeys = "offerKeys";


    String dropCategory = "drop_category";
    String additionalInfo = "additional_info";
    String payuw_name = "name";
    String remarks = "remarks";
    String remarksKey = "remarks";
    String beneficiaryName = "beneficiaryName";
    String beneficiaryAccountType = "beneficiaryAccountType";
    String items = "items";
    String customNote = "custom_note";
    String noteCategory = "note_category";
    String cartDetails = "cart_details";

    String threeDs2RequestData = "threeDS2RequestData";
    String userCredentials = "user_credentials";

    String phoneNo = "phoneNo";

    String userToken = "userToken";
    String lookupId = "lookupId";

    String isFreeTrial = "is_free_trial";
    String deviceType = "device_type";

    String userAgent = "User-Agent";
    String twid_customer_hash = "twid_customer_hash";
    String upiAppName = "upiAppName";

    String splitPaymentDetails = "split_Payment_Details";
    String splitInfo = "splitInfo";
    String ephemX = "x";
    String ephemY = "y";

    String subventionAmount = "subvention_amount";

    String twid = "TWID";

    String splitRequest = "splitRequest";
    String aggregatorSubTxnId = "aggregatorSubTxnId";
    String aggregatorSubAmt = "aggregatorSubAmt";
    String aggregatorCharges = "aggregatorCharges";

    String code11 = "11";
    String lookupIdKey = "lookup_id";
    String cardTokenType = "card_token_type";
    String storecardTokenType = "storecard_token_type";

    String verificationMode = "verificationMode";

    String skusDiscountDetail = "skusDiscountDetail";
    String skuTotalDiscountDetail = "skuTotalDiscountDetail";
    String skusDetail = "skusDetail";


    String skuId = "skuId";
    String skuAmount = "skuAmount";
    String platform = "platform";
    String android = "android";

    String sdkInfo = "sdkInfo";

    String sdkAppId = "sdkAppID";
    String sdkEncData = "sdkEncData";
    String sdkEphemPubKey = "sdkEphemPubKey";
    String sdkReferenceNumber = "sdkReferenceNumber";
    String sdkTransId = "sdkTransID";
    String sdkMaxTimeout = "sdkMaxTimeout";

    String subventionEligibility = "subvention_eligibility";

    String kty = "kty";
    String crv = "crv";

    String requestId = "requestId";
    String walletUrn = "walletUrn";

    String tokenRefNo = "tokenRefNo";
    String loadAmount = "load_amount";
    
    String tavv = "tavv";
    String trid = "trid";
    
    String deviceId = "deviceId";
    String deviceDetails = "device_details";
    String last4Digits = "last4Digits";

    String codurl = "codurl";
    String deviceChannel = "deviceChannel";
    String threeDsVersion = "threeDSVersion";
    String sdkInterface = "sdkInterface";
    String sdkUiType = "sdkUiType";

    String userCredential = "userCredential";
    String sourceId = "source_id";
    String sodexoSourceId = "sodexo_source_id";
    String saveSodexoCard = "save_sodexo_card";
    String deviceRenderOptions = "deviceRenderOptions";

    String cardMask = "card_mask";
    String cardHash = "card_hash";
    String paymentCode = "payment_code";

   String type = "type";
   String requestType = "requestType";

    String outletId = "outletId";

    String panNumber = "panNumber";

    String ccCardType = "cc_card_type";

    String bankCodeField = "bankCode";
    String ccName = "ccname";
    String ccNumber = "ccnum";
    String ccCvv = "ccvv";
    String ccExpMon = "ccexpmon";
    String ccExpYr = "ccexpyr";

    String skuDetails = "sku_details";
    String skuName = "sku_name";
    String skuIdKey = "sku_id";

    String lazypayNotifyUrlKey = "notifyurl";
    String beneficiaryAccountNumberKey = "beneficiary_account_number";
    String beneficiaryNameKey = "beneficiary_name";
    String beneficiaryAccountTypeKey = "beneficiary_account_type";
    String beneficiaryIfscKey = "beneficiary_ifsc";
    String beneficiaryIfsc = "beneficiary_ifsc";
    String beneficiaryIfscCode = "ifscCode";

    String NEFTRTGS  = "NEFTRTGS";

    /**
     * Its value matches the beneficiaryAccountNumber entry in hashKeys.
     */
    String NEFTRTGS_beneficiaryAccountNumber = "beneficiaryAccountNumber";


    String beneficiaryDetails = "beneficiary_details";

    String eftaxis = "EFTAXIS";

    String sdkPlatform = "sdk_platform";

    String zipcode = "zipcode";

    String  vpa_phone = "vpa_phone";

    /**
     * The value is autoApplyOffer, not a spelling of the field's own name, so search for the value
     * when tracing where it is sent.
     */
    String autoApplyPromoCode = "autoApplyOffer";
    String autoApply = "offer_auto_apply";

    // payment modes filled in by SupportedModes
    Set<String> paymentModes = new HashSet<>();

    /**
     * Creating this instance while the interface initializes forces SupportedModes to initialize,
     * which runs its static block and fills paymentModes. paymentModes is declared first, so it
     * already holds an empty HashSet by then. Without this field the set stays empty unless
     * SupportedModes is loaded some other way.
     */
    SupportedModes defaultModes =new SupportedModes();

    /**
     * As a member of an interface, this class is implicitly public and static, and its body is
     * only the static block.
     */
    class SupportedModes {

        static {
            // Adds 14 codes. HashSet lookups are case-sensitive: upi and clw are stored lowercase
            // and the rest uppercase, and dc, wallet and the other codes above are not members.
            // clw may appear before its declaration because its value is a constant. The set is an
            // ordinary HashSet that any code can reach, so an addition or removal is seen by every
            // reader.
            paymentModes.add(cc);
            paymentModes.add(emi);
            paymentModes.add(cash);
            paymentModes.add(nb);
            paymentModes.add(payuMoney);
            paymentModes.add(upi);
            paymentModes.add(tez);
            paymentModes.add(sampay);
            paymentModes.add(ppintent);
            paymentModes.add(intent);
            paymentModes.add(olaMoney);
            paymentModes.add(payByRewards);
            paymentModes.add(bnpl);
            paymentModes.add(clw);
        }
    }

    String clw = "clw";

    String defaultValue = "default";


}
