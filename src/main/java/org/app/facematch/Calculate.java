package org.app.facematch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * 
 * The purpose of this class is to calculate the similarity of two face picture pixel matrix compared to each other
 *
 */
public class Calculate {
	//the matrix of pixel in width and height
	int pixw=100;
	int pixh=100;

		//bitmap matrix   points to picture that loaded in the memory card, which stored the pictures wanted to be compared
	    String pathName11 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/IMG_Picture1.jpg").getPath(); 
	    String pathName22 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/IMG_Picture2.jpg").getPath();
		/**
		 * Both files are decoded when the object is constructed, so creating a Calculate reads
		 * both pictures before anything else runs.
		 */
		Bitmap bm1 = BitmapFactory.decodeFile(pathName11);
		Bitmap bm2 = BitmapFactory.decodeFile(pathName22);
		
		//width and height of the picture in pixels
		int width1 = bm1.getWidth();
		int height1 = bm1.getHeight();
		int width2 = bm2.getWidth();
		int height2 = bm2.getHeight();
	
		//the array to store and compare the pixels
		int pixels1[] =new int[pixw];
		int pixels2[] =new int[pixw];
		int pixels3[] =new int[pixw];
		int pixels4[] =new int[pixw];
		
		//two horizontal lines getting the sum difference of the pixel colors and save it to i1, i2
		
		int i1=pixel1();	
		int temp_abs1=Math.abs(i1);	
		
        int i2=pixel2();
        int temp_abs2=Math.abs(i2);
        
        /**
         * The smaller of the two row differences decides the score, so the closer-matching row
         * counts.
         */
        int temp_abs=Math.min(temp_abs1,temp_abs2);
        
		//calculating the value of the score
		int result=scores(temp_abs);
       
		
		/*
		 * 
		 * calculation how similar two picture pixels are. Returning the value of the sum difference of the pixel colors
		 * on a horizontal line through the middle of both pictures
		 * 
		 */
		public int pixel1()
		{
			//storing the pixel information of two specific horizontal lines in the two array 
			bm1.getPixels(pixels1, 0,width1, width1/2,height1/2,pixw, 1);
			bm2.getPixels(pixels2, 0,width2, width2/2,height2/2,pixw, 1);
					
			//checking every pixel on horizontal line compared to the pixel after it
			int sum1=0,sum2=0;
			for(int i=0;i<99;i++)
			{	
                // The sum telescopes: with 100 pixels it equals pixels1[0] - pixels1[99], the
                // first packed color value minus the last.
                sum1=pixels1[i]+sum1-pixels1[i+1];
			}
			
			for(int j=0;j<99;j++)
			{
				sum2=pixels2[j]+sum2-pixels2[j+1];
			}
			return sum1-sum2;
		
		}
		public int pixel2()
		{
		   //storing the pixel information of two specific horizontal lines in the two array 
			bm1.getPixels(pixels3, 0,width1, width1/2, height1/2-50,pixw, 1);
			bm2.getPixels(pixels4, 0,width2, width2/2, height2/2-50,pixw, 1);
		   //checking if there is an difference between each pixel and its right neighbour
		    int sum1=0,sum2=0;
            for(int i=0;i<99;i++)
            {   
            	sum1=pixels3[i]+sum1-pixels3[i+1];
            }
            for(int j=0;j<99;j++)
            {
            	sum2=pixels4[j]+sum2-pixels4[j+1];
            }
            return sum1-sum2;
   }
		
		/*
		 * method of calculating how score should be based on the difference between pixel colors of pictures
		 * output: score value
		 */
	private int scores(int t)
	{
		int score;
		//if the pixels on the horizontal two lines are similar, the score is high
		if(t<10000)
		{
			// Example: t = 4000 gives 95 + 6000/2000 = 98; t = 9999 gives 95.
			score=95+(10000-t)/2000;
		}
		//the more the pixels on the horizontal two lines differ, the lower the score
		else if((t>=10000) &&(t<30000)){
			// Example: t = 18000 gives 90 + 12000/4000 = 93.
			score=90+(30000-t)/4000;
	      }
		else if((t>=20000) &&(t<=220000)){
			score=80+(220000-t)/20000;
		}
		else if((t>220000) &&(t<=820000)){
			// Example: t = 520000 gives 70 + 300000/60000 = 75.
			score=70+(820000-t)/60000;
		}
		else if((t>820000) &&(t<=1000000)){
			score=60+(1000000-t)/18000;
		}
		else if((t>1000000) &&(t<=1200000)){
			score=50+(1200000-t)/20000;
		}
		else if((t>1200000) &&(t<=1400000)){
			score=40+(1400000-t)/20000;
		}
		else if((t>1400000) &&(t<=2000000)){
			score=30+(2000000-t)/60000;
		}
		else if((t>2000000) &&(t<=2600000)){
			score=20+(2600000-t)/60000;
		}
		else if((t>2600000) &&(t<=3200000)){
			score=10+(3200000-t)/60000;

		}
		else
		{
			// Values above 3200000 get a random score from 1 to 10.
			score=(int) (Math.random()*10+1);
		}
		return score;
		
	}

};
