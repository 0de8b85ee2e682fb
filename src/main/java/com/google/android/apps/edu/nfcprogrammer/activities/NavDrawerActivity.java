package com.google.android.apps.edu.nfcprogrammer.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.diagnostics.DiagnosticsDialog;
import com.google.android.apps.edu.nfcprogrammer.util.FrameworkUtil;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.android.apps.edu.nfcprogrammer.util.StaticFooterArrayAdapter;
import com.google.android.common.base.Preconditions;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.Collections;

/**
 * An {@link android.app.Activity} that can display and use the
 * {@link android.support.v4.widget.DrawerLayout}.
 * Ensures that every {@link NavDrawerActivity} is in the same navigation hierarchy.
 */
public abstract class NavDrawerActivity extends BaseActivity {

    public enum AccountSelectionState {
        ENABLED,
        DISABLED
    }

    /** The layout that holds the account drawer. */
    private DrawerLayout mDrawerLayout;

    /** A reference to the account list in the navigation drawer. */
    private View mAccountDrawer;

    /** A reference to the view that displays the current admin account. */
    private TextView mCurrentAccountView;

    /** A reference to the list item adapter for the current account list. */
    private AccountListAdapter mListAdapter;

    /** The currently selected account. This is set by the callback from the AccountPicker activity.
     *  It is then applied in {@link #onResume()}.
     */
    private String mChosenAccountName;

    /** Ties the drawer to the action bar's home button. */
    private ActionBarDrawerToggle mDrawerToggle;

    /** If the user wants to send feedback. */
    boolean mSendFeedback;

    /** If we can launch the account picker intent. */
    private boolean mCanLaunchAccountPicker = true;

    /** The state of account selection */
    private AccountSelectionState mState = AccountSelectionState.ENABLED;

    /** Initialize the navigation drawer. Call this once at activity creation. */
    public void setupNavDrawer(AccountSelectionState state) {
        mState = state;
        mSendFeedback = false;
        mChosenAccountName = null;
        // Order matters: the views must be found before the list, listener and footer are built,
        // and the adapter must exist before populateAccountList runs its precondition.
        mDrawerLayout = getCheckedView(R.id.drawer_layout,
                DrawerLayout.class, "@id/drawer_layout");
        mCurrentAccountView = getCheckedView(R.id.email, TextView.class, "@id/email");
        mAccountDrawer = findView(R.id.account_drawer);
        setupAccountList(state);
        setupDrawerListener();
        setupFooter();
        populateAccountList();
    }

