package org.app.facematch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;

/**
 * To press the "take picture" button
 *
 */
public class Workpage extends Activity {

	private ImageButton takePictureOneButton = null; //initiation of buttons and image view
	private ImageButton takePictureTwoButton = null;	
	private ImageButton confirmButOne = null;
	private ImageButton confirmButTwo = null;
	private ImageButton calculateBut = null;
	private ImageView imageviewone;
	private ImageView imageviewtwo;
	static ProgressBar bar = null;
	
	protected static final String TAG = "myActivity";   //define a tag for log statements...for debug purpose

    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 200;
    
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    
    private Uri fileUri;
    
    /**
     * These paths must match the names getOutputMediaFile builds, or the confirm buttons and
     * Calculate load other files.
     */
    private String pathName1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/IMG_Picture1.jpg").getPath();  //initiate picture path in SDCard
    private String pathName2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/IMG_Picture2.jpg").getPath();
    /**
     * Set by the take-picture buttons before the URI is built, so 1 writes Picture1 and 2 writes
     * Picture2.
     */
    int mark = 1;

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workpage);
		
		takePictureOneButton = findViewById(R.id.takePictureOneBut);
		takePictureTwoButton = findViewById(R.id.takePictureTwoBut);
		confirmButOne = findViewById(R.id.confirmButOne);
		confirmButTwo = findViewById(R.id.confirmButTwo);
		calculateBut = findViewById(R.id.calculateBut);
		imageviewone = findViewById(R.id.imageviewone);
		imageviewtwo = findViewById(R.id.imageviewtwo);
		
        takePictureOneButton.setOnClickListener(new TakePictureOneButtonListener());
        takePictureTwoButton.setOnClickListener(new TakePictureTwoButtonListener());
        confirmButOne.setOnClickListener(new ConfirmButOneListener());
        confirmButTwo.setOnClickListener(new ConfirmButTwoListener());
        calculateBut.setOnClickListener(new CalculateButListener());
	}
	
	/**
	 * converting the local file for a captured picture into a media URI
	 */
	private Uri getOutputMediaFileUri(int type){

	      // getOutputMediaFile returns null when the folder cannot be created; then there is no URI
	      // and the user is told.
	      File mediaFile = getOutputMediaFile(type);
	      if (mediaFile == null) {
	    	  Toast.makeText(this, "the photo cannot be saved", Toast.LENGTH_LONG).show();
	    	  return null;
	      }
	      return Uri.fromFile(mediaFile);
	}
	
    private File getOutputMediaFile(int type) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                  Environment.DIRECTORY_PICTURES), "MyCameraApp");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            // Returns null when creating the directory fails; callers get no file.
            if (! mediaStorageDir.mkdirs()){
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE){
        	// With mark other than 1 or 2, no file is chosen and null is returned.
        	if (mark == 1){
        		mediaFile = new File(mediaStorageDir.getPath() + File.separator +  
                    "IMG_"+ "Picture1" + ".jpg");
        	}
        	else if (mark == 2){
        		mediaFile = new File(mediaStorageDir.getPath() + File.separator +  
                        "IMG_"+ "Picture2" + ".jpg");
        	}
       } else if(type == MEDIA_TYPE_VIDEO) {
            // Every video would use the same name, so a new one replaces the last.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
            "VID_"+ "Picture" + ".mp4");
       }

        return mediaFile;
    }
    
    /**
     *  calling system camera One
     *same with camera Two
     *take picture and load picture are separated
     *since call picture would look in the storage place, which confuse with the position 
     *when user are choosing picture
     */
	class TakePictureOneButtonListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			mark = 1;  //the mark is used to distinguish in out two pictures
			Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		    // The URI must be built after mark is set, since mark picks the file name.
		    fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		    if (fileUri == null) return;  //no folder to save the picture in
		    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		    // The camera writes the picture to fileUri, so data in the result can be null.
		    startActivityForResult(intentCamera, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);	
		}
	}
	
	class TakePictureTwoButtonListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			mark = 2;
			Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		    fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		    if (fileUri == null) return;
		    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		    startActivityForResult(intentCamera, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);	
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Only a message is shown; the picture appears when the matching load button is
			// pressed.
			if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
				if (resultCode == RESULT_OK) {  //the camera took the picture and saved it
					Toast.makeText(this, "press load photo button to show the photo",
						Toast.LENGTH_LONG).show(); 
				} 
			}
			if (requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE) {
				if (resultCode == RESULT_OK) {
					// Reads data.getData(), which needs a non-null result intent.
					Toast.makeText(this, "Video saved to:\n" +
						data.getData(), Toast.LENGTH_LONG).show();
				} 
			}
		}
	
	
	/**
	 * confirmButOne and confirmButTwo call separated confirm buttons listener
	 * calculateBut linking to the result page
	 *
	 */
	class ConfirmButOneListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Shows whatever file sits at the path; a missing file gives a null bitmap and an
			// empty view.
			Bitmap bm1 = BitmapFactory.decodeFile(pathName1);
			imageviewone.setImageBitmap(bm1);
		}
	}
	
	class ConfirmButTwoListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Bitmap bm2 = BitmapFactory.decodeFile(pathName2);
			imageviewtwo.setImageBitmap(bm2);
		}
	}
	
	class CalculateButListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Resultpage runs the calculation itself, so both pictures must be saved before this
			// press.
			Intent intentCalculate = new Intent();
			intentCalculate.setClass(Workpage.this, Resultpage.class);
		    startActivity(intentCalculate);
		}
	}
		
}
