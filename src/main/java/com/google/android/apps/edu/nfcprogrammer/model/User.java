/*
 * Holds one account's credentials (username, password, PIN) with its provisioning state: BLANK,
 * VERIFYING, then READY or ERROR, and BUMPED. setVerifying and finishedVerifying move it through
 * verification, setBumped and clearBumped toggle the bumped state, and reset returns it to BLANK.
 * Only the three strings are parcelled, and only they take part in equals and hashCode. The state,
 * error code and current flag are lost across a Parcel and ignored when comparing.
 */
package com.google.android.apps.edu.nfcprogrammer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.clearcut.ClearcutWrapper;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.common.base.Preconditions;

/**
 * User - a Parcelable class for wrapping a username, password, and PIN, as well as tracking the
 * provisioning state of the account.
 */
public class User implements Parcelable {

    // The state an account may be in as it is being provisioned
    private enum State {
        /**
         * Each state carries the string resource shown as its status. BLANK and READY share one,
         * and getStatusResourceId swaps READY for a distinct string while the user is current.
         */
        BLANK (R.string.status_none),
        VERIFYING (R.string.status_verifying),
        ERROR (R.string.status_error),
        READY (R.string.status_none),
        BUMPED(R.string.status_bumped);

        private final int mResourceId;

        private State(int resourceId) {
            mResourceId = resourceId;
        }
    }

    public final String username;
    public final String password; // NOTE: This is a plaintext string
    public final String pin;

    private State mState = State.BLANK;
    private ErrorCode mUserErrorStatus = ErrorCode.NO_ERROR;

    private boolean mIsCurrent;

    public User(String username, String password, String pin) {
        // Null is rejected for all three; only the username is trimmed, so " a@x " is stored as
        // "a@x".
        this.username = Preconditions.checkNotNull(username).trim();
        this.password = Preconditions.checkNotNull(password);
        this.pin = Preconditions.checkNotNull(pin);
    }

    public User(String username, String password) {
        this(username, password, "");
    }

    public User(Parcel in) {
        // Reads in the order writeToParcel writes, so a restored user starts BLANK, without an
        // error and not current.
        this(in.readString(), in.readString(), in.readString());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(pin);
    }

    public int describeContents() {
        return 0;
    }

    public void setCurrent(boolean isCurrent) {
        mIsCurrent = isCurrent;
    }

    public boolean isCurrent() {
        return mIsCurrent;
    }

    public boolean isVerifying() {
        return mState == State.VERIFYING;
    }

    public boolean isInErrorState() {
        return mState == State.ERROR;
    }

    public boolean isVerified() {
        return mState == State.READY || mState == State.BUMPED;
    }

    /**
     * True in BLANK and ERROR, so a failed account can be verified again.
     */
    public boolean isReadyForVerification() {
        return !isVerified() && !isVerifying();
    }

    public boolean isReadyForBump() {
        return mState == State.READY;
    }

    public boolean hasBumped() {
        return mState == State.BUMPED;
    }

    public void setVerifying() {
        mState = State.VERIFYING;
    }

    /**
     * Any code other than NO_ERROR moves to ERROR and reports the username and code through
     * ClearcutWrapper; NO_ERROR moves to READY.
     */
    public void finishedVerifying(ErrorCode error) {
        mUserErrorStatus = error;
        if (error != ErrorCode.NO_ERROR) {
            mState = State.ERROR;
            ClearcutWrapper.getInstance().logProvisioningEvent(username, mUserErrorStatus);
        } else {
            mState = State.READY;
        }
    }

    /**
     * The stored code survives reset and later state changes but is reported only while in ERROR.
     */
    public ErrorCode getErrorCode() {
        if (mState == State.ERROR) {
            return mUserErrorStatus;
        } else {
            return ErrorCode.NO_ERROR;
        }
    }

    /**
     * false leaves the state unchanged; clearBumped is the way back, and only from BUMPED to
     * READY.
     */
    public void setBumped(boolean isBumped) {
        if (isBumped) {
            mState = State.BUMPED;
        }
    }

    public void clearBumped() {
        if (mState == State.BUMPED) {
            mState = State.READY;
        }
    }

    public void reset() {
        mState = State.BLANK;
    }

    public int getStatusResourceId() {
        if (isCurrent() && mState == State.READY) {
            return R.string.status_ready;
        } else {
            return mState.mResourceId;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + password.hashCode();
        result = prime * result + username.hashCode();
        result = prime * result + pin.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        return that instanceof User && this.password.equals(((User) that).password)
                && this.username.equals(((User) that).username)
                && this.pin.equals(((User) that).pin);
    }

    public static final Parcelable.Creator<User> CREATOR
                                                                    = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
