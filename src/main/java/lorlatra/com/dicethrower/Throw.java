/*
 * Reads the number of faces and of dice from two text fields when the button is pressed. It opens
 * Result with both values only once they pass every check. Each failed check shows a short toast
 * and stops, so at most one error appears per press.
 */
package lorlatra.com.dicethrower;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tapfortap.TapForTap;

public class Throw extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_throw);

		TapForTap.initialize(this, "YOUR_TAPFORTAP_APP_ID");

		Button button = (Button) findViewById(R.id.button);

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText facesNumber = (EditText) findViewById(R.id.faceNumber);
				EditText dicesNumber = (EditText) findViewById(R.id.diceNumber);

				String faces = facesNumber.getText().toString();
				String dices = dicesNumber.getText().toString();
				int facesI;
				int dicesI;

				if (faces.length() <= 0) {
					showError("Number of faces field is empty!");
				} else if (dices.length() <= 0) {
					showError("Number of dices field is empty!");
				} else {

					// Each failed parse returns from onClick, so dicesI is read only after both
					// parses have succeeded; values too large for an int also fail here.
					try {
						facesI = Integer.parseInt(faces);
					} catch (Exception e) {
						showError("Number of faces is not a number!");
						return;
					}

					try {
						dicesI = Integer.parseInt(dices);
					} catch (Exception e) {
						showError("Number of dices is not a number!");
						return;
					}

					// Because of this order, accepted input has 1 to 100 faces and 1 to 1000 dice.
					// For example, 0 faces and 5000 dice reports only "You need one face!".
					if (facesI > 100) {
						showError("Too many faces!");
					} else if (facesI < 1) {
						showError("You need one face!");
					} else if (dicesI > 1000) {
						showError("Too many dices!");
					} else if (dicesI < 1) {
						showError("You need one dice!");
					} else {
						Intent myIntent = new Intent(v.getContext(),
								Result.class);
						// The raw field text is passed instead of the parsed ints, and Result
						// parses it again; that parse succeeds because this one already did.
						myIntent.putExtra("faceNumber", facesNumber.getText()
								.toString());
						myIntent.putExtra("diceNumber", dicesNumber.getText()
								.toString());
						Throw.this.startActivityForResult(myIntent, 0);
					}

				}
			}

			// getApplicationContext resolves to the enclosing Throw activity's method, since the
			// anonymous listener has none of its own.
			private void showError(CharSequence text) {

				Context context = getApplicationContext();
				int duration = Toast.LENGTH_SHORT;

				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
			}
		});

	}

}
