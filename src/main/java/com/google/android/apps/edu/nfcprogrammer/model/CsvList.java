/*
 * Reads CSV text line by line into rows of strings, keeping rows that have any non-empty field and
 * requiring every line to match the first line's field count. getField reads cells strictly and
 * getCell leniently, returning "" outside the table. The table can be written back out as CSV, or
 * sent through a Parcel as width, height and one string array per row.
 */
package com.google.android.apps.edu.nfcprogrammer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.common.Csv;
import com.google.common.base.Objects;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class CsvList implements Parcelable{

    private List<String[]> mContents;
    /**
     * Field count of the first parsed line, or -1 when there was none; subclasses read it
     * directly.
     */
    protected int mLineWidth;

    public CsvList(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        try {
            mContents = new ArrayList<String[]>();
            mLineWidth = -1;
            List<String> current = new ArrayList<String>();
            while (Csv.parseLine(reader, current)) {
                String[] line = current.toArray(new String[current.size()]);
                current.clear();
                // All-empty rows are not stored but still must match the width, and the first line
                // sets the width even when blank; a 3-field first line followed by a 4-field line
                // throws.
                boolean allEmpty = true;
                for (int i = 0; allEmpty && i < line.length; i++) {
                    allEmpty = line[i].isEmpty();
                }
                if (!allEmpty) mContents.add(line);
                if (mLineWidth == -1) mLineWidth = line.length;
                else if (line.length != mLineWidth)
                    throw new IllegalArgumentException("Unhandled ',' in input stream");
            }
        } catch (IOException e) {
            // A read failure surfaces as the same unchecked exception type as a malformed row.
            throw new IllegalArgumentException("Unable to read CSV");
        }
    }

    public CsvList (Parcel in) {
        mLineWidth = in.readInt();
        int height = in.readInt();
        mContents = new ArrayList<String[]>();

        for (int i = 0; i < height; i++) {
            // The array length must match what writeToParcel wrote; every parsed row was checked
            // to hold mLineWidth fields.
            String[] line = new String[mLineWidth];
            in.readStringArray(line);
            mContents.add(line);
        }
    }

    public String getField(int y, int x) {
        return mContents.get(y)[x];
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLineWidth);
        dest.writeInt(mContents.size());
        for (int i = 0; i < mContents.size(); i++) {
            dest.writeStringArray(mContents.get(i));
        }
    }

    public int getWidth() {
        return mLineWidth;
    }

    public int getHeight() {
        return mContents.size();
    }

    /**
     * Rows past the end and fields past a row's length give "", which CSVUserList relies on when a
     * default column index equals the width.
     */
    protected String getCell(int y, int x) {
        if (y >= getHeight()) return "";
        else {
            String[] row = mContents.get(y);
            if (x >= row.length) return "";
            else return row[x];
        }
    }

    public void writeToCSV(OutputStream os) throws IOException {
        PrintStream printer = new PrintStream(os);
        StringBuffer buffer;
        for (int y = 0; y < getHeight(); y++) {
            buffer = new StringBuffer();
            for (int x = 0; x < getWidth(); x++) {
                // Each field is written through Csv.writeValue, with commas between fields and
                // none after the last.
                Csv.writeValue(getField(y, x), buffer);
                if (x != getWidth() - 1) buffer.append(",");
            }
            printer.println(buffer.toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!obj.getClass().equals(this.getClass())) return false;
        return equals((CsvList) obj);
    }

    @Override
    public int hashCode() {
        // Only width and height are hashed, and equal tables always share both.
        return Objects.hashCode(mLineWidth, mContents.size());
    }

    public boolean equals(CsvList rhs) {
        if (this.getWidth() != rhs.getWidth()) return false;
        if (this.getHeight() != rhs.getHeight()) return false;

        for (int y = 0; y < this.getHeight(); y++) {
            for (int x = 0; x < this.getWidth(); x++) {
                if (!this.getField(y, x).equals(rhs.getField(y, x))) return false;
            }
        }
        return true;
    }

    public static final Parcelable.Creator<CsvList> CREATOR
            = new Parcelable.Creator<CsvList>() {
        public CsvList createFromParcel(Parcel in) {
            return new CsvList(in);
        }

        public CsvList[] newArray(int size) {
            return new CsvList[size];
        }
    };
}
