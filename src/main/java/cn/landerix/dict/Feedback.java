/*
 * Collects user feedback through a form with an age range, gender, contact and free text, plus the
 * same catalog tab bar as the dictionary screens. submit first checks network access and then each
 * field in turn, stopping at the first failure with a dialog. Once every check passes, it packs
 * the values into a map of txt_ form keys and hands it to a background task. Labels and the age
 * options are rebuilt on every resume from the current language setting.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * User feedback activity.
 * 
 */
public class Feedback extends Activity {
	private ImageView backButton;

	private TextView tabOne, tabTwo, tabThree, tabFour;

	private Spinner ageSpinner;
	private TextView genderLabel;
	RadioGroup genderGroup;
	private RadioButton maleButton, femaleButton;

	private EditText contactInput, contentInput;
	
	private Button submitButton;

	/*
	 * GUI: GENERAL
	 */
	boolean chineseMode = false;

	/*
	 * GUI: STRINGS
	 */
	final FeedbackStrings messages = new FeedbackStrings(this);
	
	/*
	 * PREFERENCES
	 */
	Preferences settings;

	/**
	 * The most recent submit task; each valid submit creates a new one.
	 */
	private GuestbookSubmitTask submitTask;

	/**
	 * Binds all views to the activity.
	 */
	private final void bindViews() {
		backButton = (ImageView)findViewById(R.id.btnCloseFeedback);
		backButton.setOnClickListener(new FeedbackFinishListener(this));
		
		tabOne = (TextView)findViewById(R.id.btnWordCatalogFeedback);
		tabOne.setOnClickListener(new FeedbackWordCatalogListener(this));
		
		tabTwo = (TextView)findViewById(R.id.btnExpressionCatalogFeedback);
		tabTwo.setOnClickListener(new FeedbackExpressionCatalogListener(this));

		tabThree = (TextView)findViewById(R.id.btnIdiomCatalogFeedback);
		tabThree.setOnClickListener(new FeedbackIdiomCatalogListener(this));
		
		tabFour = (TextView)findViewById(R.id.btnStoryCatalogFeedback);
		tabFour.setOnClickListener(new FeedbackStoryCatalogListener(this));

		ageSpinner = (Spinner)findViewById(R.id.ageRange);
		genderLabel = (TextView)findViewById(R.id.tabGender);
		genderGroup = (RadioGroup)findViewById(R.id.rgSex);
		maleButton = (RadioButton)findViewById(R.id.rbMale);
        femaleButton = (RadioButton)findViewById(R.id.rbFemale);
        
		contactInput = (EditText)findViewById(R.id.txtContact);
		contentInput = (EditText)findViewById(R.id.txtSuggest);
		
		submitButton = (Button)findViewById(R.id.btnSubmit);
		submitButton.setOnClickListener(new FeedbackActionListener(this));
	}

	/**
	 * Switches to a different Activity.
	 * 
	 * @param targetClass
	 * 		Class
	 */
	final void openActivity(Class<?> targetClass) {
		// Finishes after starting the target, so switching tabs does not stack this form.
		startActivity(new Intent(this, targetClass));
		finish();
	}

	/**
	 * Applies Simplified / Traditional Chinese settings.
	 */
	private final void applyLabels() {
		tabOne.setText(Strings.labelDictionary(chineseMode));
		tabTwo.setText(Strings.labelWordDictionary(chineseMode));
		tabThree.setText(Strings.labelIdiom(chineseMode));
		tabFour.setText(Strings.labelStory(chineseMode));
		
		// This label is fixed text and does not follow chineseMode.
		genderLabel.setText("您的性别：");
		
		contactInput.setHint(messages.emailHint(chineseMode));
		contentInput.setHint(messages.suggestionHint(chineseMode));
		
		submitButton.setText(messages.submitButtonLabel(chineseMode));
		
		// A new adapter is set on every resume, which puts the spinner back on its first option;
		// submit treats an option equal to ageLabel as not chosen.
		ArrayAdapter<String> ageAdapter = new ArrayAdapter<String>(this, R.layout.age_range_spinner_item, new AgeRangeOptions(this, chineseMode).getOptions());
		ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ageSpinner.setAdapter(ageAdapter);
	}

