package lorlatra.com.dicethrower;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.tapfortap.TapForTap;

public class Logo extends Activity {
	
	private final Handler handler = new Handler();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        
        TapForTap.initialize(this, "YOUR_TAPFORTAP_APP_ID");
        

		// Created on the UI thread, so the runnable runs on the main looper. After 5000 ms (5 s)
		// it opens Throw, and the logo screen stays beneath it, unless the logo screen is destroyed first.
        handler.postDelayed(new Runnable() {
                  public void run() {
                	    View v = getWindow().getDecorView().findViewById(android.R.id.content);
                	    Intent myIntent = new Intent(v.getContext(), Throw.class);
                		Logo.this.startActivityForResult(myIntent, 0);
                	
                  }
        }, 5000);   
    }
    
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    
}
