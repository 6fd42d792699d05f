/*
 * Carries one boolean, fixed by the constructor, with no way to change it afterwards.
 */
package com.evritor.community.supero.sharespace;

public class EventFinishActivity {

    private boolean finish;

    public EventFinishActivity(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
