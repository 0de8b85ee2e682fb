/*
 * Carries the data for one scope: a version, text fields, an icon and picker data held as strings,
 * a service name, a list of warnings and a FACLData object. ScopeDetailCreator does all the
 * parceling, keyed by field ids 1 to 8.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class ScopeDetail
    implements SafeParcelable
{

    public static final ScopeDetailCreator CREATOR = new ScopeDetailCreator();
    String description;
    String detail;
    public FACLData friendPickerData;
    String iconBase64;
    String paclPickerDataBase64;
    String service;
    /**
     * When read from a parcel without field 7, this starts as an empty list instead of null,
     * because the creator defaults it that way.
     */
    List<String> warnings;
    final int version;

    ScopeDetail(int version, String description, String detail, String iconBase64, String paclPickerDataBase64, String service, List<String> warnings, FACLData friendPickerData)
    {
        this.version = version;
        this.description = description;
        this.detail = detail;
        this.iconBase64 = iconBase64;
        this.paclPickerDataBase64 = paclPickerDataBase64;
        this.service = service;
        this.warnings = warnings;
        this.friendPickerData = friendPickerData;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        ScopeDetailCreator.writeDetail(this, parcel, flags);
    }

}
