/*
 * Mutable carrier of a service code and a JSON string payload, which SessionManager builds and
 * routes by service code; args has accessors, but the constructor leaves it null and
 * SessionManager neither sets nor reads it.
 */
package com.calnotra.tienlen.server;

/**
 * Game Package to send to/from Server and Client
 *
 */
public class GamePackage {
	
	private int service;
	private Object[] args;
	private String data;
	public Object[] getArgs() {
		return args;
	}
	public void setArgs(Object[] args) {
		this.args = args;
	}
	public int getService() {
		return service;
	}
	public void setService(int service) {
		this.service = service;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public GamePackage(int service, String data) {
		this.service = service;
		this.data = data;
	}
}
