package org.app.facematch;

import android.app.Activity;
import android.os.Bundle;

/**
 * shows the instructions for the app
 *
 */
public class Helppage extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helppage);
	}

}
