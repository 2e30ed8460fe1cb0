package org.app.facematch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * this class is the options page, where the user chooses between normal mode and cheating mode,
 * in which the score is typed in by hand
 *
 */
public class Optionpage extends Activity {

	private RadioGroup mode = null;  //define the radio layout to organize the user interface
	private RadioButton normal = null;
	private RadioButton cheating = null;
	private EditText edit = null;  //the edittext to get a score typed in by the user
	private Button confirm = null;
	private Button back = null;
	private LinearLayout ll;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {  //Function
				super.onCreate(savedInstanceState);
				setContentView(R.layout.optionpage);
				mode = findViewById(R.id.radioBut); //connect defined object and layout.xml
				normal = findViewById(R.id.normalMode);
				cheating = findViewById(R.id.cheatingMode);
				edit = findViewById(R.id.edit);
				confirm = findViewById(R.id.confirm);
				back = findViewById(R.id.back);
				ll = findViewById(R.id.layout12);
				// The shared application object carries the typed score to Resultpage.
				app = (MyApplication) getApplication(); 
				
				mode.setOnCheckedChangeListener(new OnCheckedChangeListenerMode());  //seting listener
				confirm.setOnClickListener(new ConfirmButtonListener());
				back.setOnClickListener(new BackButtonListener());
			}
	
   private class OnCheckedChangeListenerMode implements RadioGroup.OnCheckedChangeListener { //the class for radio buttons listener
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Choosing normal mode resets the text to "0", which Resultpage treats as calculating the
		// score.
		if (normal.getId() == checkedId) {
	        edit.setEnabled(false); //disable the input frame
			// INVISIBLE hides the input area but keeps its space in the layout.
			ll.setVisibility(View.INVISIBLE);//hide the input area so it cannot be used
			edit.setText("0");
		}
		else if (cheating.getId() == checkedId) {
            edit.setEnabled(true);
	        ll.setVisibility(View.VISIBLE);
		}
	}
   }
   
	private MyApplication app;

	/**
	 * Saves whatever text is in the field, even empty or non-numeric; Resultpage parses it then.
	 */
	private class ConfirmButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			String editNumber = edit.getText().toString(); //getText() get the edittext information in String for prepairing to transfer
			// Overwrites any earlier value, so the last confirmed text wins.
			app.setTypedScore(editNumber);
			finish(); // jump back to start page
		}
	}
	
	private class BackButtonListener implements View.OnClickListener { 
		@Override
		public void onClick(View v) {
			// Leaves without changing the stored value.
			finish(); // jump back to start page
		}
	}
	
}
