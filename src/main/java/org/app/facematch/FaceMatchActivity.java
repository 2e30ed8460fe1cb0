package org.app.facematch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * FaceMatchActivity class is only about the Start Activity. From this page, users can navigate to other pages
 */
public class FaceMatchActivity extends Activity {
    private ImageButton startButton = null;
    private ImageButton optionButton = null;
    private ImageButton helpButton = null;  
    private ImageButton exitButton = null;

  
    /**
     * Initialization of Function, Button, Listener
     */
	@Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState); // call the same method of the parent class to initiate the activity
        // The layout must be set before findViewById, otherwise the lookups return null.
        setContentView(R.layout.main); 
        // Each button id must exist in the main layout, or setOnClickListener throws a
        // NullPointerException.
        startButton = findViewById(R.id.startBut);  //assign specific mapping to button, specified in the layout.xml
        startButton.setOnClickListener(new StartButtonListener()); //using an inner class as the listener
        optionButton = findViewById(R.id.optionsBut);
        optionButton.setOnClickListener(new OptionButtonListener());
        helpButton = findViewById(R.id.helpBut);
        helpButton.setOnClickListener(new HelpButtonListener());
        exitButton = findViewById(R.id.exitBut);
        exitButton.setOnClickListener(new ExitButtonListener());
    }
	
	
	/**
	 * start button links to workpage.class, offering main functions of our app
	 *
	 */
	class StartButtonListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intentStart = new Intent();
			intentStart.setClass(FaceMatchActivity.this, Workpage.class);  //the current class here is FaceMatchActivity, target to next page is "Workpage"
	        startActivity(intentStart); //startActivity is the method of the "FaceMatchActivity.this"
		};
	}
	
	/**
	 * option button only links to an options page
	 * options are navigated to optionpage.class 
	 */
	class OptionButtonListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent intentOption = new Intent();
			intentOption.setClass(FaceMatchActivity.this, Optionpage.class);
	        startActivity(intentOption);
		};
	}
	
	/**
	 * class that links help button to the helppage.class
	 */
	class HelpButtonListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent intentHelp = new Intent();
			intentHelp.setClass(FaceMatchActivity.this, Helppage.class);
            startActivity(intentHelp);
		};
		
	}
	
	/**
	 * class that closes the whole app upon pushing to exit button
	 */
	class ExitButtonListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			System.exit(0);
		};
	}


   
};