    /** Used to setup the account list once at creation. */
    private void setupAccountList(AccountSelectionState state) {
        ListView accountListView = getCheckedView(R.id.account_list,
                ListView.class, "@id/account_list");
        // Account rows are clickable only when selection is ENABLED; the DISABLED state also greys
        // them out in getView.
        mListAdapter = new AccountListAdapter(this, state == AccountSelectionState.ENABLED);
        accountListView.setAdapter(mListAdapter);
        if (state == AccountSelectionState.DISABLED) {
            // Hiding the list from accessibility keeps screen readers away from rows that cannot
            // be selected.
            findView(R.id.account_list).setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        accountListView.setOnItemClickListener(new StaticFooterArrayAdapter.OnItemClickListener() {
            @Override
            public void onDynamicItemClick(StaticFooterArrayAdapter adapter, int position) {
                closeNavDrawer();
                selectAccount((String) adapter.getItem(position));
            }

            @Override
            public void onStaticItemClick(StaticFooterArrayAdapter adapter, int position) {
                addNewAccount();
            }
        });
    }

    /** Adds a new account */
    private void addNewAccount() {
        ProgrammerLogger.logv("runAddAccountForAuthenticator: com.google");
        AccountManager.get(this).addAccount("com.google", null, null, null,
                this,
                new AccountManagerCallback<Bundle>() {
                    @Override
                    public void run(AccountManagerFuture<Bundle> future) {
                        try {
                            // Fails with OperationCanceledException when the user backs out of the
                            // add-account flow.
                            Bundle bundle = future.getResult();
                            String newAccountName = bundle.getString(
                                    AccountManager.KEY_ACCOUNT_NAME);
                            // Selecting the new account clears Wi-Fi passwords and domain data,
                            // because this name differs from the active one.
                            selectAccount(newAccountName);
                        } catch (OperationCanceledException e) {
                            // We'll end up here if the user presses back. In that case, do nothing.
                        } catch (IOException | AuthenticatorException e) {
                            ProgrammerLogger.loge("Failed to add a new account", e);
                            Toast.makeText(NavDrawerActivity.this,
                                    R.string.error_communicating, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                null);
    }

    /** Used to setup the listener once at creation. */
    private void setupDrawerListener() {
        // Setup a listener on the ActionBar to react to up button taps.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.open_drawer_description, R.string.close_drawer_description) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Feedback is sent once the drawer has finished closing.
                if (mSendFeedback) {
                    mSendFeedback = false;
                    // Calling super bypasses this class's override, which would otherwise only set
                    // the flag and close the drawer again.
                    NavDrawerActivity.super.showFeedbackForm(drawerView);
                }
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Calls {@link #findView(int)} and asserts that the view exists and is of the correct class.
     * If false, throws an exception with a relevant error message.
     */
    private <T> T getCheckedView(int viewId, Class<T> klass, String layoutIdName) {
        View view = findView(viewId);
        String errorString = "NavDrawerActivity's layout must contain "
                              + "a " + klass.getName() + " with id '"
                              + layoutIdName + "'";
        Preconditions.checkNotNull(view, errorString);
        // An isAssignableFrom check makes a wrong view type fail with the layout message rather
        // than a bare ClassCastException.
        Preconditions.checkState(klass.isAssignableFrom(view.getClass()), errorString);
        return klass.cast(view);
    }

    /** Apply any account picked from the picker activity. */
    @Override
    protected void onResume() {
        super.onResume();
        // A name chosen in the picker is only stored in onActivityResult and applied here, once
        // the activity is resumed.
        if (mChosenAccountName != null) {
            selectAccount(mChosenAccountName);
            mChosenAccountName = null;
        } else {
            // The picker opens only when there is no admin account and no cancel dialog is
            // showing.
            launchAccountPickerIfNecessary();
            populateAccountList();
        }
    }

    /** Called after the call to {@link #onRestoreInstanceState}. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /** Gets called one time after the rotation of the phone. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /** Lets the drawer toggle handle taps on the home button first. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Called when any intent returns. Used to detect login results. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mIsActive is set before any result is handled.
        mIsActive = true;
        switch (requestCode) {
        case 1002:
            if (resultCode == RESULT_OK) {
                // RESULT_OK carries the chosen name, which onResume applies; other result codes
                // than OK and CANCELED are ignored.
                mChosenAccountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            } else if (resultCode == RESULT_CANCELED) {
                // An account is required; tell the user and ask again once the dialog is dismissed.
                mCanLaunchAccountPicker = false;
                new ProgrammerDialogBuilder(this)
                    .setTitle(R.string.must_choose_account_title)
                    .setMessage(R.string.must_choose_account)
                    .setPositiveButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Do nothing.
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // The picker is opened again only after the dialog closes, so the user
                            // cannot proceed without an account.
                            mCanLaunchAccountPicker = true;
                            launchAccountPickerIfNecessary();
                        }
                    })
                    .show();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        if (navDrawerOpen()) {
            closeNavDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /** Returns if the account picker navigation drawer is open. */
    protected boolean navDrawerOpen() {
        return mDrawerLayout.isDrawerOpen(mAccountDrawer);
    }

    /** Returns if the account drawer navigation is visible. */
    protected boolean navDrawerVisible() {
        return mDrawerLayout.isDrawerVisible(mAccountDrawer);
    }

    /** Gets called when a new account is selected from the picker. */
    protected void onAccountChanged() {
        DiagnosticsDialog.check(this);
    }

    /**
     * Opens the account selection navigation drawer.
     */
    public void openNavDrawer() {
        mDrawerLayout.openDrawer(mAccountDrawer);
    }

    /**
     * Closes the account selection navigation drawer.
     */
    protected void closeNavDrawer() {
        mDrawerLayout.closeDrawers();
    }

    /** Launches an account picker intent if we don't have an existing account. */
    private void launchAccountPickerIfNecessary() {
        // mCanLaunchAccountPicker is false only while the must-choose-account dialog is showing.
        if (getAdminAccountName() == null && mCanLaunchAccountPicker) {
            forceChooseAccount();
        }
    }

    /**  Launches an account picker intent. */
    public void forceChooseAccount() {
        String adminName = getAdminAccountName();
        // The current admin, if one exists, is preselected; only "com.google" accounts are listed.
        Intent intent = AccountPicker.newChooseAccountIntent(adminName != null
                ? new Account(adminName, "com.google") : null,
            null, new String[] {"com.google"}, true, null, null, null, null);
        // Request code 1002 is the one onActivityResult handles.
        startActivityForResult(intent, 1002);
    }

    /** Select an account. */
    private void selectAccount(String accountName) {
        String oldAccount = settings().getActiveAccount();
        // Selecting the account that is already active does nothing, so its stored state survives.
        if (oldAccount == null || !oldAccount.equals(accountName)) {
            // Wi-Fi passwords, the validated flag and customer domains belong to the old account,
            // so they are reset before switching.
            settings().clearWifiPasswords();
            settings().setAccountValidated(false);
            settings().setActiveAccount(accountName);
            settings().setCustomerDomains(Collections.<String>emptySet());
            populateAccountList();
            onAccountChanged();
        }
    }

    /** Initialize list of accounts on this device. */
    private void populateAccountList() {
        // Reached from both setupNavDrawer and onResume, so the adapter must already exist.
        Preconditions.checkState(mListAdapter != null, "setupNavDrawer was not called by child class");

        String adminName = getAdminAccountName();
        boolean adminExists = false;

        mListAdapter.clear();
        try {
            Account[] accounts = GoogleAuthUtil.getAccounts(this, "com.google");
            for (Account account : accounts) {
                // The admin is left out of the list because it is shown separately in
                // mCurrentAccountView.
                if (account.name.equals(adminName)) {
                    adminExists = true;
                } else {
                    mListAdapter.add(account.name);
                }
            }
        } catch (GooglePlayServicesRepairableException e) {
            // Request code 1003 identifies the Play Services repair dialog; the list stays empty
            // until it is fixed.
            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), this,
                    1003).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            GooglePlayServicesUtil.getErrorDialog(e.errorCode, this,
                    1003).show();
        } catch (RemoteException e) {
            ProgrammerLogger.loge("Could not list Google accounts", e);
            Toast.makeText(this, R.string.error_communicating, Toast.LENGTH_LONG).show();
        }
        // Runs even after a failure, so the cleared list is redrawn empty.
        mListAdapter.notifyDataSetChanged();

        if (adminExists) {
            mCurrentAccountView.setText(adminName);
            String desc = String.format(getString(R.string.current_account), adminName);
            if (mState == AccountSelectionState.DISABLED) {
                desc = desc + ". " + getString(R.string.changing_account_disabled);
            }
            mCurrentAccountView.setContentDescription(desc);
        } else {
            mCurrentAccountView.setText(R.string.no_account_selected);
            mCurrentAccountView.setContentDescription(getString(R.string.no_account_selected));
            // An admin name that no longer matches any device account means it was removed, so all
            // stored preferences are wiped.
            if (adminName != null) {
                FrameworkUtil.clearPreferences(this);
            }
        }
    }

    @Override
    public void showFeedbackForm(View v) {
        // Feedback is deferred until onDrawerClosed, so the form does not open over a closing
        // drawer.
        mSendFeedback = true;
        closeNavDrawer();
    }

    /** Sets up the drawer items. */
    protected void setupFooter() {
        // The fixed indices place these items in this order at the top of the footer, ahead of
        // views already in the layout.
        addDrawerMenuOption(R.drawable.quantum_ic_settings_grey600_24,
                R.string.preferences_settings_title, 0 /*index*/, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showAbout(view);
                    }
                });
        addDrawerMenuOption(R.drawable.ic_local_hospital_grey600_24dp,
                R.string.menu_diagnostics, 1 /*index*/, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeNavDrawer();
                        DiagnosticsDialog.check(NavDrawerActivity.this);
                    }
                });
        addDrawerMenuOption(R.drawable.quantum_ic_help_grey600_24,
                R.string.menu_help, 2 /*index*/, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showHelp(view);
                    }
                });
        addDrawerMenuOption(R.drawable.quantum_ic_comment_grey600_24,
                R.string.menu_feedback, 3 /*index*/, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFeedbackForm(view);
                    }
                });
    }

    /** Add a menu option that looks like the settings item at the bottom of the drawer. */
    protected void addDrawerMenuOption(int iconId, int textId, int index, View.OnClickListener listener) {
        ViewGroup footer = (ViewGroup) findView(R.id.footer);
        View newView = getLayoutInflater().inflate(R.layout.nav_drawer_footer_item, footer, false);
        ((ImageView) newView.findViewById(R.id.footer_item_icon)).setImageResource(iconId);
        ((TextView) newView.findViewById(R.id.footer_item_text)).setText(textId);
        newView.setOnClickListener(listener);
        // Index must be no larger than the footer's current child count, or addView throws.
        footer.addView(newView, index);
    }

    /** Adapter for the list in the navigation drawer. */
    private class AccountListAdapter extends StaticFooterArrayAdapter<String> {
        private boolean mEnableSelection;

        public AccountListAdapter(Context context, boolean enableSelection) {
            // One static footer layout backs the single "add account" row, which is static index
            // 0.
            super(context, R.layout.account_list_item, R.id.account_email,
                    Collections.singletonList(R.layout.account_list_item));
            mEnableSelection = enableSelection;
        }

        @Override
        public View createStaticView(int staticIndex, ViewGroup parent) {
            View view = mInflater.inflate(getFooterViewId(staticIndex), parent, /*attachToRoot*/ false);
            ImageView imageView = (ImageView) view.findViewById(R.id.account_image);
            TextView textView = (TextView) view.findViewById(R.id.account_email);
            switch (staticIndex) {
            case 0: // Add account
                textView.setText(R.string.add_account_label);
                imageView.setImageResource(R.drawable.quantum_ic_add_grey600_24);
                break;
            default:
                // Only one static row exists, so any other index means the footer list and this
                // switch no longer match.
                throw new IndexOutOfBoundsException("staticIndex was out of expected range");
            }
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            // Applies to every row, including the add-account row, so disabling selection blocks
            // adding accounts too.
            return mEnableSelection;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            if (!mEnableSelection) {
                // Dimmed rows show that account selection is disabled; rows are left at full
                // opacity when it is enabled.
                view.setAlpha(0.33f);
            }
            return view;
        }
    }
}
