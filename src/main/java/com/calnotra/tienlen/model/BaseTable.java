/*
 * Holds the primary key column name that each table class extends and reuses.
 */
package com.calnotra.tienlen.model;

public class BaseTable {
	// ID
	public static final String COL_ID = "id";
}
