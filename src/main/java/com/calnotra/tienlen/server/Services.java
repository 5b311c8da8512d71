package com.calnotra.tienlen.server;

/**
 * Define all services to use in Game
 * @see GamePackage
 * 
 *
 */
public class Services {
	/**
	 * Value 102 is unused; route ignores any service not listed here.
	 */
	public static final int SERVICE_START_GAME = 100;
	public static final int SERVICE_PLAY_CARD = 101;
	public static final int SERVICE_SAM_CARD = 103;

}
