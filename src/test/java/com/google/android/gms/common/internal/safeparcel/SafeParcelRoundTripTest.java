/*
 * Round-trips parcelable models from several areas through a parcel and the CREATOR found on each
 * class. The reader must consume exactly what was written, and the copy must write the same bytes.
 * make builds each model reflectively through the declared constructor that has the right number
 * of parameters. A second test builds a safe-parcel object by hand. It shows that the reader skips
 * a field id it does not know, and throws when the object's stated length is too short for its
 * fields.
 */
package com.google.android.gms.common.internal.safeparcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.Country;
import com.google.android.gms.auth.CountryCreator;
import com.google.android.gms.auth.RecoveryReadResponse;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.credentials.PasswordSpecification;
import com.google.android.gms.auth.api.signin.EmailSignInConfig;
import com.google.android.gms.auth.firstparty.dataservice.PasswordSettings;
import com.google.android.gms.auth.firstparty.dataservice.PinSettings;
import com.google.android.gms.auth.firstparty.dataservice.ReauthSettingsResponse;
import com.google.android.gms.auth.firstparty.dataservice.VerifyPinRequest;
import com.google.android.gms.auth.firstparty.delegate.SetupAccountWorkflowRequest;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.LatencyTracker;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.ValidateAccountRequest;
import com.google.android.gms.common.stats.ConnectionEvent;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each model written with writeToParcel reads back through its first-commit creator and writes
 * the same bytes again, with models from each area.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelRoundTripTest {
    /** Builds a model through its (package-private) constructor with that many arguments. */
    private static <T> T make(Class<T> type, Object... args) throws Exception {
        // Takes the first declared constructor with a matching parameter count; with two of the
        // same count, getDeclaredConstructors' order decides. Boxed arguments unbox to primitive
        // parameters, and a type mismatch makes newInstance throw IllegalArgumentException.
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (c.getParameterCount() == args.length) {
                // Needed because the chosen constructor may not be public.
                c.setAccessible(true);
                return type.cast(c.newInstance(args));
            }
        }
        throw new AssertionError(type + " has no constructor of " + args.length);
    }

    /**
     * Writes into a fresh parcel so the bytes of the read-back copy can be compared with the
     * original's.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    private static void assertRoundTrip(Parcelable value) throws Exception {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so reading must start again from zero.
        parcel.setDataPosition(0);
        // getField finds only a public field, and get(null) reads it as a static.
        Parcelable.Creator<?> creator =
                (Parcelable.Creator<?>) value.getClass().getField("CREATOR").get(null);
        Parcelable back = (Parcelable) creator.createFromParcel(parcel);
        // Position equal to size means the creator read every byte, stopping neither short nor
        // past the end.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // Compares bytes rather than calling equals, so models without equals are still checked;
        // the class name in the message tells which model failed.
        assertArrayEquals(value.getClass().getName(), parcel.marshall(), bytes(back));
    }

    @Test
    public void modelsOfEachAreaReadBackEqual() throws Exception {
        // One AppDescription and one Bundle are shared by two requests, so each is written once
        // for each model that holds it.
        AppDescription app = make(AppDescription.class, 1, 1000, "com.example", "s", "sig", true);
        Bundle options = new Bundle();
        options.putString("key", "value");
        // The same Country goes into the list twice, so the list must write both entries.
        Country country = make(Country.class, 1, "Sweden", "SE");
        // Each make call lists its arguments in the target constructor's order. A wrong count
        // fails with the AssertionError from make; a wrong type fails inside newInstance.
        Parcelable[] models = {
            // auth
            make(RecoveryReadResponse.class, 1, "a@example.com", "555", "+46",
                    new ArrayList<>(Arrays.asList(country, country)), null, "act", "opts"),
            // auth.firstparty
            make(ReauthSettingsResponse.class, 1, 2, make(PasswordSettings.class, 1, "ok"),
                    make(PinSettings.class, 1, "set", "r", "s", "u", 4)),
            make(LatencyTracker.class, 1, "child", 5L, make(LatencyTracker.class, 1, "root", 1L, null)),
            make(VerifyPinRequest.class, 1, "a@example.com", "1234", new Account("a", "com.google"), "pkg"),
            make(TokenWorkflowRequest.class, 1, "oauth2:x", "a@example.com", options, null, null, true,
                    app, null, null),
            // no purchaser: the fields are left out and read back null
            make(SetupAccountWorkflowRequest.class, 1, false, true,
                    new ArrayList<>(Arrays.asList("school.example")), options, app, false,
                    "com.google", null, false, true, null, null, "a@example.com"),
            // auth.api
            make(EmailSignInConfig.class, 1, Uri.parse("https://example.com/w"), "mode", null),
            make(Credential.class, 1, "f1001", null, "id", "Name", Uri.parse("content://p"),
                    new ArrayList<>(Arrays.asList(make(IdToken.class, 1, "type", "token"))), "pw",
                    "type", null, "f8"),
            make(PasswordSpecification.class, 1, "abc", new ArrayList<>(Arrays.asList("ab", "c")),
                    new ArrayList<>(Arrays.asList(1, 2)), 8, 16),
            // common
            new ConnectionResult(ConnectionResult.SERVICE_MISSING, null),
            new Status(7, "message"),
            // common.internal (with a typed array)
            make(ValidateAccountRequest.class, 1, 3, null,
                    new Scope[] {make(Scope.class, 1, "email"), make(Scope.class, 1, "profile")},
                    options, "pkg"),
            // common.stats
            new ConnectionEvent(10L, 2, "pkg", "comp", "proc", "svc", "stack", "key", 20L, 30L),
            make(WakeLockEvent.class, 1, 10L, 3, "lock", 1, new ArrayList<>(Arrays.asList("p")),
                    "key", 20L, 2, "second", "host", 0.5f),
            // clearcut
            make(LogEventParcelable.class, 1, new PlayLoggerContext("pkg", 61), new byte[] {8, 1},
                    new int[] {4, 5}),
        };
        // The first model that fails stops the loop, and the assertion message names its class.
        for (Parcelable model : models) {
            assertRoundTrip(model);
        }
        // Responses without an accessor binder compare by their connection result.
        assertEquals(new ResolveAccountResponse(ConnectionResult.SERVICE_MISSING),
                new ResolveAccountResponse(ConnectionResult.SERVICE_MISSING));
    }

    @Test
    public void unknownFieldsAreSkippedAndOverreadIsRejected() {
        Parcel parcel = Parcel.obtain();
        // start is just past the four-byte length slot, which finishObjectHeader fills in and
        // which the second half rewrites.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        // Id 42 is not among the ids Country reads, so the reader has to step over it by its size
        // to reach ids 2 and 3.
        SafeParcelWriter.writeString(parcel, 42, "from a newer writer", true);
        SafeParcelWriter.writeString(parcel, 2, "Sweden", false);
        SafeParcelWriter.writeString(parcel, 3, "SE", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        // Getting Sweden and SE here shows the stray field was skipped without disturbing the
        // fields after it.
        Country country = new CountryCreator().createFromParcel(parcel);
        assertEquals("Sweden", country.mName);
        assertEquals("SE", country.mCode);

        // The object claims 4 bytes fewer than its fields take, so the last field runs past it.
        parcel.setDataPosition(start - 4);
        // Overwrites the length in place. If the fields take N = dataSize - start bytes, the
        // header now claims N - 4, so the final "SE" field ends four bytes past the object's
        // stated end.
        parcel.writeInt(parcel.dataSize() - start - 4);
        // The field bytes are unchanged; only the length differs from the first read.
        parcel.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class,
                () -> new CountryCreator().createFromParcel(parcel));
    }
}
