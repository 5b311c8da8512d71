/*
 * Mutable bean of eight values: id, time, balance, win, lose, name, user id and game id. The
 * constructor sets all of them at once, and after that each is read or written through its own
 * getter and setter. No method validates or derives anything, so any combination of values is
 * accepted, including negative amounts or a time of zero.
 */
package com.calnotra.tienlen.object;

public class History {
    private long id;
    private long time;
    private long balance;
    private long win;
    private long lose;
    private String name;
    private long userID;
    private long gameID;

    /**
     * The order of the arguments matters: win comes before lose, and userID comes before gameID.
     * Because these are all longs, swapping two of them still compiles.
     */
    public History(long id, long time, long balance, long win, long lose, String name, long userID, long gameID) {
        this.id = id;
        this.time = time;
        this.balance = balance;
        this.win = win;
        this.lose = lose;
        this.name = name;
        this.userID = userID;
        this.gameID = gameID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getWin() {
        return win;
    }

    public void setWin(long win) {
        this.win = win;
    }

    public long getLose() {
        return lose;
    }

    public void setLose(long lose) {
        this.lose = lose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getGameID() {
        return gameID;
    }

    public void setGameID(long gameID) {
        this.gameID = gameID;
    }
}
