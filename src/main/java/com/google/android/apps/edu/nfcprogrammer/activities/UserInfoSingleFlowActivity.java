/*
 * Collects one student's username and password, checks them on the device, then verifies the
 * account off the main thread before saving it and opening the programming screen. Edits to either
 * field keep Next enabled only while both are non-empty. The keyboard's Next/Done actions and the
 * Next button run the same field checks before validateUser starts a ValidateUserTask. That task
 * shows a spinner, calls the verifier in the background, then either stores a one-user list and
 * moves on or routes the error to a field or a dialog. mValidateUserTask is shared with onDestroy,
 * which cancels it.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.common.AccountVerificationUtil;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.util.EduStudentAccountVerifier;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;

public class UserInfoSingleFlowActivity extends NavDrawerActivity {

	private Button mNextButton;
	private EditText mPasswordEditor;
	private EditText mUsernameEditor;
	private EduStudentAccountVerifier mStudentVerifier;
	private ValidateUserTask mValidateUserTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.singleflow_usernamepassword);
		setupNavDrawer(AccountSelectionState.ENABLED);

		mNextButton = (Button) findView(R.id.next_button);
		// Both fields start empty, so the button starts disabled until the watcher sees text in
		// both.
		mNextButton.setEnabled(false);
		mPasswordEditor = (EditText) findView(R.id.singleflow_password);
		mUsernameEditor = (EditText) findView(R.id.singleflow_username);


		TextWatcher textWatcher = new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				// nothing to do
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// nothing to do
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Both editors share this watcher, so s may belong to either field; the state is
				// recomputed from both fields rather than from s.
				mNextButton.setEnabled(
						(mPasswordEditor.getText().length() != 0) &&
						(mUsernameEditor.getText().length() != 0)
						);
				// Any edit in either field clears the password error, for example one left by
				// INVALID_PASSWORD.
				mPasswordEditor.setError(null);
			}
		};

		mPasswordEditor.addTextChangedListener(textWatcher);
		mUsernameEditor.addTextChangedListener(textWatcher);

		mUsernameEditor.requestFocus();
		InputMethodManager imm = ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE));
		imm.showSoftInput(mUsernameEditor, InputMethodManager.SHOW_IMPLICIT);

		TextView.OnEditorActionListener usernameListener = new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true consumes the action, so focus stays on the username field after a
				// failed check; false lets the keyboard move on as usual.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					if(!checkUsernameField())  {
						return true;
					}
				}
				return false;
			}

		};

		TextView.OnEditorActionListener passwordListener = new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if(!checkPasswordField()) {
						return true;
					}
					// The method still returns false after starting verification, so the default
					// Done handling still runs.
					validateUser();
				}
				return false;
			}

		};

		mUsernameEditor.setOnEditorActionListener(usernameListener);
		mPasswordEditor.setOnEditorActionListener(passwordListener);
		// doInBackground reads this verifier, so it must be set before any validateUser call can
		// happen.
		mStudentVerifier = EduStudentAccountVerifier.getAccountVerifier(this);
        }

	/**
	 * Checks run in order: empty, then format, then domain. The first failure sets its message and
	 * stops, so only one error shows at a time.
	 */
	private boolean checkUsernameField() {
		String username = mUsernameEditor.getText().toString();
		if (TextUtils.isEmpty(username)) {
			setEditorError(mUsernameEditor, R.string.error_username_required);
			return false;
		}
		else if (!AccountVerificationUtil.isValidUsername(username)) {
			setEditorError(mUsernameEditor, R.string.error_bad_username_format);
			return false;
		}
		else if (AccountVerificationUtil.isFromInvalidDomain(this, username)) {
			setEditorError(mUsernameEditor, R.string.error_invalid_username);
			return false;
		}
		return true;
	}

	private boolean checkPasswordField() {
		String password = mPasswordEditor.getText().toString();
		if (TextUtils.isEmpty(password)) {
			setEditorError(mPasswordEditor, R.string.error_password_required);
			return false;
		}
		return true;
	}

	/**
	 * The message is also announced for accessibility, and focus moves to the failing field so the
	 * user lands on it.
	 */
	private void setEditorError(EditText edit, int errorCode){
		String error = getString(errorCode);
		edit.setError(error);
		edit.announceForAccessibility(error);
		edit.requestFocus();
	}

	@Override
	public void onResume() {
		super.onResume();
		// doNextClicked reads this mode back to choose the next programming activity.
		settings().setCurrentMode(2);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A verification still running is dropped with its dialog, so no result reaches the old
		// views; the student taps Next again on the new screen.
		if (mValidateUserTask != null) {
			// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the dialog
			// would never close unless it is dismissed here. progressDialog is already set,
			// because onPreExecute runs inside execute.
			mValidateUserTask.cancel(false);
			mValidateUserTask.progressDialog.dismiss();
		}
	}

	public void onNextClicked(View v) {
		// && short-circuits, so the password is not checked or flagged while the username is
		// failing.
		if (checkUsernameField() && checkPasswordField()) {
			validateUser();
		}
	}

	private void doNextClicked() {
		hideSoftKeyBoard();
		startNextActivity(ProgrammingActivity.getNextProgrammingActivity(settings().getCurrentMode()));
	}

	/**
	 * Each call starts a new task; nothing here prevents two verifications running at once. Only the
	 * latest is dropped at destroy.
	 */
	private void validateUser() {
		User user = new User(mUsernameEditor.getText().toString(),
		                     mPasswordEditor.getText().toString());
		mValidateUserTask = new ValidateUserTask();
		mValidateUserTask.execute(user);
	}

	/**
	 * The result pairs the user with its error code, so onPostExecute has both on the main thread.
	 */
	private class ValidateUserTask extends AsyncTask<User, Void, Pair<User, ErrorCode>> {
		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// The dialog is indeterminate and not cancelable, so Back cannot close it; only
			// onPostExecute or onDestroy dismiss it.
			progressDialog = ProgressDialog.show(
                                new ContextThemeWrapper(UserInfoSingleFlowActivity.this,
				android.R.style.Theme_DeviceDefault_Light),
				getString(R.string.singleflow_verifying_title),
				getString(R.string.singleflow_verifying_text),
				true,
				false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}

		@Override
		protected Pair<User, ErrorCode> doInBackground(User... params) {
		      User user = params[0];
		      // This runs on a background thread and uses the application context, which does not
		      // depend on the activity staying alive.
		      ErrorCode errorCode = mStudentVerifier.verify(getApplicationContext(), user,
		              false, false);
		      return new Pair<>(user, errorCode);
		}

		@Override
		protected void onPostExecute(Pair<User, ErrorCode> userAndError) {
			progressDialog.dismiss();

			final User user = userAndError.first;
			ErrorCode error = userAndError.second;

			// The switch branches on the code stored in the user by finishedVerifying.
			user.finishedVerifying(error);
			switch (user.getErrorCode()) {
			case NO_ERROR:
				// A list holding only this user, positioned at index 0, is what later screens read
				// from UserDataStore.
				UserList userList = new UserList("UserList with a single user");
				userList.add(user);
				userList.setPosition(0);
				UserDataStore.setUserList(userList);
				doNextClicked();
				break;

			case BAD_USERNAME_FORMAT:
				setEditorError(mUsernameEditor, error.getErrorMessageId());
				break;
			case BAD_PASSWORD_FORMAT:
			case INVALID_PASSWORD:
				setEditorError(mPasswordEditor, error.getErrorMessageId());
				break;

			// Every other code is shown in a dialog whose title and message come from the
			// ErrorCode.
			default:
				new ProgrammerDialogBuilder(UserInfoSingleFlowActivity.this)
					.setTitle(error.getTitle(UserInfoSingleFlowActivity.this))
					.setMessage(error.getMessage(UserInfoSingleFlowActivity.this, user))
					.show();
				break;

			}
		}
	}
}
