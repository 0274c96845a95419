/*
 * Shows one random throw of dice, listing each face that came up and how often. The face and dice
 * counts arrive as strings in the starting intent's extras, and onCreate parses them, rolls, and
 * tallies the rolls into an array indexed by face minus one. It then adds one table row for each
 * face that appeared. The back button opens a fresh Throw screen, the question button explains the
 * table, and reroll opens another Result with the same extras so it throws again.
 */
package lorlatra.com.dicethrower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tapfortap.TapForTap;

import java.util.Arrays;

public class Result extends Activity {
	final Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		TapForTap.initialize(this, "YOUR_TAPFORTAP_APP_ID");

		Button back = (Button) findViewById(R.id.back);
		Button question = (Button) findViewById(R.id.question);
		Button reroll = (Button) findViewById(R.id.reroll);

		// Starts a new Throw activity on top of this one instead of finishing this screen, so each
		// press adds to the back stack.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), Throw.class);
				Result.this.startActivityForResult(myIntent, 0);
			}
		});

		question.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				alertDialogBuilder.setTitle("What is this?");

				alertDialogBuilder
						.setMessage(
								"Here you have the result of yout throw, the number inside the dice is the number that appeared in one of your throws, and the 'x Y times' indicates that the dice appeared Y times. Hope it helps!")
						.setCancelable(false)
						.setPositiveButton("Ok!",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();

				alertDialog.show();
			}
		});

		reroll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Copies both extras unchanged, and the new Result rolls in its own onCreate, so
				// each reroll gives a fresh random throw and stacks another screen.
				Intent myIntent = new Intent(v.getContext(), Result.class);
				myIntent.putExtra("faceNumber", Result.this.getIntent()
						.getExtras().getString("faceNumber"));
				myIntent.putExtra("diceNumber", Result.this.getIntent()
						.getExtras().getString("diceNumber"));
				Result.this.startActivityForResult(myIntent, 0);
			}
		});

		Bundle extras = getIntent().getExtras();

		// With no extras nothing is rolled and the table stays empty; a missing key or non-digit
		// text would make parseInt throw a NumberFormatException.
		if (extras != null) {
			int faceNumber = Integer.parseInt(extras
					.getString("faceNumber"));
			int diceNumber = Integer.parseInt(extras
					.getString("diceNumber"));
			int[] result = new int[faceNumber];
			Arrays.fill(result, 0);
			for (int i = 0; i < diceNumber; i++) {
				// Math.random() lies in [0,1), so value is 0..faceNumber-1 and always indexes the
				// array; with 6 faces, 0.74 gives 4, which counts face 5. The counters sum to
				// diceNumber.
				int value = (int) (Math.random() * faceNumber); // Roll dice
				result[value]++;
			}

			TableLayout infoLayout = (TableLayout) findViewById(R.id.infoLayout);
			TextView value;
			TextView times;
			TableRow row;

			// Creating the icon of the dice
			BitmapDrawable diceDrawable = (BitmapDrawable) getResources().getDrawable(
					R.drawable.dice);
			Bitmap diceBitmap = diceDrawable.getBitmap();
			// One scaled 56x65 copy of the dice image is made once and shared as the background of
			// every value label.
			Drawable dice = new BitmapDrawable(getResources(),
					Bitmap.createScaledBitmap(diceBitmap, 56, 65, true));

			for (int i = 0; i < result.length; i++) {
				// Creating the row
				if (result[i] != 0) {
					row = new TableRow(this);
					row.setGravity(Gravity.CENTER_HORIZONTAL);

					// Adding the dice number
					value = new TextView(this);
					value.setText("" + (i + 1));
					value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
					value.setGravity(Gravity.CENTER);
					value.setTypeface(Typeface.SERIF, Typeface.BOLD);
					value.setTextColor(Color.BLACK);
					value.setHeight(30);
					value.setWidth(30);
					value.setBackgroundDrawable(dice);
					row.addView(value, new TableRow.LayoutParams());

					// Adding the text
					times = new TextView(this);
					times.setText(" x" + result[i] + " times");
					times.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					times.setGravity(Gravity.LEFT);
					times.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
					times.setTextColor(Color.WHITE);
					row.addView(times, new TableRow.LayoutParams());

					infoLayout.addView(row);
				}
			}
		}
	}
}
