/*
 * Mutable holder pairing a service code with positional arguments; SessionManager builds one per
 * handled package, with the decoded payload as the only argument.
 */
package com.calnotra.tienlen.server;

public class GameEvent {
	
	private int service;
	private Object[] args;
	
	public GameEvent(int service, Object[] args) {
		this.service = service;
		this.args = args;
	}
	
	public int getService() {
		return service;
	}
	public void setService(int service) {
		this.service = service;
	}
	public Object[] getArgs() {
		return args;
	}
	public void setArgs(Object[] args) {
		this.args = args;
	}
}
