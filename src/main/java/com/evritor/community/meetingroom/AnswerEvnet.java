/*
 * Holds one position string, fixed at construction and only readable afterward.
 */
package com.evritor.community.meetingroom;

public class AnswerEvnet {

    private String position;

    public AnswerEvnet(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
