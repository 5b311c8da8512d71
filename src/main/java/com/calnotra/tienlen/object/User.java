/*
 * Mutable player state that pairs profile values (id, name, avatar, balance, experience, level and
 * gang ids) with per-game values (seat position, held cards, skip and end flags). Most accessors
 * pass values straight through. setCards also points cardsCurrent at the same Vector, so the two
 * fields share one list until setCardsCurrent replaces it. isAuthenticated returns true here, and
 * NullUser overrides it.
 */
package com.calnotra.tienlen.object;

import java.util.Vector;

public class User {
    private long id;
    private String username;
    private String avatar;
    private boolean sex;
    private long balance;
    private long experience;
    private boolean friend;
    private long levelId;
    private long gangId;
    private int pos;
    /**
     * Both card fields start as null and are set together by setCards.
     */
    private Vector<Integer> cards;
    private Vector<Integer> cardsCurrent;
    private int posDefine;
    /**
     * Both flags start false and change only through setIsSkip and setIsEnd.
     */
    private boolean skip = false;
    private boolean end = false;

    public boolean isAuthenticated() {
        return true;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getExperience() {
        return experience;
    }

    public void setExperience(long experience) {
        this.experience = experience;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setIsFriend(boolean friend) {
        this.friend = friend;
    }

    public long getLevel_id() {
        return levelId;
    }

    public void setLevel_id(long levelId) {
        this.levelId = levelId;
    }

    public long getGang_id() {
        return gangId;
    }

    public void setGang_id(long gangId) {
        this.gangId = gangId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Vector<Integer> getCards() {
        return cards;
    }

    public void setCards(Vector<Integer> cards) {
        this.cards = cards;
        // After this line both fields refer to one Vector, so removing a card through
        // getCardsCurrent also removes it from getCards.
        this.cardsCurrent = cards;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setIsSkip(boolean skip) {
        this.skip = skip;
    }

    public boolean isEnd() {
        return end;
    }

    public void setIsEnd(boolean end) {
        this.end = end;
    }

    public Vector<Integer> getCardsCurrent() {
        return cardsCurrent;
    }

    public void setCardsCurrent(Vector<Integer> cardsCurrent) {
        this.cardsCurrent = cardsCurrent;
    }

    public int getPosDefine() {
        return posDefine;
    }

    public void setPosDefine(int posDefine) {
        this.posDefine = posDefine;
    }

    /**
     * Subtracts with no lower bound, so the balance can go negative: a balance of 100 followed by
     * removeMoney(150) leaves -50. A negative delta adds money.
     */
    public void removeMoney(long deltaMoney) {
        balance -= deltaMoney;
    }
}
