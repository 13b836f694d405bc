/*
 * Holds the text of validation and status messages, plus numeric error codes, as interface
 * constants that are implicitly public static final and inlined into callers at compile time. Most
 * strings are complete messages, while some are fragments meant to be joined with a parameter
 * name. Nothing in this interface links a code to a message. Each errorCode constant's value is
 * the number in its name, and noErrorCode is 0.
 */
package com.payu.paymentparamhelper;

public interface ValidationMessages {

    // Mandatory key missing
    String keyMissing = "Mandatory param key is missing";
    // Mandatory hash missing
    String hashMissing = "Mandatory param hash is missing";
    // Mandatory txnid missing
    String txnidMissing = "Mandatory param txnid is missing";
    // Amount Should Be Double
    String amountNotDouble = "Amount should be a Double value example 5.00";
    // Mandatory Product info missing
    String productInfoMissing = "Mandatory param product info is missing";
    // Mandatory First name missing
    String firstnameMissing = "Mandatory param firstname is missing";
    // Email id invalid
    String invalidEmail = "Please provide valid email details";
    // Mandatory Email missing
    String emailMissing = "Mandatory param email is missing";
    /**
     * Fragment with a leading space, meant to follow a parameter name directly: udf1 plus this
     * gives udf1 should not be null, it can be empty or string.
     */
    String notNullOrEmpty = " should not be null, it can be empty or string";
    // Mandatory Surl missing
    String surlMissing = "Mandatory param surl is missing";
    // Surl invalid
    String txnStatusUrlFormat = " should be something like https://www.payu.in/txnstatus";
    // Mandatory Furl missing
    String furlMissing = "Mandatory param furl is missing";
    /**
     * Has a trailing space but none in front, so the caller supplies the text before it and the
     * value after it.
     */
    String shouldBeThe = "should be the ";
    // Mandatory Phone missing
    String phoneMissing = "Mandatory param phone is missing";
    /**
     * Trailing space only: adding email gives Please provide valid email.
     */
    String pleaseProvideValid = "Please provide valid ";
    // Pg should be CC or EMI or CASH or NB or PAYU_MONEY
    String invalidPg = "Invalid pg!, pg should be any one of CC, EMI, CASH, NB, PAYU_MONEY";
    /**
     * Pairs with isMissingSuffix. mandatoryParamPrefix + surl + isMissingSuffix yields Mandatory
     * param surl is missing, the same text as surlMissing.
     */
    String mandatoryParamPrefix = "Mandatory param ";
    String isMissingSuffix = " is missing";

    // Mandatory bankCode missing
    String bankCodeMissing = "Mandatory param bank code is missing";

    String paymentModeMissing = "Mandatory param payment mode is missing";

    String cardCvvMissing = "Mandatory param card cvv is missing";

    String cardYearExpiryMissing = "Mandatory param card year expiry is missing";

    String cardMonthExpiryMissing = "Mandatory param card month expiry is missing";

    String cardNumberMissing = "Mandatory param card number is missing";

    String nameOnCardMissing = "Mandatory param name on card is missing";

    String accountTypeMissing = "Mandatory param account type is missing";

    String accountIfscMissing = "Mandatory param account ifsc code is missing";

    String accountHolderNameMissing = "Mandatory param account holder name is missing";

    String accountNumberMissing = "Mandatory param account number is missing";

    String invalidVpa = "INVALID VPA";

    /**
     * The codes are plain ints placed among the messages, and nothing in this interface pairs a
     * code with a message.
     */
    int errorCode5001 = 5001;

    int errorCode5008 = 5008;
    int errorCode5009 = 5009;
    int errorCode5002 = 5002;

    int errorCode5003 = 5003;
    /**
     * These texts begin with a space, so they read correctly only when appended to other text such
     * as a field name or a prefix.
     */
    String cardExpired = " It seems the card is expired!";
    String invalidExpiryDate = " Invalid expiry date";
    String invalidCardNumber = " Invalid card number, Failed while applying Luhn";

    String invalidCvv = " Invalid cvv, please verify";
    int errorCode5004 = 5004;
    String invalidStartDate = "Invalid start date";
    int errorCode5005 = 5005;
    String invalidEndDate = "Invalid end date";
    String endDateBeforeStart = "End date should be greater than start date";