	/**
	 * Resets form.
	 */
	final void resetForm() {
		// Clears the gender choice and both text fields; the age spinner keeps its selection.
		genderGroup.clearCheck();

		contactInput.setText("");
		contentInput.setText("");
	}

	@Override
	protected void onCreate(Bundle icicle) {
		// Views are bound here, but labels and spinner options are applied only in onResume, which
		// runs after this.
		setContentView(R.layout.feedback);
		super.onCreate(icicle);

		settings = new Preferences(this);
		chineseMode = settings.isTraditionalMode();

		bindViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu
		.addSubMenu(0, 1, 1, Strings.settings(chineseMode))
            .setIcon(getResources().getDrawable(R.drawable.settings));
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if(item.getItemId() == 1) {
			startActivity(new Intent(this, About.class));
		}

		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Validates form data and tries submitting feedback.
	 */
	final void submit() {
		/**未连接网络**/
		if(!(AppUtils.isNetworkAvailable(this) || AppUtils.isWifiConnected(this))) {
			new AlertDialog.Builder(this)
			.setMessage(Strings.notConnectedMessage(chineseMode))
			.setPositiveButton(Strings.cancel(chineseMode), null)
			.setNegativeButton(Strings.network(chineseMode) + Strings.settings(chineseMode), new FeedbackWirelessSettingsListener(this))
			.create().show();

			return;
		}

		/**年龄为空**/
		if(ageSpinner.getSelectedItem() == null || ageSpinner.getSelectedItem().toString().trim().length() == 0 || ageSpinner.getSelectedItem().toString().equals(messages.ageLabel(chineseMode))) {
			new AlertDialog.Builder(this)
				.setMessage(messages.agePrompt(chineseMode))
				.setPositiveButton(Strings.confirm(chineseMode), null)
				.create().show();

			return;
		}
		
		/**未选择性别**/
		if(!(maleButton.isChecked() || femaleButton.isChecked())) {
			new AlertDialog.Builder(this)
				.setMessage(messages.genderPrompt(chineseMode))
				.setPositiveButton(Strings.confirm(chineseMode), null)
				.create().show();

			return;
		}

		// Blankness is tested on the trimmed text, but the 100-character limit on the raw text. "
		// " fails as blank, and 101 characters including spaces fail as too long. The content
		// check below applies the same rule with a 2000-character limit.
		if(contactInput.getText() == null || contactInput.getText().toString().trim().length() == 0 || contactInput.getText().toString().length()>100) {
			/**字数超出限制**/
			new AlertDialog.Builder(this)
				.setMessage(messages.emailLimitHint(chineseMode))
				.setPositiveButton(Strings.confirm(chineseMode), null)
				.create().show();

			return;
		}
		/**未输入建议**/
		if(contentInput.getText() == null || contentInput.getText().toString().trim().length() == 0 || contentInput.getText().toString().length()>2000) {
			/**字数超出限制**/
			new AlertDialog.Builder(this)
				.setMessage(messages.suggestionLimitHint(chineseMode))
				.setPositiveButton(Strings.confirm(chineseMode), null)
				.create().show();

			return;
		}

		/**连接网络，可以提交**/
		HashMap parameters = new HashMap();
		// txt_soft is a fixed value sent with every submission. txt_sexes is 女 when female is
		// checked and 男 otherwise, which the gender check has already narrowed to male.
		parameters.put("txt_soft", "3");
		//AGE
		parameters.put("txt_age", ageSpinner.getSelectedItem().toString());
		
		//SEX
		parameters.put("txt_sexes", femaleButton.isChecked() ? "女" : "男");
		
		//EMAIL ADDRESS
		parameters.put("txt_contact", contactInput.getText().toString());
		//FEEDBACK CONTENT
		parameters.put("txt_content", contentInput.getText().toString());
		
		// The task receives the contact and content text as typed, without trimming.
		submitTask = new GuestbookSubmitTask(this);
		submitTask.execute(new HashMap[] {parameters});	
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();

		// Read again on every resume so the form follows a language change made on another screen.
		chineseMode = settings.isTraditionalMode();
		applyLabels();
		MobclickAgent.onResume(this);
	}
}
