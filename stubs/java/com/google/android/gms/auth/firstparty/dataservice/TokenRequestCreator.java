// Stands in for the Play services client class auth.firstparty.dataservice.TokenRequestCreator:
// writes and reads TokenRequest, its fields under ids 1 to 15 in constructor order.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class TokenRequestCreator implements Parcelable.Creator<TokenRequest> {
    static void writeTokenRequest(TokenRequest request, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, request.version);
        SafeParcelWriter.writeString(out, 2, request.service, false);
        SafeParcelWriter.writeString(out, 3, request.accountName, false);
        SafeParcelWriter.writeBundle(out, 4, request.options, false);
        SafeParcelWriter.writeParcelable(out, 5, request.faclConfig, flags, false);
        SafeParcelWriter.writeParcelable(out, 6, request.paclConfig, flags, false);
        SafeParcelWriter.writeBoolean(out, 7, request.addingAccount);
        SafeParcelWriter.writeBoolean(out, 8, request.creatingAccount);
        SafeParcelWriter.writeString(out, 9, request.consent, false);
        SafeParcelWriter.writeParcelable(out, 10, request.callingAppDescription, flags, false);
        SafeParcelWriter.writeParcelable(out, 11, request.captchaSolution, flags, false);
        SafeParcelWriter.writeBoolean(out, 12, request.forcingEmailCheck);
        SafeParcelWriter.writeBoolean(out, 13, request.forcingDroidguardRun);
        SafeParcelWriter.writeBoolean(out, 14, request.usingCache);
        SafeParcelWriter.writeString(out, 15, request.accountType, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public TokenRequest createFromParcel(Parcel in) {
        int version = 0;
        String service = null;
        String accountName = null;
        Bundle options = null;
        FACLConfig faclConfig = null;
        PACLConfig paclConfig = null;
        boolean addingAccount = false;
        boolean creatingAccount = false;
        String consent = null;
        AppDescription callingAppDescription = null;
        CaptchaSolution captchaSolution = null;
        boolean forcingEmailCheck = false;
        boolean forcingDroidguardRun = false;
        boolean usingCache = false;
        String accountType = null;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int h = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(h)) {
                case 1: version = SafeParcelReader.readInt(in, h); break;
                case 2: service = SafeParcelReader.createString(in, h); break;
                case 3: accountName = SafeParcelReader.createString(in, h); break;
                case 4: options = SafeParcelReader.createBundle(in, h); break;
                case 5: faclConfig = SafeParcelReader.createParcelable(in, h, FACLConfig.CREATOR); break;
                case 6: paclConfig = SafeParcelReader.createParcelable(in, h, PACLConfig.CREATOR); break;
                case 7: addingAccount = SafeParcelReader.readBoolean(in, h); break;
                case 8: creatingAccount = SafeParcelReader.readBoolean(in, h); break;
                case 9: consent = SafeParcelReader.createString(in, h); break;
                case 10:
                    callingAppDescription = SafeParcelReader.createParcelable(in, h, AppDescription.CREATOR);
                    break;
                case 11:
                    captchaSolution = SafeParcelReader.createParcelable(in, h, CaptchaSolution.CREATOR);
                    break;
                case 12: forcingEmailCheck = SafeParcelReader.readBoolean(in, h); break;
                case 13: forcingDroidguardRun = SafeParcelReader.readBoolean(in, h); break;
                case 14: usingCache = SafeParcelReader.readBoolean(in, h); break;
                case 15: accountType = SafeParcelReader.createString(in, h); break;
                default: SafeParcelReader.skipUnknownField(in, h);
            }
        }
        if (in.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
        }
        return new TokenRequest(version, service, accountName, options, faclConfig, paclConfig,
                addingAccount, creatingAccount, consent, callingAppDescription, captchaSolution,
                forcingEmailCheck, forcingDroidguardRun, usingCache, accountType);
    }

    @Override
    public TokenRequest[] newArray(int size) {
        return new TokenRequest[size];
    }
}
