/*
 * Callback contract through which SessionManager hands each decoded GameEvent to its one
 * registered receiver.
 */
package com.calnotra.tienlen.server;

public interface EventListener {
	public boolean dispatch(GameEvent event);
}
