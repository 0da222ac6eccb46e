/*
 * Builds PortfolioRO objects through one shared instance. The five-argument overload fills in the
 * fixed text "description" and null tags, then delegates to the seven-argument overload, which
 * passes each argument to the PortfolioRO constructor in the same order.
 */
package com.teltavo.datalayer.utils;

import com.teltavo.datalayer.ro.AttributeRO;
import com.teltavo.datalayer.ro.CurrencyValueRO;
import com.teltavo.datalayer.ro.PortfolioRO;

import java.util.Set;

import org.joda.time.LocalDate;

public final class PortfolioROFactory
{
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and returns the same
	 * object on every call.
	 */
	private static PortfolioROFactory instance = new PortfolioROFactory();

	private PortfolioROFactory()
	{
	}

	public static PortfolioROFactory getInstance()
	{
		return instance;
	}

	public <T> PortfolioRO createPortfolio(String name, 
										   String portfolioType, 
								   		   LocalDate date,
								   		   CurrencyValueRO specificReferenceValue,
								   		   AttributeRO holdings)
	{
		return createPortfolio(name, "description", portfolioType, date, specificReferenceValue, holdings, null);
	}

	public <T> PortfolioRO createPortfolio(String name, 
										   String description,
										   String portfolioType, 
								   		   LocalDate date,
								   		   CurrencyValueRO specificReferenceValue,
								   		   AttributeRO holdings,
								   		   Set<String> tags)
	{
		return new PortfolioRO(name,
				               description,
				               portfolioType,
				               date,
				               specificReferenceValue,
				               holdings,
				               tags);
	}
}