    String invalidBankCode = "Invalid bank code please verify";

    /**
     * Unlike the sentences around them, this value and mandatoryParamsNotPassed are upper-case
     * tokens joined by underscores.
     */
    String paymentInitiated = "PAYMENT_INITIATED";

    String mandatoryParamsNotPassed = "MANDATORY_PRAMS_NOT_PASSED";

    String cardStoreMissingCredentials = " Card can not be stored!, user_credentials is missing!";

    String userCredentialsFormat = "should be the user credentials and it should be merchant_key:unique_user_id.";

    String beneficiaryAccountNumberMissing = "Mandatory param beneficiaryAccountNumber is missing";
    String additionalInfoMissing = "Mandatory param additional_info is missing";
    String userTokenMissing = "Mandatory param userToken is missing";
    String tokenRefNoMissing = "Mandatory param tokenRefNo is missing";

    String invalidTokenizedCard = "Invalid tokenized card details";

    String accountNumberTooShort = "Please enter atleast 8 digit account number";

    String invalidBeneficiaryDetails = "Invalid beneficiary details";

    String invalidStandingInstructions = "Invalid standing instructions details";

    String invalidBillingCycle = "Invalid billing cycle value passed";

    String invalidSdkInfo = "Invalid SDK Info details";

    /**
     * States the 50-character limit only as text. Nothing here enforces it, and the same holds for
     * the limits given in virtualAddressTooLong and accountNumberTooShort.
     */
    String remarksTooLong = "Remarks can be maximum of 50 characters";

    String sdkAppIdMissing = "Mandatory param sdk app id is missing";
    String sdkEncDataMissing = "Mandatory param sdk enc data is missing";
    String sdkEphemMissing = "Mandatory param sdk ephem is missing";
    String ephemKtyMissing = "Mandatory param ephem kty is missing";
    String ephemCrvMissing = "Mandatory param ephem crv is missing";
    String ephemXMissing = "Mandatory param ephem x is missing";
    String ephemYMissing = "Mandatory param ephem y is missing";
    String sdkReferenceNumberMissing = "Mandatory param sdk reference number is missing";
    String sdkTransIdMissing = "Mandatory param sdk trans id is missing";
    String sdkMaxTimeoutMissing = "Mandatory param sdk max timeout is missing";

    String invalidLazypayNotifyUrl = "Invalid lazypay notify URL details";

    String subventionAmountNotDouble = "Subvention Amount should be a Double value example 5.00";

    String walletUrnMissing = "Wallet Urn is missing";

    String tridMissing = "Mandatory param trid is missing";
    String tavvMissing = "Mandatory param tavv is missing";

    String last4DigitsMissing = "Mandatory param last4digits is missing";

    String subventionAmountOutOfRange = "Subvention Amount should be positive and less than or equal to the transaction amount.";

    /**
     * These five UDF texts equal UDF1 to UDF5 followed by the notNullOrEmpty fragment, but each is
     * written out in full rather than built from it.
     */
    String insCash_UDF1_Missing = "UDF1 should not be null, it can be empty or string";

    String insCash_UDF2_Missing = "UDF2 should not be null, it can be empty or string";
    String insCash_UDF3_Missing = "UDF3 should not be null, it can be empty or string";

    String insCash_UDF4_Missing = "UDF4 should not be null, it can be empty or string";
    String insCash_UDF5_Missing = "UDF5 should not be null, it can be empty or string";
    String virtualAddressNull = "virtual address is null";
    String virtualAddressEmpty = "virtual address is empty";
    String virtualAddressTooLong = "virtual address length should be less then 50 charaters";

    /**
     * Its value of 0 lies outside the 5001 to 5039 range that every other code here uses.
     */
    int noErrorCode = 0;

    int errorCode5012 = 5012;
    int errorCode5013 = 5013;
    int errorCode5021 = 5021;
    int errorCode5022 = 5022;
    int errorCode5023 = 5023;
    int errorCode5024 = 5024;
    int errorCode5031 = 5031;
    int errorCode5032 = 5032;
    int errorCode5033 = 5033;
    int errorCode5037 = 5037;
    int errorCode5038 = 5038;
    int errorCode5039 = 5039;

}
