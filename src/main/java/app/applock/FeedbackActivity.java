/*
 * Reads the three fields when the send button is clicked and passes them to a new FeedbackTask.
 * Each click starts another task.
 */
package app.applock;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.evencomfortcousin.band.R;

/**
 * Takes a message, a contact and a category, and sends them with FeedbackTask.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feedback);
    findViewById(R.id.feedback_send).setOnClickListener(this);
  }

  @Override
  public void onClick(View view)
  {
    String message = ((EditText)findViewById(R.id.feedback_message)).getText().toString();
    String contact = ((EditText)findViewById(R.id.feedback_contact)).getText().toString();
    // With nothing selected, String.valueOf turns the null into the text "null".
    String category = String.valueOf(((Spinner)findViewById(R.id.feedback_category)).getSelectedItem());
    // The order matters: message, then contact, then category.
    new FeedbackTask(this).execute(message, contact, category);
  }
}
