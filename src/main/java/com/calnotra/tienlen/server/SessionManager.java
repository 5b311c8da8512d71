/*
 * Turns local game actions into events for a single registered listener. Each public action
 * serializes its payload with Gson into a GamePackage, route picks a handler by service code, and
 * that handler parses the JSON back into the same type and wraps it in a GameEvent. The whole
 * round trip runs synchronously on the caller's thread and nothing is sent anywhere else. If no
 * listener is set when an action runs, its event is dropped.
 */
package com.calnotra.tienlen.server;

import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.object.CardReceiver;
import com.calnotra.tienlen.object.CardSam;
import com.calnotra.tienlen.utils.Utils;
import com.google.gson.Gson;

public class SessionManager {

	private static SessionManager instance;
	private EventListener listener;
	private Gson gson = null;

	private SessionManager() {
		gson = new Gson();
	}

	/**
	 * Get instance of SessionManager. If instance is null, a new one will be
	 * initial.
	 * 
	 * @return singleton instance of class SessionManager
	 */
	public static SessionManager getInstance() {
		// Created on the first call; every later call returns that same object, so a listener set
		// once stays in effect for all actions.
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	/**
	 * Start game
	 */
	public void startGameTLMN() {
		// Gson encodes the Java string as a quoted JSON string, which handleStartGame decodes back
		// to "Start" as the event's only argument.
		String data = gson.toJson("Start");
		GamePackage np = new GamePackage(Services.SERVICE_START_GAME, data);
		route(np);
	}

	/**
	 * Play cards
	 * 
	 * @param userName
	 *            user name of send message. -- ex: "User1" || "User2" ||
	 *            "User3".....
	 * @param type
	 *            User's state
	 * @param cards
	 */
	public void playCard(String userName, int type, Integer[] cards) {
		CardReceiver receiver = new CardReceiver(userName, type, cards);
		String data = gson.toJson(receiver);
		GamePackage np = new GamePackage(Services.SERVICE_PLAY_CARD, data);
		route(np);
	}

	public void samCard(String userName, int type, boolean isSam) {
		int sam = Utils.checkBoolean(isSam);
		CardSam cardSam = new CardSam(userName, type, sam);
		String data = gson.toJson(cardSam);
		GamePackage np = new GamePackage(Services.SERVICE_SAM_CARD, data);
		route(np);
	}

	/**
	 * Set listener to listen game event
	 * 
	 * @param listener
	 *            Instance of event listener
	 */
	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	private void route(GamePackage package1) {
		// The public actions always pass a freshly built package, so this branch only guards
		// direct calls.
		if (package1 == null) {
			DebugTool.loge("QUIT vi ko doc duoc packet");
			return;
		}
		switch (package1.getService()) {
		case Services.SERVICE_START_GAME:
			handleStartGame(package1.getData());
			break;
		case Services.SERVICE_PLAY_CARD:
			handlePlayCard(package1.getData());
			break;
		case Services.SERVICE_SAM_CARD:
			handleSamCard(package1.getData());
			break;
		// Unknown service codes are ignored silently, producing no event.
		default:
			break;
		}

	}

	private void handleStartGame(String data) {
		String s = gson.fromJson(data, String.class);
		Object[] arg = { s };
		GameEvent e = new GameEvent(Services.SERVICE_START_GAME, arg);
		notifyListener(e);

	}

	private void handlePlayCard(String data) {
		CardReceiver cards = gson.fromJson(data, CardReceiver.class);
		Object[] arg = { cards };
		GameEvent e = new GameEvent(Services.SERVICE_PLAY_CARD, arg);
		notifyListener(e);
	}

	private void handleSamCard(String data) {
		CardSam cardSam = gson.fromJson(data, CardSam.class);
		Object[] arg = { cardSam };
		GameEvent e = new GameEvent(Services.SERVICE_SAM_CARD, arg);
		notifyListener(e);
	}

	private void notifyListener(GameEvent event) {
		if (listener != null) {
			// The boolean returned by dispatch is discarded, so a listener cannot affect what
			// happens next.
			listener.dispatch(event);
		}
	}

}
