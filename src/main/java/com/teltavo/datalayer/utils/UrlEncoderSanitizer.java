/*
 * Percent-escapes a few reserved characters, using one map for URL path parts and another for
 * request parameter values, and undoes them with a decode map. Encoding turns each % into %25
 * before applying the map; decoding applies the map and then turns %25 back. Map keys are regular
 * expressions for String.replaceAll, which is why + and ? are escaped.
 */
package com.teltavo.datalayer.utils;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class UrlEncoderSanitizer
{
	
	private static final Map<String, String> DECODE_MAP = Maps.newHashMap();
	private static final Map<String, String> ENCODE_URL_MAP = Maps.newHashMap();
	// Request parameter values use a separate encoding map from URL parts.
	private static final Map<String, String> ENCODE_REQUEST_PARAMETER_VALUE_MAP = Maps.newHashMap();

	static
	{

		DECODE_MAP.put("%2f", "/");
		DECODE_MAP.put("%2F", "/");
		DECODE_MAP.put("%2B", "+");
		DECODE_MAP.put("%23", "#");
		DECODE_MAP.put("%3F", "?");
		DECODE_MAP.put("%26", "&");

		ENCODE_URL_MAP.put("/", "%2F");
		ENCODE_URL_MAP.put("\\+", "%2B");
		ENCODE_URL_MAP.put("#", "%23");
		ENCODE_URL_MAP.put("\\?", "%3F");

		ENCODE_REQUEST_PARAMETER_VALUE_MAP.put("&", "%26");
		ENCODE_REQUEST_PARAMETER_VALUE_MAP.put("#", "%23");
	}

	private UrlEncoderSanitizer()
	{
	}

	public static String decodeString(String encodedString)
	{
		if (StringUtils.isBlank(encodedString))
		{
			return encodedString;
		}
		String tempDecoded = replaceForMap(encodedString, DECODE_MAP);
		// Reversing the order would turn an encoded literal "%2F", which arrives as "%252F", into
		// "/" instead of "%2F".
		return decodeEncodingSymbol(tempDecoded);
	}

	public static String encodeUrlURLPart(String urlPathPart)
	{
		return encodeForMap(urlPathPart, ENCODE_URL_MAP);
	}

	public static String encodeRequestParameterValue(String requestParamValue)
	{
		return encodeForMap(requestParamValue, ENCODE_REQUEST_PARAMETER_VALUE_MAP);
	}

	private static String encodeForMap(String inputValue, Map<String, String> encodeMap)
	{
		if (StringUtils.isBlank(inputValue))
		{
			return inputValue;
		}
		// Escaping % before the map runs keeps the %2F-style codes the map adds from being escaped
		// again; for "a/b%" this gives "a/b%25" and then "a%2Fb%25".
		String preEncoded = encodeEncodingSymbol(inputValue);
		return replaceForMap(preEncoded, encodeMap);
	}

	private static String encodeEncodingSymbol(String input)
	{
		return input.replaceAll("%", "%25");
	}

	private static String decodeEncodingSymbol(String input)
	{
		return input.replaceAll("%25", "%");
	}



	private static String replaceForMap(String originalString, Map<String, String> replacementMap)
	{
		String replaced = originalString;
		for (Map.Entry<String, String> entry : replacementMap.entrySet())
		{
			replaced = replaced.replaceAll(entry.getKey(), entry.getValue());
		}
		return replaced;
	}
}
