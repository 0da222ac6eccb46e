/*
 * Gathers the string keys, a separator and a few fixed names that Data Layer requests use, as
 * constants shared across classes. The class is final and its constructor is private, so it cannot
 * be extended or instantiated and is only read through its static fields. Because each field is a
 * static final String literal, the compiler copies the value into every class that reads it.
 * Changing a value therefore takes effect in a caller only after that caller is recompiled too.
 */
package com.teltavo.datalayer;

/**
 * This class is the place of definition of all the constants used
 * in other classes the Data Layer
 */
public final class WebServiceConstants {

    //Constants for DataLayer Parameters
    private WebServiceConstants() {}

    /*
     * Miscellaneous
     */
    public static final String WSURL  = "wsUrl";
    public static final String WSUSER = "wsUser";
    public static final String WSPASS = "wsPass";
    /**
     * Unlike the camelCase keys around it, this value is a hyphenated name rather than a key in
     * the same style.
     */
    public static final String WSNAME = "teltavo-websrv";
    public static final String WSHOST = "wsHost";
    public static final String WSPORT = "wsPort";
    public static final String WSCONTEXT = "wsContext";
    public static final String WSSSL = "ssl";
    public static final String WS_OAUTH_CLIENTID = "client";
    public static final String WS_OAUTH_CLIENTSECRET = "client";
    public static final String WS_OAUTH_GRANT_TYPE = "password";
    /*
     * Financial Data Request Parameters
     */
	public static final String START_DATE = "startDate";
	public static final String END_DATE = "endDate";
    
    public static final String START_TIME = "startTime";
    public static final String TAG_NAME = "tagName";
    public static final String UNIT_TYPE = "unitType";
    /*
     * Cache related parameters
     */
    public static final String TIME_TO_LIVE = "timeToLive";
    /*
     * Asset Universe related parameters
     */
    public static final String REPORTING = "reporting";
    public static final String NAMES = "names";
    public static final String TEMPORARY_SET = "temporarySet";
    public static final String EMPTY_TEMPORARY_SET = "empty-set";
    
    /*
     * Encryption Type
     */
    public static final String ENCRYPTION_TYPE = "encryptionType";
    

    /*
     * Reference Data request parameters
     */
    public static final String BASE_CURRENCY = "baseCurrency";
    public static final String PRICE_NAME = "priceName";
    public static final String EXCHANGE_RATE_NAME = "exchangeRateName";
    public static final String FACTOR_NAMES = "factorNames";
    public static final String MODE = "mode";

    /*
     * Names Service Request parameters
     */
    public static final String NAMES_REQUEST_PARAMETER_SEPARATOR = "|";
    
    /*
     * Task Service Request Parameters
     */
    public static final String TASK_NAME = "taskName";
    public static final String TASK_TYPE = "taskType";
    public static final String ARCHIVE_STATUS = "archiveStatus";
    public static final String TASK_INSTANCE_STATUS = "taskInstanceStatus";
    public static final String OWNER = "owner";
    public static final String PARAM_NAME = "paramName";
    public static final String PARAM_VALUE = "paramValue";
    public static final String ASSET_SYMBOL = "assetSymbol";
    
    
    /*
     * Optimization Task related parameters
     */
    public static final String ROW_LIMIT = "rowlimit";
    public static final String DATE_LIMIT = "dateLimit";
    public static final String TYPE_OF_DATA = "typeOfData";
    public static final String ENTITY_NAME = "entityName";

    /**
     * Lower case with a digit, again unlike the camelCase keys.
     */
    public static final String ISO_CODE3_PARAM = "isocode3";

    /**
     * These two keys are hyphenated rather than camelCase.
     */
    public static final String ENFORCE_MARKET_ALIVE = "enforce-market-alive";
    public static final String ENFORCE_PARTIAL_IMPORT = "enforce-partial-import";
}
