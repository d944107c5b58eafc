package com.telvinix.suitemcommerce.utilities;

/**
 * Moneda de la operación; getValue() es el código ISO 4217 que viaja en las peticiones.
 */
public enum Currency
{
	MXN("MXN"),
	USD("USD");

	private final String value;

	Currency(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
