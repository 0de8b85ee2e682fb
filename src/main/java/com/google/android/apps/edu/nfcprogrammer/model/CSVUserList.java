/*
 * Parses a CSV upload into a table through the CsvList base constructor, then guesses which
 * columns hold the email address, password and PIN so the rows can become a UserList. findColumns
 * makes the guess once in the constructor. It scans cell contents and, when the first row looks
 * like a header, matches header text. The setters can override the chosen indices before
 * extractUsers builds the users. The indices and header flag are parcelled after the base table,
 * so the choice survives a trip through a Parcel.
 */
package com.google.android.apps.edu.nfcprogrammer.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.common.base.Objects;
import com.google.common.collect.Sets;

import java.io.InputStream;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class CSVUserList extends CsvList implements Parcelable {

    /**
     * Digits only, at least one: "0123" counts as a PIN, while "12a" and "" do not.
     */
    private static final Pattern PIN_PATTERN = Pattern.compile("[0-9]+");

    private int mEmailColumn;
    private int mPasswordColumn;
    private int mPinColumn;
    private boolean mHasHeader;
    private String mName;

    /**
     * Common parent, so callers can catch either constructor failure as one type.
     */
    public abstract class InvalidCSVException extends Exception{};

    public class NoUsersException extends InvalidCSVException {
        private static final long serialVersionUID = 1L;
    }

    public class NotEnoughColumnsException extends InvalidCSVException {
        private static final long serialVersionUID = 1L;
    }

    public CSVUserList(InputStream is, String name, boolean hasCarts,
            Context context)
        throws NoUsersException, NotEnoughColumnsException {

        super(is);
        mName = name;

        // The base class leaves the width at -1 only when the stream produced no lines at all.
        if (mLineWidth < 0) throw new NoUsersException();
        // Three columns are required with carts and two without, checked against the width fixed
        // by the first line.
        if (mLineWidth < getMinimumColumnCount(hasCarts)) {
            throw new NotEnoughColumnsException();
        }

        findColumns(context);
    }

    public CSVUserList(Parcel in) {
        super(in);
        mEmailColumn = in.readInt();
        mPasswordColumn = in.readInt();
        mPinColumn = in.readInt();
        mHasHeader = in.readInt() != 0;
        mName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base table goes first and these fields follow in the order the Parcel constructor
        // reads them, so both sides must change together.
        super.writeToParcel(dest, flags);
        dest.writeInt(mEmailColumn);
        dest.writeInt(mPasswordColumn);
        dest.writeInt(mPinColumn);
        dest.writeInt(mHasHeader ? 1 : 0);
        dest.writeString(mName);
    }

    public int describeContents() {
        return 0;
    }

    private void findColumns(Context context) throws NoUsersException  {
        int maxMailCount = 0;
        int maxPinCount = 1;
        // An index equal to the width lies outside every row and getCell returns "" for it, so if
        // no column holds an all-digit cell every user gets an empty PIN.
        mPinColumn = mLineWidth; // Don't default to any column

        for (int x = 0; x < mLineWidth; x++) {
            int mailCount = 0;
            int pinCount = 0;
            for (int y = 0; y < getHeight(); y++) {
                String entry = getCell(y, x);
                if (entry.contains("@")) mailCount++;
                else if (PIN_PATTERN.matcher(entry).matches()) pinCount++;
            }
            // The strict comparison keeps the leftmost column on a tie, so two columns with 5
            // addresses each give the earlier one.
            if (mailCount > maxMailCount) {
                maxMailCount = mailCount;
                mEmailColumn = x;
            }
            // maxPinCount starts at 1, so a column needs at least one all-digit cell; with counts
            // 4, 6 and 6 the third column wins.
            if (pinCount >= maxPinCount) { // Prefer latest occurrence
                maxPinCount = pinCount;
                mPinColumn = x;
            }
        }

        // A table with no "@" in any cell has no user column and is rejected.
        if (maxMailCount == 0) throw new NoUsersException();
        else {
            ProgrammerLogger.logd("Found most addresses in col " + mEmailColumn +
                    ", assuming user column");
        }

        // If the first row doesn't contain an email address, assume it is a header
        mHasHeader = !getCell(0, mEmailColumn).contains("@");

        // With exactly two columns the password is the other column, and the PIN keeps whatever
        // the scan chose, with no header lookup.
        if (mLineWidth == 2) {
            if (mEmailColumn == 0) mPasswordColumn = 1;
            else mPasswordColumn = 0;
        } else {
            // Falls back to the column after the email; if the email is last, this index equals
            // the width and every password reads as "".
            mPasswordColumn =
                locateColumn(context.getString(R.string.password), "password", mEmailColumn + 1);
            mPinColumn =
                    locateColumn(context.getString(R.string.pin), "pin", mPinColumn);
        }
    }

    // Locates the column whose header matches either the English or the localized term
    private int locateColumn(String localized, String english, int defaultColumn) {
        // Without a header the default comes back unchanged. Columns are tried left to right and
        // the first header containing either term wins, so "PIN code" matches "pin". The localized
        // term is lowercased in the default locale, the English one in Locale.US.
        if (mHasHeader) {
            for (int col = 0; col < mLineWidth; col++) {
                String cell = getCell(0, col);
                if (cell.toLowerCase().contains(localized.toLowerCase())
                        || cell.toLowerCase(Locale.US).contains(english)) {
                    return col;
                }
            }
        }
        return defaultColumn;
    }

    /**
     * Skips the header row and allows blank cells, so "1234", "" and "0007" count as numeric,
     * while any other text gives false; an empty table gives true.
     */
    public boolean isPinColumnNumeric() {
        int userIndex = hasHeader() ? 1 : 0;
        for (int y = userIndex; y < getHeight(); y++) {
            String entry = getCell(y, mPinColumn);
            if (!entry.isEmpty() && !PIN_PATTERN.matcher(entry).matches()) return false;
        }
        return true;
    }

    public UserList extractUsers() {
        // Drops rows with a blank email and keeps only the first row for each exact email string,
        // so rows a@x, b@x, a@x yield two users.
        Set<String> usernames = Sets.newHashSet();
        UserList list = new UserList(mName);
        int userIndex = 0;
        if (mHasHeader) userIndex++;

        for(int y = userIndex; y < getHeight(); y++) {
            String email = getCell(y, mEmailColumn);
            if (email.length() != 0 && !usernames.contains(email)) {
                usernames.add(email);
                String password = getCell(y, mPasswordColumn);
                String pin = getCell(y, mPinColumn);
                list.add(new User(email, password, pin));
            }
        }
        return list;
    }

    public void setEmailColumn(int newIndex) {
        // Indices at or past the width are ignored and the previous choice stays.
        if (newIndex < mLineWidth) mEmailColumn = newIndex;
    }
    public void setPasswordColumn(int newIndex) {
        if (newIndex < mLineWidth) mPasswordColumn = newIndex;
    }
    public void setPinColumn(int newIndex) {
        if (newIndex < mLineWidth) mPinColumn = newIndex;
    }
    public void setHasHeader(boolean hasHeader) {
        mHasHeader = hasHeader;
    }

    public int getEmailColumn() {
        return mEmailColumn;
    }
    public int getPasswordColumn() {
        return mPasswordColumn;
    }
    public int getPinColumn() {
        return mPinColumn;
    }
    public boolean hasHeader() {
        return mHasHeader;
    }

    /**
     * Uses the header text, or a localized placeholder when that cell is blank. Without a header
     * it builds spreadsheet letters recursively: 0 is A, 25 is Z, 26 gives 26/26-1=0 then A, so
     * AA, and 52 gives BA.
     */
    public String indexToColumnName(int index, Context context) {
        if (mHasHeader) {
            if (TextUtils.isEmpty(getCell(0, index))) {
                return context.getString(R.string.empty_column);
            }
            return getCell(0, index);
        } else {
            if (index >= 26) {
                return indexToColumnName(index / 26 - 1, context) + (char) (65 + index % 26);
            } else return "" + (char) (65 + index);
        }
    }

    public String[] getColumnNames(Context context) {
        String[] names = new String[this.getWidth()];
        for (int i = 0; i < names.length; i++) {
            names[i] = indexToColumnName(i, context);
        }
        return names;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Requires the exact class, so a plain CsvList never equals one of these; after the column
        // and name checks the base compares every cell.
        if (!obj.getClass().equals(this.getClass())) return false;
        CSVUserList rhs = (CSVUserList) obj;
        if (this.getEmailColumn() != rhs.getEmailColumn()) return false;
        if (this.getPasswordColumn() != rhs.getPasswordColumn()) return false;
        if (this.getPinColumn() != rhs.getPinColumn()) return false;
        if (this.hasHeader() != rhs.hasHeader()) return false;
        if (!this.mName.equals(rhs.mName)) return false;
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses only values that equals also compares, so equal lists hash alike.
        return Objects.hashCode(mLineWidth, mEmailColumn, mPasswordColumn, mPinColumn, mHasHeader,
                getHeight());
    }

    public String getName() {
        return mName;
    }

    public static int getMinimumColumnCount(boolean hasCarts) {
        return hasCarts ? 3 : 2;
    }

    public static final Parcelable.Creator<CSVUserList> CREATOR
            = new Parcelable.Creator<CSVUserList>() {
        public CSVUserList createFromParcel(Parcel in) {
            return new CSVUserList(in);
        }

        public CSVUserList[] newArray(int size) {
            return new CSVUserList[size];
        }
    };
}
