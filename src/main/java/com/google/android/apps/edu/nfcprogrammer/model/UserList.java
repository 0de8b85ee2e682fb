/*
 * Keeps users in order with a cursor, mPosition, and keeps the user at that index flagged as
 * current through setUser and unsetUser. nextUser moves the cursor to the next user that is
 * neither bumped nor in error, wrapping round, and records when none remains. The counting methods
 * read each user's state. Name, position and users are parcelled, but the all-bumped flag is not;
 * each user's current flag is rebuilt on restore.
 */
package com.google.android.apps.edu.nfcprogrammer.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.util.EduStudentAccountVerifier;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * UserList - A Parcelable list of User objects presented as an advancing queue of Users to be
 * provisioned, with convenience methods for determining the completion of the list as a whole.
 */
public class UserList extends ArrayList<User> implements Parcelable {

    private static final long serialVersionUID = 1L;

    private String mName;
    private int mPosition = 0;
    private boolean mAllBumped;
    private final long mSecondDelay;

    private EduStudentAccountVerifier mAccountVerifier;


    public UserList(String name) {
        mName = name;
        mSecondDelay = 20000L;
    }

    private UserList(Parcel in) {
        mName = in.readString();
        mPosition = in.readInt();
        int listSize = in.readInt();
        for (int i = 0; i < listSize; i++) {
            // add() flags the user that lands at the saved position, since users come back from
            // the Parcel without their current flag.
            this.add((User) in.readParcelable(User.class.getClassLoader()));
        }
        setUser();
        mSecondDelay = 20000L;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeInt(mPosition);
        dest.writeInt(this.size());
        Iterator<User> it = this.iterator();
        while (it.hasNext()) {
            User element = it.next();
            dest.writeParcelable(element, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public String getName() {
        return mName;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        // Clears the flag on the old user before moving; a position outside the list is stored but
        // flags no one.
        if (mPosition == position) return;
        unsetUser();
        mPosition = position;
        setUser();
    }

    private void setUser() {
        // Positions outside the list are ignored
        if (mPosition < 0 || mPosition >= size()) return;
        else get(mPosition).setCurrent(true);
    }

    private void unsetUser() {
        // Positions outside the list are ignored
        if (mPosition < 0 || mPosition >= size()) return;
        else get(mPosition).setCurrent(false);
    }

    public User getCurrentUser() {
        // Also null for a negative position, through the overridden get.
        if (mPosition >= size()) return null;
        else return get(mPosition);
    }

    /**
     * Returns the user at the old position while the flag moves to the next one; past the end the
     * position stays and null is returned.
     */
    public User getCurrentUserAndAdvance() {
        if (mPosition >= size()) return null;
        User user = get(mPosition);
        unsetUser();
        mPosition++;
        setUser();
        return user;
    }

    // If current is true, mark as bumped
    public void nextUser(boolean current) {
        unsetUser();

        if (current && mPosition < size() && mPosition >= 0) {
            get(mPosition).setBumped(true);
        }
        // The search runs from after the cursor to the end, then wraps to the start, never
        // reconsidering the current index. Example: 3 users at position 1, with user 2 in error
        // and user 0 bumped, finds nothing. The position becomes 0 with no one flagged, and
        // mAllBumped is set even though one user failed.
        int start = mPosition + 1;
        for(int i = start; i < size(); i++) {
            if (!get(i).hasBumped() && !get(i).isInErrorState()) {
                mPosition = i;
                setUser();
                return;
            }
        }
        for(int i = 0; i < mPosition; i++) {
            if (!get(i).hasBumped() && !get(i).isInErrorState()) {
                mPosition = i;
                setUser();
                return;
            }
        }
        mPosition = 0;
        mAllBumped = true;
    }

    public boolean areAllBumped() {
        return mAllBumped;
    }

    @Override
    public boolean add(User object) {
        super.add(object);
        // Flags the new user when it lands at the cursor, as after setPosition(size()) in
        // addBumpShell.
        if (size() == mPosition + 1) setUser();
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Mixes in only the position and the first user; equal lists share both, so hashing agrees
        // with equals, which ignores the name.
        int result = prime * mPosition;
        if (!isEmpty()) result = prime * result + get(0).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserList other = (UserList) obj;
        if (mPosition != other.mPosition) return false;
        if (this.size() != other.size()) return false;
        for (int i = 0; i < this.size(); i++) {
            if(!Objects.equal(this.get(i), other.get(i))) return false;
        }
        return true;
    }

    public boolean isUserReadyForVerification(User user) {
        return (user != null) && !user.isVerified() && !user.isVerifying();
    }

    /**
     * True for an empty list; a user in error counts as done.
     */
    public boolean areAllUsersDone() {
        for(User user : this) {
            if (!user.hasBumped() && !user.isInErrorState()) return false;
        }
        return true;
    }

    public int getBumpedCount() {
        int bumpedCount = 0;
        for (User user : this) {
            if (user.hasBumped()) bumpedCount++;
        }
        return bumpedCount;
    }

    public boolean hasErrors() {
        for(User user : this) {
            if (user.isInErrorState()) return true;
        }
        return false;
    }

    @Override
    public User get(int index) {
        // Returns null instead of throwing for an out-of-range index, which getCurrentUser relies
        // on for a negative position.
        if (index < 0 || index >= size()) return null;
        else return super.get(index);
    }

    /**
     * Appends an already-verified placeholder named by device number and makes it current: the
     * position is set to the new one's index, then add() marks it.
     */
    public void addBumpShell(Context context) {
        // The name uses the count after appending, so with 3 users the shell becomes device number
        // 4.
        String deviceName = context.getString(R.string.device_number, size() + 1);
        User newUser = new User(deviceName, "");
        newUser.finishedVerifying(ErrorCode.NO_ERROR);
        setPosition(size());
        add(newUser);
    }

    // Moves the position to the last user in the list
    public void movePositionToEnd() {
        // On an empty list this sets -1, and getCurrentUser then returns null.
        setPosition(size() - 1);
    }

    public static final Parcelable.Creator<UserList> CREATOR
                                                                      = new Parcelable.Creator<UserList>() {

        public UserList createFromParcel(Parcel in) {
            return new UserList(in);
        }

        public UserList[] newArray(int size) {
            return new UserList[size];
        }
    };
}
