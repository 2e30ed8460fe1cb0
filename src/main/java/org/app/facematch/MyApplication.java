package org.app.facematch;

import android.app.Application;

/**
 * Holds the score typed in on the options page for as long as the process lives.
 */
public class MyApplication extends Application {
 
    private String typedScore;
         
    @Override
    public void onCreate() {
        super.onCreate();
        // "0" means no typed-in score, so Resultpage calculates one from the pictures.
        setTypedScore("0");
    }
 
    public String getTypedScore() {
        return typedScore;
    }
 
    void setTypedScore(String typedScore) {
        this.typedScore = typedScore;
    }

}
