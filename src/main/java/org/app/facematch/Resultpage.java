package org.app.facematch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

/**
 * This class is to deal with the UI after press the result button. display a specific word which differs with score we get before,
 * explaining how similar each partner is
 *
 */
 
public class Resultpage extends Activity{
	private TextView score = null;
	private TextView assessment = null;
	private MyApplication app;
	/**
	 * 90 is only a starting value; onCreate always overwrites it before it is shown.
	 */
	int t = 90;
	int editNumberInt = 0;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultpage);
		score = findViewById(R.id.score);
		assessment = findViewById(R.id.assessment);
		app = (MyApplication) getApplication();
		String editNumber = app.getTypedScore();
		try {
			// Text that is not a number, such as an empty field, becomes 0.
			editNumberInt = Integer.parseInt(editNumber);
		} catch (NumberFormatException e) {
			editNumberInt = 0;  //input that is not a number falls back to calculating the score
		}
	
		// 0 means calculating the score from the two saved pictures; any other number is shown as
		// typed.
		if (editNumberInt == 0) {
			// Construction reads both pictures from storage; when one is missing or cannot be
			// decoded it has no bitmap and throws, and the page asks for both and closes.
			try {
				Calculate calculate = new Calculate();   //calculate similarity scores themselves
				t = calculate.result;
			} catch (NullPointerException e) {
				Toast.makeText(this, "take both photos before calculating", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
		}
		else if (editNumberInt != 0){
			t = editNumberInt;
		}
		
		score.setText(String.valueOf(t));  //display "score" in content of String
		
		assessment.setText(assessmentText(t));  //display "assessment" in content of String
	}
	
	/**
	 * Maps a score to text in bands over 90, 80, 60, 40 and 0, each upper bound included.
	 */
	public String assessmentText(int m){
		String text = null;
		if (m > 90 && m <= 100){
			text = "You two were made for each other!" +" "+ "Not only soul mate, you can share " +
					"all the feelings without hiding anything, but will also have the greatest sex you ever had. " +
					"You know how to appreciate, respect, and cherish each other. Love spring out and around you. " +
					"You are destined to be together! Wish your love forever";
		}
		else if (m > 80 && m <= 90){
			text = "Congratulations!  You two have the" +" "+ "amazing facial similarity. " +
					"You are so suitable for each other not only from the obvious appearance, but also from the way you look at each other" +
					" "+ "You have the unique way to get alone with each other. " +
					"It’s hard to describe how comfort, happy and kind when you be together.";
		}
		else if (m > 60 && m <= 80){
			text = "You two are kind of suitable for each other." + " " + "You two are just like friends, " +
					"it’s good for you but sometimes you are lack some kind of passion. Although there’s quarrel, " +
					"it does not affect your relationship. Anyway, learn to love is what you need to do.";
		}
		else if (m > 40 && m <= 60){
			text = "To sum up, you two are suitable for each other in some way." + " " + "Sometimes you may feel awkward being with another, " +
					"this is because you do not find the best way for you to be together. You two surely have much to do with this point. " +
					"You deserve to own your world-shaking love.";
		}
		else if (m > 0 && m <= 40){
			text = "Oops. I’m sorry to tell you, you two are not that suitable for each other in looking." + " " + "Maybe you are not going to love the other one, " +
					"truth to be told, you'd better be friends rather than lovers, which maybe more suitable for both of you. " +
					"You can be BBF, and keep this relationship forever.";
		}
		// Null for scores of 0 or below, or above 100, such as a typed value of 150.
		return text;
	}
}
