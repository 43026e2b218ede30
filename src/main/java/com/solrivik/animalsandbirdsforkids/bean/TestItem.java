/*
 * Holds a saved quiz record for one content set: right and wrong answer counts keyed by title, a
 * third map kept under sNo, and a test total. The getters hand out the live maps rather than
 * copies, so callers can read or change them in place. The add methods put a count under a key.
 */
package com.solrivik.animalsandbirdsforkids.bean;

import java.util.HashMap;

public class TestItem {

    // The field names are the keys of the saved JSON, so they stay as they are.
    private HashMap<String, Integer> rightAnswer = new HashMap<>();
    private HashMap<String, Integer> wringAnswer = new HashMap<>();
    private HashMap<String, Integer> sNo = new HashMap<>();


    private int totalTest;

    public int getTotalTest() {
        return totalTest;
    }

    public void setTotalTest(int totalTest) {
        this.totalTest = totalTest;
    }

    public HashMap<String, Integer> getRightAnswer() {
        return rightAnswer;
    }

    /**
     * Returns the stored map itself, so changes made through it are seen by every later reader of
     * this object.
     */
    public HashMap<String, Integer> getWrongAnswer() {
        return wringAnswer;
    }

    public void setRightAnswer(HashMap<String, Integer> rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setWrongAnswer(HashMap<String, Integer> wrongAnswer) {
        this.wringAnswer = wrongAnswer;
    }

    /**
     * put replaces any count already under the key instead of adding to it, so callers pass the
     * new total; addrightAnswer("Cat", 3) over a stored 2 leaves 3.
     */
    public void addrightAnswer(String key, int count) {
        this.rightAnswer.put(key, count);
    }

    public void addwrongAnswer(String key, int count) {
        this.wringAnswer.put(key, count);
    }

    public HashMap<String, Integer> getsNo() {
        return sNo;
    }

    public void setsNo(HashMap<String, Integer> sNo) {
        this.sNo = sNo;
    }

    public void addsNo(String key, int count) {
        this.sNo.put(key, count);
    }
}
