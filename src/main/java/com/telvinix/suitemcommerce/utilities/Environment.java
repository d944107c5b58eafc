/*
 * Deployment targets; each selects its own MPOS and 3-D Secure URLs.
 */
package com.telvinix.suitemcommerce.utilities;

public enum Environment 
{
	DEV,
	QA,
	PROD,
	SANDBOX;
}
