package org.app.facematch;

import android.app.Application;

/**
 * Holds one string shared across activities for as long as the process lives.
 */
public class MyApplication extends Application {
 
    private String name;
         
    @Override
    public void onCreate() {
        super.onCreate();
        // "0" means no typed-in score, so Resultpage calculates one from the pictures.
        setName("0");
    }
 
    public String getName() {
        return name;
    }
 
    void setName(String name) {
        this.name = name;
    }

}
